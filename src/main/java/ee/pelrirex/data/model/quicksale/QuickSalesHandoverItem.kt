/*
 * Moshi-mapped item of a quick-sale handover, keyed by snake_case JSON names; each property is
 * nullable and defaults to null, so any key may be missing.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSalesHandoverItem(
    @Json(name = "sales_product_id") val salesProductId: Int? = null,
    @Json(name = "sales_article_id") val salesArticleId: Int? = null,
    @Json(name = "serial") val serial: String? = null,
    @Json(name = "product_id") val productId: Int? = null,
    @Json(name = "amount") val amount: Int? = null,
    @Json(name = "item_condition") val itemCondition: String? = null
)
