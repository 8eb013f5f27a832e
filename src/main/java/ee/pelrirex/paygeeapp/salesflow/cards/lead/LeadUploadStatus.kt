/*
 * Models each state of a lead upload: singleton objects for states without data, and two classes
 * that carry a local customer id or an existing customer's name.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.lead

import ee.pelrirex.domain.model.LocalCustomerId

sealed class LeadUploadStatus {
    object FinishedUploading : LeadUploadStatus()
    object Pending : LeadUploadStatus()
    object PendingSkippingAllowed : LeadUploadStatus()
    object Loading : LeadUploadStatus()
    object NetworkError : LeadUploadStatus()
    object InstanceMisconfigured : LeadUploadStatus()
    object SkippedUpload : LeadUploadStatus()
    object UpsellingForCustomerNotPossible : LeadUploadStatus()
    /**
     * These are plain classes, so equality is by identity; branch on them by type with is checks
     * rather than by comparing instances.
     */
    class ContinueWithExistingCustomer(val customerId: LocalCustomerId) : LeadUploadStatus()
    class LeadAlreadyExists(val existingCustomerName: String) : LeadUploadStatus()
}
