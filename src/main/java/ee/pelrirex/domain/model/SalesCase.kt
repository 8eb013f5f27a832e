/*
 * Holds one sales case as an immutable value and derives its created, closed and completed states
 * from whether the matching timestamp strings are empty; the text is never parsed.
 */
package ee.pelrirex.domain.model

data class SalesCase(
    val localSalesCaseId: LocalSalesCaseId,
    val remoteSalesCaseId: RemoteSalesCaseId,
    val initiatedById: ContractorId,
    val localCustomerId: LocalCustomerId,
    val remoteCustomerId: RemoteCustomerId,
    val closedAt: String,
    val createdAt: String,
    val order: SalesOrder,
    val paymentNumber: String,
    val balance: Long,
    val isDownpaymentPaid: Boolean,
    val isCustomerPhotoComplete: Boolean,
    val isSecondCustomerPhotoComplete: Boolean,
    val isPaymentComplete: Boolean,
    val isDownpaymentRequired: Boolean,
    val handover: SalesHandover,
    val attachments: List<Attachment>,
    val isRemote: Boolean,
    val isApplicationFormComplete: Boolean,
    val applicationFormUploadStatus: UploadStatus,
    val installationTechnicianRequired: Boolean,
    val isHandoverPhotoComplete: Boolean,
    val isCustomerNonEligibleOrderInProcess: Boolean,
    val handoverAt: String,
    val comment: String = "",
    val systemNumber: String
) {

    /**
     * Evaluated once at construction, as are the flags below; an empty attachment list yields
     * true.
     */
    private val allAttachmentsUploaded: Boolean = attachments.none { it.isNotUploaded() }

    val isCreated: Boolean = createdAt.isNotEmpty()

    val isClosed: Boolean = closedAt.isNotEmpty()

    val isCompleted: Boolean = handoverAt.isNotEmpty()

    /**
     * Recomputed on each read, but from fields that cannot change. It is true only when the case
     * is closed and no attachment reports not uploaded.
     */
    val isInNeedOfAttachmentUpload: Boolean
        get() = allAttachmentsUploaded && isClosed
}
