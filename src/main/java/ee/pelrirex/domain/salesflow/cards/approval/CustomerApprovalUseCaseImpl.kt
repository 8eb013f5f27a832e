/*
 * Implements the approval checks with repositories keyed by the injected FlowData's sales case and
 * customer. Both checks run on the IO dispatcher inside an Arrow either block. The first failing
 * repository call therefore becomes the Left result, and later steps are skipped. The local check
 * only reads stored flow data, while the remote check first refreshes the customer from the
 * server.
 */
package ee.pelrirex.domain.salesflow.cards.approval

import arrow.core.Either
import arrow.core.raise.either
import ee.pelrirex.domain.feature.non_eligible.isCustomerEligible
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.model.FlowData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * flowData supplies the local sales case id and remote customer id that every repository call here
 * uses.
 */
internal class CustomerApprovalUseCaseImpl(
    private val flowDataRepository: FlowDataRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val customersRepository: CustomersRepository,
    private val userDataStorage: UserDataStorage,
    private val flowData: FlowData,
) : CustomerApprovalUseCase {

    // region Approval data

    override fun retrieveCoordinatorPhoneNumber(
    ): String =
        userDataStorage.coordinator.phoneNumber.phoneNumber

    // endregion Approval data

    // region Customer states

    override suspend fun checkLocalCustomerState(
    ): LocalCustomerResult = withContext(Dispatchers.IO) {
        either {
            // bind() unwraps the stored flow data or aborts the block with its ErrorReason.
            val data = flowDataRepository
                .getFlowDataById(
                    flowData.salesCase.localSalesCaseId,
                ).bind()
            // A skipped application form upload counts as an approved, eligible customer
            val customerState = if (
                data.salesCase.applicationFormUploadStatus == UploadStatus.SKIPPED
            ) {
                // Eligibility is forced to true here without consulting informationExtras.
                CustomerState.APPROVED to true
            } else {
                data.customer.state to data.informationExtras.isCustomerEligible()
            }

            customerState
        }
    }

    override suspend fun checkRemoteCustomerState(
    ): Either<ErrorReason, Pair<CustomerState?, Boolean>> = withContext(Dispatchers.IO) {
        either {
            val customer = customersRepository
                .fetchCustomerByRemoteIdAndSave(
                    remoteCustomerId = flowData.customer.remoteId,
                ).bind()

            // Sales cases are synced only for an approved customer. A failed sync turns the whole
            // result into Left, even though the customer was already fetched and saved.
            if (customer.state == CustomerState.APPROVED) {
                salesCasesRepository.syncSalesCasesByRemoteCustomerId(
                    remoteCustomerId = flowData.customer.remoteId,
                ).bind()
            }

            val data = flowDataRepository
                .getFlowDataById(
                    flowData.salesCase.localSalesCaseId,
                ).bind()

            // Example: an APPROVED customer with ineligible extras yields Right(APPROVED to
            // false).
            customer.state to data.informationExtras.isCustomerEligible()
        }
    }

    // endregion Customer states

}
