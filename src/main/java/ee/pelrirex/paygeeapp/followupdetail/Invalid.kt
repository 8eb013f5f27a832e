/*
 * Follow-up details state posted when the use case returns None for the case.
 */
package ee.pelrirex.paygeeapp.followupdetail

object Invalid : FollowUpDetailsState()
