/*
 * Wraps an integer survey answer id compared and hashed only by its value; instances come solely
 * from the companion because the constructor is private.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class SurveyAnswerId private constructor(override val value: Int) : Serializable, Id {

    override fun equals(other: Any?) = (other as? SurveyAnswerId)?.let { value == it.value } ?: false
    override fun hashCode() = value

    override fun toEntity(): Int? = super.toEntity()

    companion object {
        // A null id yields invalid(), so SurveyAnswerId(null) equals SurveyAnswerId(-1).
        operator fun invoke(id: Int?) =
            id?.let {
                SurveyAnswerId(it)
            } ?: invalid()

        fun invalid() = SurveyAnswerId(-1)
    }
}
