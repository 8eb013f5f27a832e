/*
 * Card-facing contract: two calls start a check or a phone lookup, and two LiveData streams report
 * their results.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.approval

import androidx.lifecycle.LiveData

interface CustomerApprovalCardViewModel {
    val cardState: LiveData<ApprovalCardState>
    fun checkRemoteApproval()
    val managerPhoneNumber: LiveData<String>
    fun retrieveCoordinatorPhoneNumber()
}
