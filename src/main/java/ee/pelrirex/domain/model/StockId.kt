/*
 * Wraps an integer stock id that is compared and hashed by value alone; the private constructor
 * leaves the companion as the only way to build one.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class StockId private constructor(override val value: Int) : Serializable, Id {

    override fun equals(other: Any?) = (other as? StockId)?.let { value == it.value } ?: false
    override fun hashCode() = value

    override fun toEntity(): Int? = super.toEntity()

    companion object {
        // Null maps to invalid(), so StockId(null) equals StockId(-1), while StockId(5) wraps 5.
        operator fun invoke(id: Int?) =
            id?.let {
                StockId(it)
            } ?: invalid()

        fun invalid() = StockId(-1)
    }

}
