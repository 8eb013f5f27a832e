/*
 * Declares the sealed base for follow-up details states, so when expressions over it can be
 * checked for exhaustiveness.
 */
package ee.pelrirex.paygeeapp.followupdetail

sealed class FollowUpDetailsState
