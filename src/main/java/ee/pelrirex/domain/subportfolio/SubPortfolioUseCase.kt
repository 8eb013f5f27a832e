/*
 * Contract for downloading sub-portfolio follow-up cases and for uploading when a customer was
 * called, with both results returned as Arrow Either values.
 */
package ee.pelrirex.domain.subportfolio

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCaseId

public interface SubPortfolioUseCase {
    /**
     * Right holds the downloaded entries, and an empty list is still a success, separate from a
     * Left error.
     */
    public suspend fun downloadSubPortfolioCases(): Either<ErrorReason, List<SubPortfolioFollowUpData>>

    /**
     * Left carries the failure.
     */
    public suspend fun uploadSubPortfolioCalledCustomers(
        id: LoanWorkoutCaseId,
        calledAt: String,
    ): Either<ErrorReason, SubPortfolioFollowUpData>
}
