/*
 * Payment record read from the JSON keys payment_number, customer_id and amount_subunit; only
 * customerId may be null.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfo(
  @Json(name = "payment_number") val paymentNumber: String,
  @Json(name = "customer_id") val customerId: Int?,
  @Json(name = "amount_subunit") val amount_subunit: Long
)
