/*
 * Holds one outgoing item of a sales handover, with Moshi mapping snake_case JSON keys onto its
 * properties.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesHandoverItemData(
    @Json(name = "sales_article_id") var salesArticleId: Int? = null,
    @Json(name = "product_id") var productId: Int? = null,
    @Json(name = "sales_product_id") var salesProductId: Int? = 0,
    @Json(name = "serial") var serialNumber: String? = null,
    @Json(name = "amount") var amount: Int? = 0,
    @Json(name = "item_condition") val itemCondition: String? = null,
    var presentationId: String? = null,
)
