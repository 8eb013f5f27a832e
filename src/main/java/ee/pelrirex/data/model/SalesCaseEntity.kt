/*
 * Holds a sales case as a Moshi-serializable record, where each @Json name maps a JSON key to a
 * property and unannotated properties use their Kotlin names. The record mixes remote identifiers
 * and timestamps with status flags, and a few helpers derive states from them.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.UploadStatus

/**
 * Moshi generates the adapter at compile time, and every constructor parameter has a default, so a
 * key missing from the JSON leaves its default value.
 */
@JsonClass(generateAdapter = true)
data class SalesCaseEntity(
    var localSalesCaseId: Int = 0,
    @Json(name = "id")
    var remoteSalesCaseId: Int? = null,
    @Json(name = "initiated_by_contractor_id")
    var initiatedById: Int? = null,
    @Json(name = "customer_id")
    var salesCaseRemoteCustomerId: Int? = null,
    @Json(name = "payment_number")
    var paymentNumber: String? = null,
    @Json(name = "closed_at")
    var closedAt: String? = null,
    @Json(name = "handover_at")
    var handoverAt: String? = null,
    @Json(name = "created_at")
    var createdAt: String? = null,
    @Json(name = "updated_at")
    var salesCaseUpdatedAt: String? = null,
    @Json(name = "comment")
    var comment: String? = null,
    @Json(name = "attachments")
    var attachments: List<AttachmentEntity>? = null,
    @Json(name = "sales_order")
    var salesOrder: SalesOrderEntity? = null,
    @Json(name = "sales_handover")
    var salesHandover: SalesHandoverEntity? = null,
    @Json(name = "dp_paid")
    var dpPaid: Boolean = false,
    @Json(name = "install_fundi_required")
    var installationTechnicianRequired: Boolean? = null,
    @Json(name = "system_number")
    var systemNumber: String? = null,
    var salesCaseLocalCustomerId: Int = 0,
    var balanceSubunit: Long = 0,
    var isDownpaymentPaid: Boolean = false,
    var isPhotoComplete: Boolean = false,
    var isPaymentComplete: Boolean = false,
    var isDownpaymentRequired: Boolean = false,
    var hasFailureOnRemote: Boolean = false,
    var isApplicationFormComplete: Boolean = false,
    var applicationFormUploadStatus: String = UploadStatus.PENDING.name,
    var isHandoverPhotoComplete: Boolean = false,
    var isCustomerNonEligibleOrderInProcess: Boolean = false,
    var isSecondCustomerPhotoComplete: Boolean = false
) {
    // Falls back to 0 when the initiating contractor is unknown.
    fun getInitiatedByContractorId(): Int = initiatedById ?: 0

    // The safe-call chain hands null to ContractorId when the handover or its details are absent.
    // A null or false requirement flag always yields false.
    fun isTechnicianNotAssigned() = installationTechnicianRequired == true && ContractorId(salesHandover?.details?.installationFundiId) == ContractorId.invalid()

    fun isClosedOrHandedOver(): Boolean {
        // If closedAt is empty, the second clause reduces to handoverAt being non-empty. For
        // example, closedAt null with handoverAt set gives true, and both null or "" gives false.
        return closedAt.isNullOrEmpty().not() || (handoverAt.isNullOrEmpty().not() && closedAt.isNullOrEmpty())
    }
}
