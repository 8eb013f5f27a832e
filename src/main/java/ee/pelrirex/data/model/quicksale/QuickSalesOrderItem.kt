/*
 * Moshi-mapped line of a quick-sale order: missing ids default to -1 and a missing amount defaults
 * to 0.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSalesOrderItem(
    @Json(name = "sales_product_id") val salesProductId: Int? = -1,
    @Json(name = "sales_price_id") val salesPriceId: Int? = -1,
    @Json(name = "amount") val amount: Int = 0
)
