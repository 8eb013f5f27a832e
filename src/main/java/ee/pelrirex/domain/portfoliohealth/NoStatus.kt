/*
 * Data-less singleton variant of FollowupStatus, unlike the dated CallPlaced.
 */
package ee.pelrirex.domain.portfoliohealth

object NoStatus : FollowupStatus()
