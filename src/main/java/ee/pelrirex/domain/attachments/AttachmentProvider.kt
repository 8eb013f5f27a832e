package ee.pelrirex.domain.attachments

import ee.pelrirex.domain.model.Attachment

/**
 * The photos a sale asks for: those of the customer and those taken at handover.
 */
interface AttachmentProvider {
    fun getRequiredHandoverAttachments(): List<Attachment>
    fun getRequiredCustomerAttachments(): List<Attachment>
}
