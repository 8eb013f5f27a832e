/*
 * Declares the photo upload use case and the count of photos still waiting to be uploaded.
 */
package ee.pelrirex.domain.photos.upload

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData

interface UploadPhotosUseCase {
    suspend fun uploadAttachments(): Either<ErrorReason, AttachmentsUploadState>

    suspend fun getNumberOfNotUploadedAttachments(list: List<FlowData>): Int
}
