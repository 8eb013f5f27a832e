/*
 * Wraps an Int price identifier compared by value, where -1 marks an invalid id.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class PriceId private constructor(override val value: Int) : Serializable, Id {

    companion object {
        fun invalid() = PriceId(-1)
        /**
         * A null id yields invalid(), so PriceId(null) equals PriceId(-1).
         */
        operator fun invoke(id: Int?) = if (id == null) invalid() else PriceId(id)
    }

    override fun equals(other: Any?) = (other as? PriceId)?.run { value == this@PriceId.value } ?: false
    override fun hashCode() = value

}
