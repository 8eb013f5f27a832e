/*
 * Result record pairing a payment number with a success flag under snake_case JSON keys.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSaleResult(
    @Json(name = "payment_number") val paymentNumber: String,
    @Json(name = "success") val success: Boolean
)
