package ee.pelrirex.paygeeapp.mysales

/**
 * The upload banner of the sales list. UploadSalesCases and UploadAttachments carry the pending counts.
 */
sealed class UploadState

object Uploading : UploadState()

object Hide : UploadState()

object Failed : UploadState()

object Success : UploadState()
