package ee.pelrirex.data.model

import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with CustomerEntityJsonAdapter, which looks up this constructor's
 * parameter list reflectively.
 */
@JsonClass(generateAdapter = true)
data class CustomerEntity(
    val localCustomerId: Int,
    val remoteCustomerId: Int? = null,
    var name: String?,
    var phoneNumbers: List<PhoneNumberEntity>?,
    var gender: Int? = null,
    val state: String? = null,
    val customerLocationAreaId: Int? = null,
    var address: String? = null,
    var directions: String? = null,
    var followUpAt: String? = null,
    val customerUpdatedAt: String? = null,
    var paymentAccounts: List<PaymentAccountEntity>? = null,
    var systems: List<SystemEntity>? = null,
    var leadSourceId: Int? = null,
    var creditScoreLimit: Double? = null,
    var customerAttachments: List<AttachmentEntity>? = null,
    var assignedToContractor: Int? = null,
    val customerCreatedAt: String? = null,
    var spokenLanguage: LanguageEntity? = null,
    var isLeadUploadSkipped: Boolean = false,
    var isAdditionalPhoneNumbersCompleted: Boolean = false
)

/**
 * Null when phoneNumbers is null or empty. Only the first entry is used.
 */
val CustomerEntity.mainPhoneNumber: String?
    get() = phoneNumbers?.firstOrNull()?.phoneNumber
