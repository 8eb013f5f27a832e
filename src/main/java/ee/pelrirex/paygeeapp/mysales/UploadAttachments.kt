/*
 * Upload state variant that carries only an attachment count.
 */
package ee.pelrirex.paygeeapp.mysales

data class UploadAttachments(val attachmentsSize: Int) : UploadState()
