/*
 * Int-backed id whose equality and hash depend only on value; callers build it through invoke,
 * which maps a null id to the -1 sentinel.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class SalesProductId private constructor(override val value: Int) : Serializable, Id {
    override fun equals(other: Any?): Boolean {
        // Null or any other type compares unequal.
        val twin = other as? SalesProductId ?: return false
        return value == twin.value
    }

    override fun hashCode(): Int {
        return value
    }

    companion object {
        operator fun invoke(id: Int?): SalesProductId {
            return if (id == null) invalid() else SalesProductId(id)
        }

        // Sentinel id used when no id is given.
        fun invalid(): SalesProductId {
            return SalesProductId(-1)
        }
    }
}
