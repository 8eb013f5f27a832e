/*
 * Screen states for an agent's follow-ups: Loading and Error carry nothing, Empty keeps the
 * contractor, and Fetched adds the rows in the shape that the adapter's updateList takes.
 */
package ee.pelrirex.paygeeapp.myteam

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.LoanWorkoutCase

sealed class AgentFollowUpsState {

    object Loading : AgentFollowUpsState()

    data class Empty(val contractor: Contractor) : AgentFollowUpsState()

    object Error: AgentFollowUpsState()

    data class Fetched(
        val contractor: Contractor,
        val followUps : List<Triple<LoanWorkoutCase, CustomerSearchResult, String>>)
        : AgentFollowUpsState()

}
