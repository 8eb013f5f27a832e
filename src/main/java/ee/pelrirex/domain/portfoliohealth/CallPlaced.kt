/*
 * Follow-up status variant recording a placed call, its date kept as plain text.
 */
package ee.pelrirex.domain.portfoliohealth

class CallPlaced(val date: String) : FollowupStatus()
