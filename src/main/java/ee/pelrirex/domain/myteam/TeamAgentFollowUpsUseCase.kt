/*
 * Declares two suspend operations for a team agent's follow-ups, each returning either an
 * ErrorReason or its result.
 */
package ee.pelrirex.domain.myteam

import arrow.core.Either
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import kotlin.Triple

interface TeamAgentFollowUpsUseCase {

    /**
     * Each triple pairs a case with its customer and a currency string.
     */
    suspend fun getAgentFollowUps(
        contractorId: ContractorId
    ): Either<ErrorReason, List<Triple<LoanWorkoutCase, CustomerSearchResult, String>>>

    suspend fun getFollowUpDetails(
        loanWorkoutCaseId: LoanWorkoutCaseId
    ): Either<ErrorReason, FollowUpDetails>
}
