/*
 * Wraps an Int in a Serializable Id whose equality and hash depend only on the wrapped value. The
 * constructor is private, so instances come only from the companion's factories.
 */
package ee.pelrirex.domain.model

import java.io.Serializable

class LoanWorkoutCaseId private constructor(override val value: Int) : Serializable, Id {

    override fun toEntity(): Int? {
        return super.toEntity()
    }

    override fun equals(other: Any?): Boolean {
        val caseId = other as? LoanWorkoutCaseId
        return caseId != null && this.value == caseId.value
    }

    override fun hashCode(): Int {
        return value
    }


    companion object {

        fun invalid() = LoanWorkoutCaseId(-1)

        /**
         * Null becomes invalid(), whose value is -1. Any other Int, including 0 or a negative, is
         * wrapped unchanged, so LoanWorkoutCaseId(null) == LoanWorkoutCaseId(-1).
         */
        operator fun invoke(id: Int?): LoanWorkoutCaseId {
            return if (id != null) LoanWorkoutCaseId(id)
            else invalid()
        }
    }
}
