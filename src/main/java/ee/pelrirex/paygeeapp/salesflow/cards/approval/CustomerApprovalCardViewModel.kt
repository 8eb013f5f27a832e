package ee.pelrirex.paygeeapp.salesflow.cards.approval

import androidx.lifecycle.LiveData

/**
 * Commands return nothing; the card reads their outcomes only through the two LiveData getters.
 */
interface CustomerApprovalCardViewModel {
    fun getCardState(): LiveData<ApprovalCardState>
    fun checkRemoteApproval()
    fun getManagerPhoneNumber(): LiveData<String>
    fun retrieveCoordinatorPhoneNumber()
}
