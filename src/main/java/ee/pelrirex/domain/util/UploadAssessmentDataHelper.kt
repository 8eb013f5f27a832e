/*
 * Uploads assessment FlowData, with photos unless withPhotos is false, and reports failure as an
 * ErrorReason.
 */
package ee.pelrirex.domain.util

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData

interface UploadAssessmentDataHelper {
    fun uploadAssessment(flowData: FlowData, withPhotos: Boolean = true): Either<ErrorReason, Unit>
}
