/*
 * Holds a customer's id, name, phone numbers, payment references, state and contractor id under
 * snake_case JSON keys; every field has a default, so any key may be absent.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinimalCustomer(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "name") var name: String? = null,
    @Json(name = "phone_numbers") var phoneNumbers: List<PhoneNumberEntity>? = null,
    @Json(name = "active_payment_references") var activePaymentReferences: List<String>? = null,
    @Json(name = "state") var state: String? = null,
    @Json(name = "assigned_to_contractor_id") var assignedToContractor: Int? = null
)
