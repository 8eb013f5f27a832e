/*
 * Declares the upload of one photo's bytes, paired with its attachment record, to a remote
 * customer or remote sales case, returning either an ErrorReason or an Attachment.
 */
package ee.pelrirex.domain.photos.upload

import arrow.core.Either

import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId

interface PhotoUploadController {
    fun uploadCustomerPhoto(
        photoData: ByteArray,
        attachment: Attachment,
        remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, Attachment>

    fun uploadSalesCasePhoto(
        photoData: ByteArray,
        attachment: Attachment,
        salesCaseId: RemoteSalesCaseId
    ): Either<ErrorReason, Attachment>
}
