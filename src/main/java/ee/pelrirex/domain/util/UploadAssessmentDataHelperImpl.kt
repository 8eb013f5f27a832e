/*
 * Pushes one local assessment to the remote side as an Arrow either chain in which each bind ends
 * the upload at the first ErrorReason. The lead is uploaded first when there is no remote customer
 * id, and that id is stored on the local sales case. The sales case, its survey answers and, if
 * asked, the attachments and photos follow in that order.
 */
package ee.pelrirex.domain.util

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.raise.either
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.DbReadError
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.photos.UploadPhotosHelper
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LeadRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SurveyRepository

class UploadAssessmentDataHelperImpl(
    private val leadRepository: LeadRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val surveyRepository: SurveyRepository,
    private val customersRepository: CustomersRepository,
    private val uploadPhotosHelper: UploadPhotosHelper
) : UploadAssessmentDataHelper {

    override fun uploadAssessment(flowData: FlowData, withPhotos: Boolean): Either<ErrorReason, Unit> = either {
        // ensure customer uploaded (new customer)
        if (flowData.salesCase.remoteCustomerId == RemoteCustomerId.invalid()) {
            leadRepository.uploadLead(flowData.customer).map { newCustomer ->
                updateSalesCase(newCustomer, flowData)
            }.bind()
        }
        // upload sales case
        var salesCase = salesCasesRepository.getSalesCase(flowData.salesCase.localSalesCaseId)
        if (salesCase != null) {
            // Only a case without a remote id is uploaded, and the returned case replaces the
            // local one for the survey and status steps.
            if (salesCase.remoteSalesCaseId == RemoteSalesCaseId.invalid()) {
                salesCase = salesCasesRepository.uploadSalesCase(salesCase).bind()
            }
            surveyRepository.uploadSaleSurveyAnswers(salesCase).bind()
            // The FINISHED status is stored before any attachments are sent, so a later photo
            // failure still leaves it set.
            saveUploadStatus(salesCase)
            // upload attachments
            if (withPhotos) {
                val localCustomerId = salesCase.localCustomerId
                // Attachments with an attachmentId of zero or below are sent one by one, and the
                // first failing one stops the loop through bind.
                customersRepository.getCustomer(localCustomerId)?.let { customer ->
                    customer.attachments?.filter { it.attachmentId <= 0 }?.forEach { attachment ->
                        customersRepository.createRemoteCustomersAttachment(customer.remoteId, attachment).bind()
                    }
                }
                // upload photos
                val customerWithPhotos = customersRepository.getCustomer(localCustomerId)
                // The customer is read again after the attachment calls. A missing customer and a
                // null result from the photo helper end in the same DbReadError.
                if (customerWithPhotos == null ||
                    uploadPhotosHelper.uploadAttachmentsForCustomers(listOf(customerWithPhotos)) == null
                ) {
                    DbReadError("Customer not found").left().bind()
                }
            }
            Unit.right()
        }
    }

    private fun updateSalesCase(newCustomer: Customer, flowData: FlowData) {
        val salesCase = salesCasesRepository.getSalesCase(flowData.salesCase.localSalesCaseId)
        salesCase?.let { it ->
            val newSalesCase = it.copy(remoteCustomerId = newCustomer.remoteId)
            salesCasesRepository.updateSalesCase(it.localSalesCaseId, newSalesCase)
        }
    }

    private fun saveUploadStatus(salesCase: SalesCase): SalesCase {
        val newSc = salesCase.copy(applicationFormUploadStatus = UploadStatus.FINISHED)
        salesCasesRepository.updateSalesCase(salesCase.localSalesCaseId, newSc)
        return newSc
    }

}
