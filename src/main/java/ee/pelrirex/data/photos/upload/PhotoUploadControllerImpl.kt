/*
 * Both public uploads share one path. The caller's bytes are written to a temporary file and
 * wrapped as the multipart part. That part is then handed to a lambda that picks the customer or
 * the sales case endpoint. The call runs synchronously on the calling thread, and every outcome
 * after the file exists comes back as an Either instead of a thrown exception.
 */
package ee.pelrirex.data.photos.upload

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.model.AttachmentEntity
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.photos.toDomain
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.photos.upload.PhotoUploadController
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call

/**
 * Sends a photo to an attachment the server already created, as a multipart file named after the
 * attachment's remote file name. The bytes pass through a temporary file in cacheDir, deleted
 * after the call.
 */
class PhotoUploadControllerImpl(
    private val cacheDir: File,
    private val coreApi: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
) : PhotoUploadController {

    override fun uploadCustomerPhoto(
        photoData: ByteArray,
        attachment: Attachment,
        remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, Attachment> = upload(photoData, attachment) {
        coreApi.uploadCustomerPhoto(remoteCustomerId.value, attachment.attachmentId, it)
    }

    override fun uploadSalesCasePhoto(
        photoData: ByteArray,
        attachment: Attachment,
        salesCaseId: RemoteSalesCaseId
    ): Either<ErrorReason, Attachment> = upload(photoData, attachment) {
        coreApi.uploadSalesCasePhoto(salesCaseId.value, attachment.attachmentId, it)
    }

    private fun upload(
        photoData: ByteArray,
        attachment: Attachment,
        call: (MultipartBody.Part) -> Call<AttachmentEntity>
    ): Either<ErrorReason, Attachment> {
        val file = File.createTempFile("upload", ".jpg", cacheDir)
        return try {
            file.writeBytes(photoData)
            val part = MultipartBody.Part.createFormData(
                PHOTO_PART_NAME, attachment.remoteFileName, file.asRequestBody(JPEG.toMediaType())
            )
            val response = call(part).execute()
            val uploaded = response.body()
            // Success needs both a 2xx status and a body; the Right carries the attachment the
            // server returned, not the one passed in.
            if (response.isSuccessful && uploaded != null) {
                uploaded.toDomain().right()
            } else {
                // A non-2xx reply, or a 2xx reply with an empty body, is turned into an error by
                // parsing the response.
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            // Any Throwable from writing the file, building the part or executing the call becomes
            // a Left.
            e.convertToFendavelError().left()
        } finally {
            // The file is deleted only after execute has returned, since the request body reads it
            // while the call runs.
            file.delete()
        }
    }

    private companion object {
        const val PHOTO_PART_NAME = "photo"
        const val JPEG = "image/jpeg"
    }
}
