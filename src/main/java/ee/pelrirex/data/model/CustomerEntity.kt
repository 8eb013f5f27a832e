/*
 * Holds one customer record that Moshi maps to and from JSON, and one helper that reads its main
 * phone number from the nested list.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerEntity(
    var localCustomerId: Int = 0,
    @Json(name = "id")
    var remoteCustomerId: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "phone_numbers")
    var phoneNumbers: List<PhoneNumberEntity>? = null,
    @Json(name = "gender")
    var gender: Int? = null,
    @Json(name = "state")
    var state: String? = null,
    @Json(name = "location_area_id")
    var customerLocationAreaId: Int? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "directions")
    var directions: String? = null,
    @Json(name = "follow_up_at")
    var followUpAt: String? = null,
    @Json(name = "updated_at")
    var customerUpdatedAt: String? = null,
    @Json(name = "payment_accounts")
    var paymentAccounts: List<PaymentAccountEntity>? = null,
    @Json(name = "systems")
    var systems: List<SystemEntity>? = null,
    @Json(name = "lead_source_category_id")
    var leadSourceId: Int? = null,
    @Json(name = "credit_score_limit")
    var creditScoreLimit: Double? = null,
    @Json(name = "attachments")
    var customerAttachments: List<AttachmentEntity>? = null,
    @Json(name = "assigned_to_contractor_id")
    var assignedToContractor: Int? = null,
    @Json(name = "created_at")
    var customerCreatedAt: String? = null,
    @Json(name = "spoken_language")
    var spokenLanguage: LanguageEntity? = null,
    var isLeadUploadSkipped: Boolean = false,
    var isAdditionalPhoneNumbersCompleted: Boolean = false,
)

/**
 * Treats list order as meaningful: the first entry is the main number, so a list with two numbers
 * yields the first; a null or empty list yields null.
 */
fun CustomerEntity.getMainPhoneNumber(): String? = phoneNumbers?.firstOrNull()?.phoneNumber
