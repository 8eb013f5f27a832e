/*
 * Binds the payment card's views and drives them from the PaymentCardState stream in
 * PaymentCardViewModel. bindView looks up the child views, starts the view model, wires three
 * buttons to view-model actions and subscribes to paymentCardLiveData. Each emitted state goes to
 * updateView, which hides every control, writes the reference number and upfront total, then shows
 * only what that state permits. bindView must run before any state is rendered, because the view
 * fields are lateinit and assigned only there.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.util.launchDialer

class PaymentCard(private val viewModel: PaymentCardViewModel) : FlowCardView {

    override fun bindView(parentLayout: ViewGroup) {
        // The `as` cast throws ClassCastException if the parent's context is not an
        // AppCompatActivity; this activity is later the lifecycle owner, string source and dialer
        // launcher.
        activity = parentLayout.context as AppCompatActivity
        upfrontTextView = parentLayout.findViewById(R.id.totalUpfrontTextView)
        referenceNumberTextView = parentLayout.findViewById(R.id.referenceNumTextView)
        skipButton = parentLayout.findViewById(R.id.skipButton)
        transferMoneyButton = parentLayout.findViewById(R.id.transferMoneyButton)
        checkPaymentButton = parentLayout.findViewById(R.id.checkPaymentButton)
        callButton = parentLayout.findViewById(R.id.callButton)
        messageTextView = parentLayout.findViewById(R.id.messageTextView)
        messageImageView = parentLayout.findViewById(R.id.messageImageView)
        progressBar = parentLayout.findViewById(R.id.progressBar)
        messageContainer = parentLayout.findViewById(R.id.messageContainer)
        bottomPanelLayout = parentLayout.findViewById(R.id.bottomPanelLayout)


        // LiveData hands its latest value to a new observer, so a state set during init is still
        // rendered once observation starts below.
        viewModel.init()

        transferMoneyButton.setOnClickListener { viewModel.transferMoney() }
        skipButton.setOnClickListener { viewModel.completeAndUpdateCard() }
        checkPaymentButton.setOnClickListener { viewModel.checkPayment() }

        // Bound to the activity's lifecycle, so updates arrive only while it is at least started,
        // and the observer is removed when it is destroyed.
        with(viewModel.paymentCardLiveData) { observe(activity, Observer { updateView(it) }) }

    }

    /**
     * Since resetView hides everything first, each branch lists only what becomes visible; e.g.
     * ActiveWalletEnabled ends with the bottom panel, check-payment and transfer-money buttons
     * shown, and skip, call, progress and message hidden.
     */
    internal fun updateView(state: PaymentCardState) {
        resetView()
        showPaymentData(state)
        // CompleteState leaves the payment data showing with every control hidden; LoadingState
        // shows only the progress bar and the bottom panel.
        when (state) {

            is Active -> {
                bottomPanelLayout.visibility = View.VISIBLE
                checkPaymentButton.visibility = View.VISIBLE
            }
            is ActiveSkippingAllowed -> {
                bottomPanelLayout.visibility = View.VISIBLE
                checkPaymentButton.visibility = View.VISIBLE
                skipButton.visibility = View.VISIBLE
            }
            is ActiveWalletEnabled -> {
                bottomPanelLayout.visibility = View.VISIBLE
                checkPaymentButton.visibility = View.VISIBLE
                transferMoneyButton.visibility = View.VISIBLE
            }
            is ActiveWalletEnabledSkippingAllowed -> {
                bottomPanelLayout.visibility = View.VISIBLE
                checkPaymentButton.visibility = View.VISIBLE
                transferMoneyButton.visibility = View.VISIBLE
                skipButton.visibility = View.VISIBLE
            }
            is CompleteState -> { /* ignored */
            }
            is LoadingState -> {
                progressBar.visibility = View.VISIBLE
                bottomPanelLayout.visibility = View.VISIBLE
            }
            is NetworkError -> {
                showErrorMessage(R.string.no_network_during_payment)
                checkPaymentButton.visibility = View.VISIBLE
                // Subtypes add transfer money, skip or both; a plain NetworkError falls to else
                // and keeps only the message and check payment.
                when (state) {
                    is NetworkErrorWalletEnabled -> {
                        transferMoneyButton.visibility = View.VISIBLE
                    }
                    is NetworkErrorSkippingAllowed -> {
                        skipButton.visibility = View.VISIBLE
                    }
                    is NetworkErrorWalletEnabledSkippingAllowed -> {
                        transferMoneyButton.visibility = View.VISIBLE
                        skipButton.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            is NotEnoughFundsError -> {
                // This and the next two error states show a message plus a call button dialling
                // the state's coordinatorNumber, with no check, transfer or skip button.
                showErrorMessage(R.string.low_balance)
                showCallButton(state.coordinatorNumber)
            }
            is AlmsInstanceError -> {
                showErrorMessage(R.string.instance_config_error)
                showCallButton(state.coordinatorNumber)
            }
            is GenericError -> {
                showErrorMessage(R.string.payment_generic_error)
                showCallButton(state.coordinatorNumber)
            }
        }
    }

    /**
     * Sets every toggled control back to GONE so no visibility from an earlier state carries into
     * the next one.
     */
    private fun resetView() {
        messageContainer.visibility = View.GONE
        callButton.visibility = View.GONE
        progressBar.visibility = View.GONE
        bottomPanelLayout.visibility = View.GONE
        transferMoneyButton.visibility = View.GONE
        skipButton.visibility = View.GONE
        messageContainer.visibility = View.GONE
        checkPaymentButton.visibility = View.GONE
    }

    private fun showCallButton(phoneNumber: String) {
        callButton.visibility = View.VISIBLE
        // The listener is replaced on each call, so the button dials the number from the latest
        // error state.
        callButton.setOnClickListener { activity.launchDialer(phoneNumber) }
    }

    /**
     * errorMessage is a string resource id resolved through the activity; the bottom panel is made
     * visible as well.
     */
    private fun showErrorMessage(errorMessage: Int) {
        messageContainer.visibility = View.VISIBLE
        bottomPanelLayout.visibility = View.VISIBLE
        messageTextView.text = activity.getString(errorMessage)
    }

    private fun showPaymentData(state: PaymentCardState) {
        // Runs for every state, loading and errors included, so both texts always match the latest
        // state.
        referenceNumberTextView.text = state.paymentReferenceNumber
        upfrontTextView.text = state.totalUpfront
    }

    /**
     * Assigned only in bindView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transferMoneyButton: Button
    private lateinit var skipButton: Button
    private lateinit var checkPaymentButton: Button
    private lateinit var upfrontTextView: TextView
    private lateinit var referenceNumberTextView: TextView
    private lateinit var callButton: ImageButton
    private lateinit var messageTextView: TextView
    private lateinit var messageImageView: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var messageContainer: ViewGroup
    private lateinit var bottomPanelLayout: ViewGroup
    private lateinit var activity: AppCompatActivity

    companion object {

        @LayoutRes
        @JvmField
        val cardLayoutId = R.layout.payment_card

    }
}
