/*
 * Contract for uploading a sales case's assessment data or skipping that upload, with failures
 * reported as an ErrorReason on the left of Either.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.UploadStatus

interface UploadAssessmentDataUseCase {
    suspend fun uploadAssessmentData(): Either<ErrorReason, Unit>

    fun isSkippingAllowed(): Boolean

    suspend fun skipUploadAssessmentDataUpload(): Either<ErrorReason, SalesCase>

    suspend fun getUploadStatus(): UploadStatus
}
