/*
 * Sealed set of singleton states the customer approval card renders, so a when over them can cover
 * every case without an else branch.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.approval

sealed class ApprovalCardState {
    object CheckInProgress : ApprovalCardState()
    object WaitingForApproval : ApprovalCardState()
    object CheckNotPossible : ApprovalCardState()
    object NetworkError : ApprovalCardState()
    object CustomerEligible : ApprovalCardState()
    object CustomerRejected : ApprovalCardState()
    object CustomerActive : ApprovalCardState()
    object CustomerNotEligible : ApprovalCardState()
}
