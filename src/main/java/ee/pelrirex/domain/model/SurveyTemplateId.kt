/*
 * Wraps an Int template id; a null input becomes the invalid id -1, and equality and hashing
 * depend on the value alone.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class SurveyTemplateId private constructor(override val value: Int) : Serializable, Id {
    companion object {
        /**
         * A null id goes through invalid(), so SurveyTemplateId(null) equals SurveyTemplateId(-1).
         */
        operator fun invoke(id: Int?): SurveyTemplateId = id?.let { SurveyTemplateId(it) } ?: invalid()

        fun invalid(): SurveyTemplateId = SurveyTemplateId(-1)
    }

    override fun toEntity(): Int? {
        return super.toEntity()
    }

    override fun equals(other: Any?): Boolean {
        return (other as? SurveyTemplateId)?.let {
            value == it.value
        } ?: false
    }

    /**
     * Returning the raw value keeps equal ids hashing alike, since equals compares only value.
     */
    override fun hashCode(): Int {
        return value
    }

}
