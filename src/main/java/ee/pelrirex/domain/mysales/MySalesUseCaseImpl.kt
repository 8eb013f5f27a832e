/*
 * Reads flow data, keeps only cases with a customer name, and sorts them for display. It caches
 * that list and its completed subset for later calls. uploadSalesCases works only from this cached
 * subset, so it sends nothing until getMySalesCases or reloadSalesCases has succeeded. Repository
 * work runs on Dispatchers.IO inside Either chains, where the first ErrorReason stops the
 * remaining steps.
 */
package ee.pelrirex.domain.mysales

import arrow.core.Either
import arrow.core.Eval
import arrow.core.flatMap
import arrow.core.raise.either
import ee.pelrirex.domain.model.Completed
import ee.pelrirex.domain.model.CustomerPassive
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SyncDataController
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.util.UploadAssessmentDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

class MySalesUseCaseImpl(
    private val flowDataRepository: FlowDataRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val userRepository: UserRepository,
    private val syncDataController: SyncDataController,
    private val uploadAssessmentDataHelper: UploadAssessmentDataHelper,
) : MySalesUseCase {

    /**
     * Replaced on each successful retrieveFlowData and empty until the first one.
     */
    private var salesCaseData: List<FlowData> = listOf()
    private var completedSalesCases: List<FlowData> = listOf()

    override suspend fun getMySalesCases(): Either<ErrorReason, List<FlowData>> = Dispatchers.IO {
        retrieveFlowData()
    }

    override suspend fun uploadSalesCases(): Either<ErrorReason, Boolean> {
        // Read before switching to IO and passed only to the batch upload of local cases.
        val contractorId = userRepository.getContractorId()
        return Dispatchers.IO {
            // Cases with a valid remote id are uploaded one at a time, and the rest go together
            // through flowDataRepository.
            val (remoteSalesCases, localSalesCases) =
                completedSalesCases.partition { it.salesCase.remoteSalesCaseId != RemoteSalesCaseId.invalid() }
            // Sales cases already known remotely are uploaded one by one, lazily on first access
            val uploadRemoteUpdates = Eval.later {
                // map runs every upload before bindAll, so all remote cases are attempted and the
                // first failure then ends the either.
                remoteSalesCases.map {
                    salesCasesRepository.uploadSalesCase(it.salesCase)
                }.let { results -> either { results.bindAll() } }
            }
            // Any Left skips the later steps, so a failed remote upload means local cases, sync
            // and the SKIPPED pass are not run.
            either {
                uploadRemoteUpdates.value.bind()
                flowDataRepository.uploadSalesCases(localSalesCases, contractorId).bind()
                val syncResult = syncDataController.syncData().bind()
                // uploadAssessment results are never bound, so they cannot change the returned
                // value, which is the sync result.
                flowDataRepository.getFlowDatas().bind()
                    .filter { it.salesCase.applicationFormUploadStatus == UploadStatus.SKIPPED }
                    .map { data ->
                        uploadAssessmentDataHelper.uploadAssessment(data, false)
                    }
                syncResult
            }
        }
    }

    override suspend fun reloadSalesCases(): Either<ErrorReason, List<FlowData>> {
        return Dispatchers.IO {
            // If sync fails, retrieveFlowData is skipped and the cached lists keep their old
            // contents.
            syncDataController.syncData().flatMap {
                retrieveFlowData()
            }
        }

    }

    private fun retrieveFlowData(): Either<ErrorReason, List<FlowData>> = flowDataRepository.getFlowDatas().map {
        // Cases with an empty customer name are dropped here, so they are neither shown nor
        // counted as completed.
        salesCaseData = it.filter {
            flowData -> flowData.customer.name.isNotEmpty()
        }.sortSalesCaseList()
        completedSalesCases = salesCaseData.filter { it.internalState is Completed }
        salesCaseData
    }

    // Order: completed, then remaining without creation date (reversed), remaining with creation date,
    // submitted, closed, and customer-passive last
    private fun List<FlowData>.sortSalesCaseList(): List<FlowData> {
        // The partitions run in sequence, so each case lands in exactly one group and the earlier
        // test wins. For example, a closed customer-passive case still goes last.
        val (customerPassiveFlow, currentList) = this.partition { it.internalState == CustomerPassive() }

        val (uploadedFlow, notUploadedFlow) = currentList.partition { it.salesCase.isClosed }
        val (submittedFlow, notSubmittedFlow) = notUploadedFlow.partition { it.salesCase.isCompleted }
        val (returnedFlow, otherStatusFlow) = notSubmittedFlow.partition { flowData ->
            flowData.internalState == Completed()
        }

        val (createdFlow, notCreatedFlow) = otherStatusFlow.partition { !it.salesCase.createdAt.isNullOrEmpty() }

        return returnedFlow.sortByCreatedAt() +
                notCreatedFlow.reversed() +
                createdFlow.sortByCreatedAt() +
                submittedFlow.sortByCreatedAt() +
                uploadedFlow.sortByCreatedAt() +
                customerPassiveFlow.sortByCreatedAt()
    }

    /**
     * Sorts descending by createdAt. The sort is stable, so ties keep their input order, and null
     * dates come last.
     */
    private fun List<FlowData>.sortByCreatedAt() =
        this.sortedByDescending { it.salesCase.createdAt }
    override fun getCompletedSalesCases(): List<FlowData> = completedSalesCases

}
