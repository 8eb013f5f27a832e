/*
 * Two states for the grouped follow-ups screen: loading, or the fetched follow-up list.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import ee.pelrirex.domain.portfoliohealth.FollowUpData

sealed class GroupedFollowUpsState {
    object Loading : GroupedFollowUpsState()
    data class GroupedFollowUpData(val followUps: List<FollowUpData>) : GroupedFollowUpsState()
}
