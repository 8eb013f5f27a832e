/*
 * Serializable typed Int id for a sales article, created via invoke or invalid.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class SalesArticleId private constructor(override val value: Int) : Serializable, Id {
    companion object {
        operator fun invoke(id: Int?): SalesArticleId =
            if (id == null) {
                invalid()
            } else {
                SalesArticleId(id)
            }

        fun invalid(): SalesArticleId =
            SalesArticleId(-1)
    }

    override fun equals(other: Any?): Boolean =
        other
            ?.takeIf { it is SalesArticleId }
            ?.let { it as SalesArticleId }
            ?.let { value == it.value }
            ?: false

    /**
     * Returns the raw value, consistent with equals, so equal ids share a hash and an invalid id
     * hashes to -1.
     */
    override fun hashCode(): Int =
        value
}
