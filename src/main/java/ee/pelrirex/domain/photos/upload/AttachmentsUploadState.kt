/*
 * Outcome of an attachments upload: success, or nothing was pending.
 */
package ee.pelrirex.domain.photos.upload

sealed class AttachmentsUploadState

object Success : AttachmentsUploadState()
object NothingToUpload : AttachmentsUploadState()
