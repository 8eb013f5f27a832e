/*
 * Declares batch and single uploads of attachments for sales cases and customers, each returning
 * an error or the uploaded results. It also declares a check that an attachment's file is present
 * on the device.
 */
package ee.pelrirex.domain.photos

import arrow.core.Either
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.SalesCase

interface UploadPhotosHelper {
    fun isAttachmentAvailableOnPhone(attachment: Attachment): Boolean
    fun uploadAttachmentsForSalesCases(salesCases: List<SalesCase>): Either<ErrorReason, List<Pair<Attachment, SalesCase>>>
    fun uploadAttachmentsForCustomers(customers: List<Customer>): Either<ErrorReason, List<Pair<Attachment, Customer>>>
    fun uploadCustomerAttachment(attachment: Attachment, customer: Customer): Either<ErrorReason, Attachment>
}
