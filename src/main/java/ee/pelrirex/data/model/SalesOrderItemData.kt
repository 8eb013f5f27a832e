/*
 * Holds one order line: optional product and price ids that default to 0, and a non-null amount
 * that defaults to 0.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesOrderItemData (
    @Json(name= "sales_product_id") var salesProductId: Int? = 0,
    @Json(name= "sales_price_id") var salesPriceId: Int? = 0,
    @Json(name= "amount") var amount: Int = 0
)
