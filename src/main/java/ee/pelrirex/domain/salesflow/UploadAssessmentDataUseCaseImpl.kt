/*
 * Runs the assessment-data upload step for the sales case held in the shared flowData. It reads
 * that case's upload status, hands the upload itself to the helper, and can mark the step skipped.
 * Repository and helper calls run on the IO dispatcher.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.util.UploadAssessmentDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadAssessmentDataUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val uploadAssessmentDataHelper: UploadAssessmentDataHelper,
    private val flowData: FlowData,
) : UploadAssessmentDataUseCase {
    /**
     * If no sales case is stored for the flow's local id, Generic is thrown rather than returned,
     * unlike the skip method, which returns it as a Left.
     */
    override suspend fun getUploadStatus(): UploadStatus = withContext(Dispatchers.IO) {
        salesCasesRepository.getSalesCase(flowData.salesCase.localSalesCaseId)?.applicationFormUploadStatus
            ?: throw Generic
    }

    override suspend fun uploadAssessmentData(): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        uploadAssessmentDataHelper.uploadAssessment(flowData)
    }

    /**
     * On success, writes back a copy with status SKIPPED and returns that copy. If the case is not
     * found, nothing is written and Generic is returned as a Left.
     */
    override suspend fun skipUploadAssessmentDataUpload(): Either<ErrorReason, SalesCase> = withContext(Dispatchers.IO) {
        salesCasesRepository.getSalesCase(flowData.salesCase.localSalesCaseId)?.copy(
            applicationFormUploadStatus = UploadStatus.SKIPPED
        )?.also { skippedSalesCase ->
            salesCasesRepository.updateSalesCase(
                localSalesCaseId = skippedSalesCase.localSalesCaseId,
                newSalesCase = skippedSalesCase,
            )
        }?.right() ?: Generic.left()
    }

    /**
     * Skipping is offered only when the flow's sales case requires no down payment.
     */
    override fun isSkippingAllowed(): Boolean = !flowData.salesCase.isDownpaymentRequired
}
