/*
 * Uploads locally stored photo attachments, first for sales cases and then for their customers, on
 * the IO dispatcher. Each pass gives its candidates to UploadPhotosHelper, which returns pairs of
 * attachment and owner. For each pair, the matching stored attachment is swapped for the returned
 * copy, matched by remoteFileName. The customer pass only looks at customers linked to a sales
 * case from SalesCasesRepository. The two pass results are merged into one AttachmentsUploadState
 * or an error.
 */
package ee.pelrirex.domain.photos.upload

import arrow.core.Either
import arrow.core.getOrElse

import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.photos.UploadPhotosHelper
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadPhotosUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val customersRepository: CustomersRepository,
    private val uploadPhotosHelper: UploadPhotosHelper
) : UploadPhotosUseCase {

    /**
     * Counts attachments from flows whose sales case has a non-empty handoverAt, across both sales
     * case and customer, that are not uploaded and whose file the helper reports as available on
     * the phone.
     */
    override suspend fun getNumberOfNotUploadedAttachments(list: List<FlowData>): Int {
        return list.filter { flowData ->
            flowData.salesCase.handoverAt.isNotEmpty()
        }.flatMap { flowData ->
            flowData.salesCase.attachments + flowData.customer.attachments
        }.filter { it.isNotUploaded() }.filter {
            uploadPhotosHelper.isAttachmentAvailableOnPhone(it)
        }.size
    }

    /**
     * Both passes always run, one after the other, even when the sales case pass has already
     * failed.
     */
    override suspend fun uploadAttachments(): Either<ErrorReason, AttachmentsUploadState> = withContext(Dispatchers.IO) {
        val salesCaseAttachmentsUpload = uploadSalesCaseAttachments()

        val customerAttachmentsUpload = uploadCustomerAttachments()

        // A sales case error wins over a customer error. Otherwise Success from either pass is
        // reported. For example, NothingToUpload for sales cases and Success for customers gives
        // Success.
        return@withContext when {
            salesCaseAttachmentsUpload.isLeft() -> salesCaseAttachmentsUpload
            customerAttachmentsUpload.isLeft() -> customerAttachmentsUpload

            (salesCaseAttachmentsUpload as? Either.Right)?.value is Success -> salesCaseAttachmentsUpload

            else -> customerAttachmentsUpload
        }
    }

    private fun uploadSalesCaseAttachments(): Either<ErrorReason, AttachmentsUploadState> {
        // A failed repository read is treated as an empty list, so it yields NothingToUpload
        // rather than an error.
        val salesCases = salesCasesRepository.getSalesCases().getOrElse {
            emptyList()
        }.filterNot {
            it.isInNeedOfAttachmentUpload
        }

        if (salesCases.isEmpty()) {
            return Either.Right(NothingToUpload)
        }

        val uploadResult = uploadPhotosHelper.uploadAttachmentsForSalesCases(salesCases)
        return when (uploadResult) {
            is Either.Left -> Either.Left(uploadResult.value)
            is Either.Right -> {
                val uploadedAttachments = uploadResult.value

                // The helper may succeed without uploading anything, which is reported as
                // NothingToUpload, not Success.
                if (uploadedAttachments.isEmpty()) return Either.Right(NothingToUpload)

                uploadedAttachments.forEach { (attachment, salesCase) ->
                    setSalesCaseAttachmentUploaded(attachment, salesCase.localSalesCaseId)
                }

                return Either.Right(Success)
            }
        }
    }

    private fun uploadCustomerAttachments(): Either<ErrorReason, AttachmentsUploadState> {
        val salesCases = salesCasesRepository.getSalesCases().getOrElse { emptyList() }

        // For linked customers with unuploaded attachments, any attachmentId of zero or below
        // makes every attachment of that customer be created remotely before the upload below.
        customersRepository.getCustomers().filter { customer ->
            salesCases.any { salesCase ->
                salesCase.localCustomerId == customer.localId
            }
        }.filter { customer ->
            !customer.allAttachmentsUploaded
        }.filter { customer ->
            // Only those customers who have attachments unsaved on the backend
            customer.attachments.isNotEmpty() && customer.attachments.any { it.attachmentId <= 0 }
        }.map { customer ->
            customer.attachments.map {
                customersRepository.createRemoteCustomersAttachment(customer.remoteId, it)
            }
        }

        // Customers are read again after the remote attachment creation above, so the helper gets
        // the current records.
        val customers = customersRepository.getCustomers().filter { customer ->
            salesCases.any { salesCase -> salesCase.localCustomerId == customer.localId }
        }.filter {
            !it.allAttachmentsUploaded
        }

        when (val uploadResult = uploadPhotosHelper.uploadAttachmentsForCustomers(customers)) {
            is Either.Left -> return Either.Left(uploadResult.value)
            is Either.Right -> {
                val uploadedAttachments = uploadResult.value
                // Each returned pair is written back under the customer's localId before Success
                // is returned.
                if (uploadedAttachments.isNotEmpty()) {
                    uploadedAttachments.forEach { (attachment, customer) ->
                        setCustomerAttachmentUploaded(attachment, customer.localId)
                    }
                    return Either.Right(Success)
                } else {
                    return Either.Right(NothingToUpload)
                }
            }
        }
    }

    /**
     * A sales case that no longer exists locally is skipped without error.
     */
    private fun setSalesCaseAttachmentUploaded(attachment: Attachment, salesCaseId: LocalSalesCaseId) {
        salesCasesRepository.getSalesCase(salesCaseId)?.let { salesCase ->
            val attachments = setAttachmentUploaded(salesCase.attachments, attachment)

            salesCasesRepository.updateSalesCase(salesCaseId, salesCase.copy(attachments = attachments))
        }
    }

    private fun setCustomerAttachmentUploaded(attachment: Attachment, customerId: LocalCustomerId) {
        customersRepository.getCustomer(customerId)?.let { customer ->
            val attachments = setAttachmentUploaded(customer.attachments, attachment)

            customersRepository.saveCustomerAttachments(customerId, attachments)
        }
    }

    /**
     * Every attachment with the same remoteFileName is replaced. If nothing matches, the list
     * comes back unchanged, so the repository save stores the same attachments.
     */
    private fun setAttachmentUploaded(attachments: List<Attachment>, attachment: Attachment): List<Attachment> {
        return attachments.map { customerAttachment ->
            if (customerAttachment.remoteFileName == attachment.remoteFileName) {
                attachment
            } else customerAttachment
        }
    }
}
