/*
 * Declares the suspending operations behind portfolio health and follow-ups: refreshing health,
 * reading loan workout cases as FollowUpData, storing filter and sorting choices, marking calls,
 * and syncing or uploading cases. Only the three Either-returning calls report failure as an
 * ErrorReason; the rest return plain values.
 */
package ee.pelrirex.domain.portfoliohealth

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FollowUpFilter
import ee.pelrirex.domain.model.FollowUpsSorting
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.RemoteCustomerId

interface PortfolioHealthUseCase {
    /**
     * A failure comes back as Left ErrorReason, while getPortfolioHealth below has no error
     * channel.
     */
    suspend fun updatePortfolioHealth(): Either<ErrorReason, PortfolioHealth>

    suspend fun getPortfolioHealth(): PortfolioHealth

    suspend fun getLoanWorkoutCases(): List<FollowUpData>

    suspend fun getLoanWorkoutCasesByRemoteCustomerIds(customerIds: List<RemoteCustomerId>): List<FollowUpData>

    suspend fun getFollowUpsFilters(): Set<FollowUpFilter>

    suspend fun saveFollowUpsFilters(followUpsFilters: Set<FollowUpFilter>)

    suspend fun getSortingType(): FollowUpsSorting

    suspend fun saveSortingType(sorting: FollowUpsSorting)

    suspend fun getFilteredFollowUps(filterSettings: FilterSettings): List<FollowUpData>

    suspend fun syncLoanWorkoutCases(): Either<ErrorReason, List<LoanWorkoutCase>>

    suspend fun getFollowUpCustomersAmount(): Int

    /**
     * calledAt is taken as a String rather than a time type.
     */
    suspend fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String)

    suspend fun uploadLoanWorkoutCase(loanWorkoutCaseId: LoanWorkoutCaseId): Either<ErrorReason, Unit>
}
