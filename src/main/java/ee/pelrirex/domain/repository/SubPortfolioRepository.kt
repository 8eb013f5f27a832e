/*
 * Declares fetching Sub-Portfolio cases and posting one by LoanWorkoutCaseId with a calledAt
 * string. Both calls yield LoanWorkoutCase data or an ErrorReason.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId

/**
 * Works with LoanWorkoutCase values and ids, not with a type of its own.
 */
interface SubPortfolioRepository {
    /**
     * Get Sub-Portfolio cases
     *
     */
    fun fetchSubPortfolioCases(): Either<ErrorReason, List<LoanWorkoutCase>>

    /**
     * Post a Sub-Portfolio case
     *
     */
    fun uploadSubPortfolioCase(
            id: LoanWorkoutCaseId,
            calledAt: String
    ): Either<ErrorReason, LoanWorkoutCase>
}
