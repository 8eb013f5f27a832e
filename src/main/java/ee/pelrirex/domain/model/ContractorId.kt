/*
 * Wraps an integer contractor id so ids compare and hash by their number alone.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class ContractorId private constructor(override val value: Int) :
    Serializable,
    Id {
    override fun equals(other: Any?): Boolean = (other as? ContractorId)?.value == value

    override fun hashCode(): Int = value

    companion object {
        /**
         * A null id gives invalid(), so callers always get an instance back.
         */
        operator fun invoke(id: Int?): ContractorId = id?.let { ContractorId(it) } ?: invalid()

        /**
         * Uses -1 as the invalid marker.
         */
        fun invalid(): ContractorId = ContractorId(-1)
    }
}
