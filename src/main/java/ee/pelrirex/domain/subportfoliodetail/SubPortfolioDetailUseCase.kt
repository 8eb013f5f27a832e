/*
 * Defines how to load one sub-portfolio case's details and how to record a call time on it, with
 * each operation returning either an ErrorReason or its result.
 */
package ee.pelrirex.domain.subportfoliodetail

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId

interface SubPortfolioDetailUseCase {
    suspend fun getSubPortfolioDetails(subPortfolioCaseId: LoanWorkoutCaseId): Either<ErrorReason, SubPortfolioDetails>
    suspend fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String): Either<ErrorReason, LoanWorkoutCase>
}
