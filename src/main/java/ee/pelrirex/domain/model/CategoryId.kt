/*
 * Serializable integer category id, compared and hashed by its value. The constructor is private,
 * and the companion's invoke turns null into the invalid id -1.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class CategoryId private constructor(override val value: Int) :
    Serializable, Id {

    override fun equals(other: Any?): Boolean {
        val categoryId = other as? CategoryId
        return categoryId != null && value == categoryId.value
    }

    override fun hashCode(): Int {
        return value
    }

    companion object {
        operator fun invoke(id: Int?): CategoryId {
            return if (id == null) invalid() else CategoryId(id)
        }

        fun invalid(): CategoryId {
            return CategoryId(-1)
        }
    }
}
