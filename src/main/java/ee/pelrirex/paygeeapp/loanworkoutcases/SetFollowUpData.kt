/*
 * Immutable screen state that bundles follow-up items with their status color, sorting label
 * resource and filter count.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import ee.pelrirex.domain.portfoliohealth.FollowUpData
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.CustomerAmount

data class SetFollowUpData(
    val customerAmount: CustomerAmount,
    val portfolioHealthStatusColor: Int,
    val followUps: List<FollowUpData>,
    val sortingStringResId: Int,
    val filterAmount: Int
) : LoanWorkoutCaseScreenState()
