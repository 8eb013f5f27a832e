/*
 * Holds one customer record as an immutable data class, linking local and remote ids with contact,
 * location, credit, attachment and contractor data. A computed flag checks attachment uploads, and
 * an extension picks the main phone number.
 */
package ee.pelrirex.domain.model

data class Customer(
    val localId: LocalCustomerId,
    val remoteId: RemoteCustomerId,
    val name: String,
    val phoneNumbers: List<PhoneNumber>,
    val gender: Gender?,
    val locationId: LocationAreaId,
    val address: String,
    val directions: String,
    val systems: List<HandedOverSystem>,
    val presentOnRemote: Boolean = false,
    val isLeadUploadSkipped: Boolean = false,
    val isAdditionalPhoneNumbersComplete: Boolean = false,
    val leadSourceId: CategoryId,
    val state: CustomerState?,
    val creditScoreLimit: Double,
    val attachments: List<Attachment>,
    val assignedToContractor: ContractorId,
    val createdAt: String,
    val spokenLanguage: Language
) {
    // False when there are no attachments at all
    val allAttachmentsUploaded: Boolean
        get() = attachments.isNotEmpty() && attachments.all { it.uploaded }
}

/**
 * The first list entry counts as the main number; an empty list yields an empty string, never
 * null.
 */
val Customer.mainPhoneNumber: String
    get() = phoneNumbers.firstOrNull()?.phoneNumber ?: ""
