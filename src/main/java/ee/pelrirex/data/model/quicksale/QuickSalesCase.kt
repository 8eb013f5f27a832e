/*
 * Quick sale case body: handover, order and customer are required, while paymentNumber,
 * attachments and installationFundiId default to null when omitted.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSalesCase(
    @Json(name = "payment_number") val paymentNumber: String? = null,
    @Json(name = "attachments") val attachments: List<QuickAttachment>? = null,
    @Json(name = "sales_handover") val salesHandover: QuickSalesHandover,
    @Json(name = "sales_order") val salesOrder: QuickSalesOrder,
    @Json(name = "customer") val customer: QuickCustomer,
    @Json(name = "installation_fundi_id") val installationFundiId: Int? = null
)
