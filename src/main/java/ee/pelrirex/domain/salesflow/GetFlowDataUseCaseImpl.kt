/*
 * Delegates loading, creating and cleaning up flow data to FlowDataRepository, running every
 * repository call on the IO dispatcher so callers on the main thread do not block. Lookup and
 * creation return the repository's Either unchanged.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.FlowDataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFlowDataUseCaseImpl(private val repo: FlowDataRepository) :
        GetFlowDataUseCase {

    override suspend fun getFlowDataById(salesCaseId: LocalSalesCaseId): Either<ErrorReason, FlowData> {
        return withContext(Dispatchers.IO) {
            repo.getFlowDataById(salesCaseId)
        }
    }

    override suspend fun createFlowData(customerId: LocalCustomerId?): Either<ErrorReason, FlowData> {
        return withContext(Dispatchers.IO) {
            // A non-null customer id attaches the new flow to that stored customer, while null
            // creates a fresh customer together with the flow.
            if (customerId != null) {
                repo.createFlowDataWithExistingCustomer(customerId)
            } else {
                repo.createFlowDataWithNewCustomer()
            }
        }
    }

    /**
     * When the lookup yields a Left, map skips the block, so nothing is deleted and the error is
     * not reported to the caller.
     */
    override suspend fun cleanUpData(salesCaseId: LocalSalesCaseId) {
        withContext(Dispatchers.IO) {
            // Flow data whose customer never got a name is discarded
            repo.getFlowDataById(salesCaseId).map { flowData ->
                if (flowData.customer.name.isEmpty()) {
                    repo.deleteFlowData(flowData)
                }
            }
        }
    }
}
