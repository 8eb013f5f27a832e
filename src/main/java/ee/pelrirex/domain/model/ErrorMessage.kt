/*
 * Error text carried either as plain text or as a numeric string id, where -1 means there is no
 * id.
 */
package ee.pelrirex.domain.model

data class ErrorMessage(
    val plainMessage: String = "",
    val stringId: Int = INVALID_ID
) {
    companion object {
        const val INVALID_ID = -1
    }
}
