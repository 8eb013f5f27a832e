/*
 * Declares suspending operations that load follow-up details or a loan workout case, each wrapped
 * in an Option, and that record when a case was called.
 */
package ee.pelrirex.domain.followupdetails

import arrow.core.Option
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId

interface FollowUpDetailsUseCase {
    suspend fun getFollowUpDetails(loanWorkoutCaseId: LoanWorkoutCaseId): Option<FollowUpDetails>
    suspend fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String)
    suspend fun getLoanWorkoutCase(loanWorkoutCaseId: LoanWorkoutCaseId): Option<LoanWorkoutCase>
}
