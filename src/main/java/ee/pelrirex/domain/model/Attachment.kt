/*
 * Attachment record; isNotUploaded is true only when a remote file name exists but uploaded is
 * false.
 */
package ee.pelrirex.domain.model

data class Attachment(
    val attachmentId: Int = -1,
    val role: Role = Role.CUSTOMER_PHOTO,
    val remoteFileName: String = "",
    val uploaded: Boolean = false,
    val label: Int = 0
) {
    fun isNotUploaded(): Boolean {
        return uploaded.not() && remoteFileName.isNotEmpty()
    }
}
