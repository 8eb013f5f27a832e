/*
 * Contract between a register-lead card and its view model: a nullable observable upload status,
 * the manager phone number, and the actions the card triggers.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.lead

import androidx.lifecycle.LiveData

import ee.pelrirex.domain.model.FlowData

interface RegisterLeadCardViewModel {
    val leadUploadStatus: LiveData<LeadUploadStatus?>
    val managerPhoneNumber: LiveData<String>
    fun uploadLead()
    fun continueWithExistingCustomer()
    fun cancelSale()
    fun skipLeadUpload()
    fun setCardStatusLeadUploaded(flowData: FlowData)
    fun retrieveCoordinatorPhoneNumber()
}
