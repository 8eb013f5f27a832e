/*
 * Uploads attachment photos stored on the device. It selects attachments that are not yet uploaded
 * and whose file exists, compresses each file, sends the bytes through the upload controller, and
 * deletes the file once the upload succeeds. The private uploadAttachment holds the shared file
 * handling, and each caller supplies only the controller call. Batch methods run every upload
 * before combining the results, so the first Left in list order becomes the overall result even
 * though later uploads have already run.
 */
package ee.pelrirex.domain.photos

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.raise.either
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.photos.upload.PhotoUploadController
import ee.pelrirex.domain.util.FileHelper

internal class UploadPhotosHelperImpl(
    private val photoCompressor: PhotoCompressor,
    private val photoUploadController: PhotoUploadController,
    private val fileHelper: FileHelper,
) : UploadPhotosHelper {

        /**
         * Returns false instead of throwing when createFile rejects the remote file name with
         * IllegalArgumentException.
         */
        override fun isAttachmentAvailableOnPhone(attachment: Attachment): Boolean {
            val file = try {
                fileHelper.createFile(attachment.remoteFileName)
            } catch (e: IllegalArgumentException) {
                return false
            }
            return fileHelper.exists(file)
        }

    /**
     * Pairs each eligible attachment with its sales case and uploads the attachments in list
     * order. If no attachment is eligible, the result is Right of an empty list.
     */
    override fun uploadAttachmentsForSalesCases(salesCases: List<SalesCase>): Either<ErrorReason, List<Pair<Attachment, SalesCase>>> =
        salesCases
            .flatMap { salesCase ->
                salesCase.attachments
                    .filter { it.isNotUploaded() && isAttachmentAvailableOnPhone(it) }
                    .map { Pair(first = it, second = salesCase) }
            }.map { (attachment, salesCase) ->
                uploadSalesCaseAttachment(
                    attachment = attachment,
                    salesCase = salesCase,
                ).map { Pair(first = it, second = salesCase) }
            }.let { results -> either { results.bindAll() } }


    /**
     * Follows the same flow as the sales case batch, but uses customer attachments and the
     * customer upload.
     */
    override fun uploadAttachmentsForCustomers(customers: List<Customer>): Either<ErrorReason, List<Pair<Attachment, Customer>>> =
        customers
            .flatMap { customer ->
                customer.attachments
                    .filter { it.isNotUploaded() && isAttachmentAvailableOnPhone(it) }
                    .map { Pair(first = it, second = customer) }
            }.map { (attachment, customer) ->
                uploadCustomerAttachment(
                    attachment = attachment,
                    customer = customer
                ).map { Pair(it, customer) }
            }.let { results -> either { results.bindAll() } }


    /**
     * A rejected file name and a missing file both give Generic. Compression and upload errors
     * pass through unchanged.
     */
    private fun uploadAttachment(
        attachment: Attachment,
        upload: (ByteArray) -> Either<ErrorReason, Attachment>,
    ): Either<ErrorReason, Attachment> {
        val file = try {
            fileHelper.createFile(fileName = attachment.remoteFileName)
        } catch (e: IllegalArgumentException) {
            return Generic.left()
        }
        if (fileHelper.exists(file)) {
            return photoCompressor.compressImage(file)
                .flatMap { upload(it) }
                .onRight {
                    // Runs only on Right, so the file is removed solely after a successful upload.
                    // Later batches then skip this attachment because its file no longer exists.
                    file.delete()
                }
        } else {
            return Generic.left()
        }
    }

    /**
     * Sends the sales case's remote id, not its local one, to the controller.
     */
    private fun uploadSalesCaseAttachment(attachment: Attachment, salesCase: SalesCase): Either<ErrorReason, Attachment> =
        uploadAttachment(
            attachment = attachment,
        ) { bytes ->
            photoUploadController.uploadSalesCasePhoto(
                photoData = bytes,
                attachment = attachment,
                salesCaseId = salesCase.remoteSalesCaseId,
            )
        }

    /**
     * Public, so it can also be called on its own. It sends the customer's remote id to the
     * controller.
     */
    override fun uploadCustomerAttachment(attachment: Attachment, customer: Customer): Either<ErrorReason, Attachment> =
        uploadAttachment(
            attachment = attachment
        ) { bytes ->
            photoUploadController.uploadCustomerPhoto(
                photoData = bytes,
                attachment = attachment,
                remoteCustomerId = customer.remoteId,
            )
        }
}
