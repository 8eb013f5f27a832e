/*
 * Builds new lists of Attachments with only their role set: five contract scan pages for handover
 * and three customer documents. Each call returns new objects in this fixed order.
 */
package ee.pelrirex.domain.attachments

import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.Role

class AttachmentProviderImpl : AttachmentProvider {

    override fun getRequiredHandoverAttachments(): List<Attachment> = listOf(
        Role.SCAN_CONTRACT,
        Role.SCAN_CONTRACT_PAGE2,
        Role.SCAN_CONTRACT_PAGE3,
        Role.SCAN_CONTRACT_PAGE4,
        Role.SCAN_CONTRACT_PAGE5
    ).map { Attachment(role = it) }

    override fun getRequiredCustomerAttachments(): List<Attachment> = listOf(
        Role.CUSTOMER_PHOTO,
        Role.CUSTOMER_IDENTITY_DOCUMENT_SCAN,
        Role.CUSTOMER_DECLARATION
    ).map { Attachment(role = it) }
}
