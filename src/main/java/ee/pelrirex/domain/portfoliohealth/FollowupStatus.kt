/*
 * Closed set of follow-up states, so when-expressions over it can be exhaustive.
 */
package ee.pelrirex.domain.portfoliohealth

sealed class FollowupStatus
