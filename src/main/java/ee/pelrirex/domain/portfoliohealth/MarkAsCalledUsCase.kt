/*
 * Contract to record a call on a workout case, time as text.
 */
package ee.pelrirex.domain.portfoliohealth

import ee.pelrirex.domain.model.LoanWorkoutCaseId

interface MarkAsCalledUsCase {
    suspend fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String)
}
