/*
 * Wraps an Int product identifier; equality and hash both use only value, and -1 marks an invalid
 * id.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class ProductId private constructor(override val value: Int) : Serializable, Id {

    companion object {
        fun invalid() = ProductId(-1)
        /**
         * Null maps to invalid(), so ProductId(null) == ProductId(-1).
         */
        operator fun invoke(id: Int?) = if (id == null) invalid() else ProductId(id)
    }

    override fun equals(other: Any?) = (other as? ProductId)?.run { value == this@ProductId.value } ?: false
    override fun hashCode() = value

}
