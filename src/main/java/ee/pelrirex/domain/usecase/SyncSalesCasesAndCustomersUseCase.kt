/*
 * Runs the full customer and sales case sync, or the follow-up sync for given sales case ids, on
 * the IO dispatcher and returns SyncDataController's result unchanged.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.repository.SyncDataController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncSalesCasesAndCustomersUseCase(
    private val syncDataController: SyncDataController
) {
    suspend operator fun invoke(): Either<ErrorReason, Boolean> = withContext(Dispatchers.IO) {
        syncDataController.syncCustomersAndSalesCases()
    }

    /**
     * This overload runs only the follow-up sync, limited to the given ids.
     */
    suspend operator fun invoke(salesCaseIds: List<RemoteSalesCaseId>): Either<ErrorReason, Boolean> =
        withContext(Dispatchers.IO) {
            syncDataController.syncFollowUpSalesAndCustomers(salesCaseIds)
        }
}
