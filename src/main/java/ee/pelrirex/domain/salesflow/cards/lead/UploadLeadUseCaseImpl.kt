/*
 * Runs the lead-upload step of a sales flow for the customer held in one FlowData. An upload sends
 * the current customer to the lead repository, puts the returned remote id on the sales case, then
 * reloads the flow data, and upload errors are remapped on the way. Other methods read the stored
 * customer's flags, look for a customer on remote with the same main phone number, and either
 * cancel the sale or switch to that customer, deleting the flow data. Each public method runs its
 * repository work on the IO dispatcher.
 */
package ee.pelrirex.domain.salesflow.cards.lead

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.right
import ee.pelrirex.domain.model.BadRequest
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.HttpError
import ee.pelrirex.domain.model.InstanceConfig
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.mainPhoneNumber
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.LeadRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.UserDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadLeadUseCaseImpl(
    private val leadRepository: LeadRepository,
    private val customersRepository: CustomersRepository,
    private val flowDataRepository: FlowDataRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val userDataStorage: UserDataStorage,
    private val flowData: FlowData
) : UploadLeadUseCase {
    override suspend fun uploadLead(): Either<ErrorReason, FlowData> = withContext(Dispatchers.IO) {
        // The sales case is updated before the flow data is reloaded, so the reloaded data carries
        // the new remote customer id; an upload error skips both steps, and a failed reload
        // becomes the result.
        leadRepository.uploadLead(getCurrentCustomer())
            .mapLeft { handleError(it) }
            .onRight { updateSalesCase(it) }
            .flatMap { flowDataRepository.getFlowDataById(flowData.salesCase.localSalesCaseId) }
    }

    private fun updateSalesCase(newCustomer: Customer) {
        val currentSalesCase =
            salesCasesRepository.getSalesCase(flowData.salesCase.localSalesCaseId)
        // With no sales case stored under this id nothing is updated, and the upload still counts
        // as a success.
        currentSalesCase?.let {
            salesCasesRepository.updateSalesCase(
                it.localSalesCaseId,
                it.copy(remoteCustomerId = newCustomer.remoteId)
            )
        }
    }

    override suspend fun isLeadUploaded(): Boolean = withContext(Dispatchers.IO) {
        getCurrentCustomer().presentOnRemote
    }

    override suspend fun isLeadUploadSkipped(): Boolean = withContext(Dispatchers.IO) {
        getCurrentCustomer().isLeadUploadSkipped
    }

    override suspend fun isLeadAlreadyRegistered(): Boolean = withContext(Dispatchers.IO) {
        val customers = customersRepository.getCustomersByPhoneNumber(
            getCurrentCustomer().mainPhoneNumber
        )
        // At least two customers must share the number, so a single match gives false even if it
        // is on remote; one local and one remote match gives true.
        customers.size >= 2 && customers.any { it.presentOnRemote }
    }

    override suspend fun getAlreadyRegisteredCustomerName(): String =
        withContext(Dispatchers.IO) {
            getAlreadyRegisteredCustomer()?.name.orEmpty()
        }

    private fun getAlreadyRegisteredCustomer(): Customer? {
        val customers = customersRepository.getCustomersByPhoneNumber(
            getCurrentCustomer().mainPhoneNumber
        )
        return customers.firstOrNull { it.presentOnRemote }
    }

    override suspend fun isUpsellingPossible(): Boolean =
        withContext(Dispatchers.IO) {
            getAlreadyRegisteredCustomer()?.state == CustomerState.LEAD
        }

    override suspend fun cancelSale() {
        withContext(Dispatchers.IO) {
            flowDataRepository.deleteFlowData(flowData)
        }
    }

    override suspend fun continueWithExistingCustomer(): Either<ErrorReason, LocalCustomerId> =
        withContext(Dispatchers.IO) {
            val phoneNumber = getCurrentCustomer().mainPhoneNumber

            val existingCustomer =
                customersRepository.getCustomersByPhoneNumber(phoneNumber)
                    .find { customer -> customer.presentOnRemote }
            // A customer already present on remote is preferred; otherwise the first customer
            // loaded by phone number is used, and an error from that load becomes the result.
            val existingCustomerId = existingCustomer?.localId?.right()
                ?: customersRepository
                    .loadFirstCustomerByPhoneNumber(phoneNumber)
                    .map { it.localId }

            existingCustomerId
                .onRight {
                    // The flow data is deleted only when an id was found, so a failed lookup
                    // leaves the sale in place.
                    flowDataRepository.deleteFlowData(flowData)
                }
        }

    override suspend fun skipLeadUpload() {
        withContext(Dispatchers.IO) {
            customersRepository.saveCustomerLeadUploadSkipped(flowData.customer.localId)
        }
    }

    override suspend fun retrieveCoordinatorPhoneNumber(): String = withContext(Dispatchers.IO) {
        userDataStorage.coordinator.phoneNumber.phoneNumber
    }

    private fun getCurrentCustomer(): Customer {
        // The repository's copy wins when both exist, and the copy held in flowData is used when
        // none is stored under that local id.
        return customersRepository.getCustomer(flowData.customer.localId) ?: flowData.customer
    }

    private fun handleError(error: ErrorReason): ErrorReason {
        return when (error) {
            is HttpError -> error
            else -> if (error.message.contains("Lead source category")) {
                InstanceConfig
            } else {
                // Any other non-HTTP error leads to a lookup by phone number: a successful load is
                // reported as an already existing customer, while a failed load returns the
                // lookup's own error instead of the upload's.
                customersRepository.loadFirstCustomerByPhoneNumber(
                    getCurrentCustomer().mainPhoneNumber
                )
                    .fold(
                        { it },
                        { BadRequest("Customer already exists") }
                    )
            }
        }
    }
}
