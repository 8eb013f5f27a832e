/*
 * Wraps an Int product line id; the private constructor means instances come only from invoke or
 * invalid.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class ProductLineId private constructor(override val value: Int) : Serializable, Id {
    companion object {
        operator fun invoke(id: Int?): ProductLineId =
            if (id == null) {
                invalid()
            } else {
                ProductLineId(id)
            }

        fun invalid(): ProductLineId =
            ProductLineId(-1)
    }

    /**
     * Matches only another ProductLineId with the same value; null or other Id types give false.
     */
    override fun equals(other: Any?): Boolean =
        other
            ?.takeIf { it is ProductLineId }
            ?.let { it as ProductLineId }
            ?.let { value == it.value }
            ?: false

    override fun hashCode(): Int =
        value
}
