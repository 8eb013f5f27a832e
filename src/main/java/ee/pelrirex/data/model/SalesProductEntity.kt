/*
 * Holds one sales product that Moshi reads from JSON. Every property has a default, so a missing
 * key leaves 0, false or null. salesProductLineId has no @Json, so its key is its own property
 * name.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesProductEntity(
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "sales_prices")
    var salesPrices: List<SalesPriceEntity>? = null,
    @Json(name = "sales_product_articles")
    var salesProductArticles: List<SalesProductArticleEntity>? = null,
    @Json(name = "requires_installation")
    var requiresInstallation: Boolean = false,
    @Json(name = "is_collateral")
    var isCollateral: Boolean = false,
    var salesProductLineId: Int = 0,
)
