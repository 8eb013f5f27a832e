/*
 * Binds the approval card's layout to a CustomerApprovalCardViewModel and renders each
 * ApprovalCardState by switching the visibility of several view groups. bindView must run first:
 * it looks up every lateinit view, wires the check and call-manager buttons to view-model calls,
 * and registers LiveData observers tied to the hosting activity's lifecycle. Results come back
 * only through those observers. Each observer either picks one private UI helper per state or
 * opens the dialer with the returned number.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.approval

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.util.launchDialer

class CustomerApprovalCard(private val viewModel: CustomerApprovalCardViewModel) : FlowCardView {

    companion object {
        /**
         * Exposed as a plain static field so Java code can read the layout id without going
         * through the companion.
         */
        @JvmField
        val cardLayoutId = R.layout.approval_card
    }

    /**
     * These views are looked up in bindView, and using them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorGroup: View
    private lateinit var waitingForApprovalGroup: View
    private lateinit var checkInProgressGroup: View
    private lateinit var customerIsApprovedGroup: View
    private lateinit var saleCanNotProceedGroup: View
    private lateinit var saleCanNotProceedText: TextView
    private lateinit var customerApprovedTextView: TextView
    private lateinit var errorText: TextView


    private lateinit var checkApprovalButton: View
    private lateinit var waitingForApprovalText: View

    override fun bindView(parentLayout: ViewGroup) {
        customerApprovedTextView = parentLayout.findViewById(R.id.customerApprovedText)

        customerIsApprovedGroup = parentLayout.findViewById(R.id.customerIsApprovedGroup)
        waitingForApprovalGroup = parentLayout.findViewById(R.id.waitingForApprovalGroup)
        saleCanNotProceedGroup = parentLayout.findViewById(R.id.saleCanNotProceedGroup)
        checkInProgressGroup = parentLayout.findViewById(R.id.checkInProgressGroup)
        errorGroup = parentLayout.findViewById(R.id.checkErrorGroup)
        saleCanNotProceedText = parentLayout.findViewById(R.id.saleCanNotProceedText)
        errorText = parentLayout.findViewById(R.id.checkErrorText)


        checkApprovalButton = parentLayout.findViewById(R.id.checkApprovalButton)
        // The click only asks the view model to check; the UI changes once cardState emits a new
        // state.
        checkApprovalButton.setOnClickListener {
            viewModel.checkRemoteApproval()
        }
        waitingForApprovalText = parentLayout.findViewById(R.id.waitingForApprovalText)
        val callManagerButton: View = parentLayout.findViewById(R.id.callManagerButton)
        // The lookup result is not returned here; it arrives through managerPhoneNumber, which is
        // observed below.
        callManagerButton.setOnClickListener {
            viewModel.retrieveCoordinatorPhoneNumber()
        }
        // The layout's context must be an AppCompatActivity or this cast throws. As lifecycle
        // owner, the activity stops observer updates while it is stopped and removes the observers
        // when it is destroyed.
        val activity = parentLayout.context as AppCompatActivity

        // Each state maps to exactly one helper; for example, NetworkError and CheckNotPossible
        // both use setErrorUi and differ only in the message string.
        viewModel.cardState.observe(activity, {
            when (it) {
                ApprovalCardState.CheckInProgress -> {
                    setCheckInProgressUi()
                }
                ApprovalCardState.WaitingForApproval -> {
                    setWaitingForApprovalUi()
                }
                ApprovalCardState.CheckNotPossible -> {
                    setErrorUi(R.string.check_not_possible)
                }
                ApprovalCardState.NetworkError -> {
                    setErrorUi(R.string.go_online_to_check_customer_state)
                }
                ApprovalCardState.CustomerEligible -> {
                    setEligibleUi()
                }
                // Rejected and active customers both block the sale and differ only in the text
                // shown.
                ApprovalCardState.CustomerRejected -> {
                    saleCanNotProceed(R.string.customer_is_rejected)
                }
                ApprovalCardState.CustomerActive -> {
                    saleCanNotProceed(R.string.no_upselling_allowed)
                }
                ApprovalCardState.CustomerNotEligible -> {
                    setNonEligibleUi()
                }
            }
        })
        viewModel.managerPhoneNumber.observe(activity, {
            // Opens the dialer with each number the view model emits.
            activity.launchDialer(it)
        })
    }

    private fun setWaitingForApprovalUi() {
        errorGroup.visibility = View.GONE
        saleCanNotProceedGroup.visibility = View.GONE
        customerIsApprovedGroup.visibility = View.GONE
        checkInProgressGroup.visibility = View.GONE
        waitingForApprovalGroup.visibility = View.VISIBLE
    }

    /**
     * Besides showing the progress group, this hides the check button and shows the waiting text,
     * which no other helper here touches.
     */
    private fun setCheckInProgressUi() {
        saleCanNotProceedGroup.visibility = View.GONE
        customerIsApprovedGroup.visibility = View.GONE
        checkApprovalButton.visibility = View.GONE
        waitingForApprovalText.visibility = View.VISIBLE
        checkInProgressGroup.visibility = View.VISIBLE
    }

    /**
     * Shows the waiting group together with the error group rather than in place of it, then sets
     * the message.
     */
    private fun setErrorUi(@StringRes errorMessage: Int) {
        saleCanNotProceedGroup.visibility = View.GONE
        customerIsApprovedGroup.visibility = View.GONE
        checkInProgressGroup.visibility = View.GONE
        waitingForApprovalGroup.visibility = View.VISIBLE
        errorGroup.visibility = View.VISIBLE
        errorText.setText(errorMessage)
    }

    private fun saleCanNotProceed(@StringRes errorMessage: Int) {
        errorGroup.visibility = View.GONE
        waitingForApprovalGroup.visibility = View.GONE
        customerIsApprovedGroup.visibility = View.GONE
        checkInProgressGroup.visibility = View.GONE
        saleCanNotProceedGroup.visibility = View.VISIBLE
        saleCanNotProceedText.setText(errorMessage)
    }

    private fun setEligibleUi() {
        errorGroup.visibility = View.GONE
        waitingForApprovalGroup.visibility = View.GONE
        saleCanNotProceedGroup.visibility = View.GONE
        checkInProgressGroup.visibility = View.GONE
        customerIsApprovedGroup.visibility = View.VISIBLE
        customerApprovedTextView.setText(R.string.customer_is_approved)
    }

    /**
     * Reuses the approved group with a different string, so eligible and not-eligible look the
     * same apart from the text.
     */
    private fun setNonEligibleUi() {
        errorGroup.visibility = View.GONE
        waitingForApprovalGroup.visibility = View.GONE
        saleCanNotProceedGroup.visibility = View.GONE
        checkInProgressGroup.visibility = View.GONE
        customerIsApprovedGroup.visibility = View.VISIBLE
        customerApprovedTextView.setText(R.string.customer_is_not_eligible)
    }
}
