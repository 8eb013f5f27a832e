/*
 * Declares LoanWorkoutCase access. The fetch and upload calls return Either with ErrorReason on
 * failure, while updateLoanWorkoutCase and the two getters return plain results.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either
import arrow.core.Option

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId

import kotlin.Unit

/**
 * Repository associated with [LoanWorkoutCase] API
 */
interface LoanWorkoutCasesRepository {
    /**
     * Get loan workout cases
     *
     */
    fun fetchLoanWorkoutCases(): Either<ErrorReason, List<LoanWorkoutCase>>
    fun fetchLoanWorkoutCaseById(id: LoanWorkoutCaseId): Either<ErrorReason, LoanWorkoutCase>
    fun fetchLoanWorkoutCasesByContractorIdNoSave(
            id: ContractorId
    ): Either<ErrorReason, List<LoanWorkoutCase>>

    /**
     * Success carries only Unit, so the uploaded case is not handed back.
     */
    fun uploadLoanWorkoutCase(loanWorkoutCase: LoanWorkoutCase): Either<ErrorReason, Unit>
    /**
     * Returns nothing, so it has no way to report failure to the caller.
     */
    fun updateLoanWorkoutCase(updatedCase: LoanWorkoutCase)
    fun getLoanWorkoutCases(): List<LoanWorkoutCase>
    /**
     * A missing case is None.
     */
    fun getLoanWorkoutCaseById(id: LoanWorkoutCaseId): Option<LoanWorkoutCase>
}
