/*
 * Root of all flow states. isOpen picks out OpenState subtypes, and two states are equal only when
 * their exact class and message id match.
 */
package ee.pelrirex.domain.model

sealed class FlowState {
    abstract var messageId: Int?
    fun isOpen(): Boolean = this is OpenState
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FlowState
        return messageId == other.messageId
    }

    /**
     * A null id hashes the same as 0, so equal states always share a hash.
     */
    override fun hashCode(): Int {
        return messageId ?: 0
    }
}
