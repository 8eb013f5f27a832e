/*
 * Shows the lead-registration step of a sales flow: buttons call the view model, and the card
 * redraws itself from each lead upload status the view model emits. bindView must run first,
 * because it assigns every view field, attaches the click listeners and starts observing the
 * status and manager phone number with the hosting activity as lifecycle owner. setStatus maps
 * each status to a private method that sets visibility and texts. Several of those methods build
 * on the shared helpers setLeadError, setCardError and the register-button toggles. The cancel and
 * existing-customer paths leave the screen by finishing the activity.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.lead

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.salesflow.launchSalesFlowActivity
import ee.pelrirex.paygeeapp.util.launchDialer

class RegisterLeadCard(private val viewModel: RegisterLeadCardViewModel) : FlowCardView {
    companion object {
        const val cardLayoutId: Int = R.layout.register_lead_card
    }

    /**
     * All view fields are assigned only in bindView, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var skipButton: View
    private lateinit var uploadButton: View
    private lateinit var titleText: TextView
    private lateinit var cardText: TextView
    private lateinit var errorGroup: Group
    private lateinit var errorText: TextView
    private lateinit var progressViews: View
    private lateinit var createSaleButton: View
    private lateinit var contactManagerButton: View
    private lateinit var cancelSaleButton: View

    override fun bindView(parentLayout: ViewGroup) {
        skipButton = parentLayout.findViewById(R.id.skipRegisterLeadButton)
        uploadButton = parentLayout.findViewById(R.id.registerLeadButton)
        titleText = parentLayout.findViewById(R.id.cardTitleText)
        cardText = parentLayout.findViewById(R.id.lead_complete_text)
        errorGroup = parentLayout.findViewById(R.id.registerErrorGroup)
        errorText = parentLayout.findViewById(R.id.registerErrorText)
        progressViews = parentLayout.findViewById(R.id.progressViews)
        createSaleButton = parentLayout.findViewById(R.id.createSaleButton)
        contactManagerButton = parentLayout.findViewById(R.id.contactManagerButton)
        cancelSaleButton = parentLayout.findViewById(R.id.cancelSaleButton)

        skipButton.setOnClickListener { viewModel.skipLeadUpload() }
        uploadButton.setOnClickListener { viewModel.uploadLead() }
        createSaleButton.setOnClickListener { viewModel.continueWithExistingCustomer() }
        contactManagerButton.setOnClickListener { viewModel.retrieveCoordinatorPhoneNumber() }
        cancelSaleButton.setOnClickListener {
            val context = cancelSaleButton.context
            // The sale is cancelled and the activity finished only from the positive button;
            // closing the dialog any other way changes nothing.
            MaterialAlertDialogBuilder(context)
                .setTitle(context.getString((R.string.cancel_sale)))
                .setMessage(context.getString((R.string.cancel_confirmation)))
                .setPositiveButton(context.getString((R.string.remove)))
                { _, _ ->
                    viewModel.cancelSale()
                    (cancelSaleButton.context as Activity).finish()
                }
                .show()
        }

        // The cast needs the parent layout's context to be an AppCompatActivity, or it throws
        // ClassCastException. Passing it as lifecycle owner ties both observers to that activity's
        // lifecycle.
        val activity = parentLayout.context as AppCompatActivity
        viewModel.leadUploadStatus.observe(activity) { setStatus(it) }
        // Each phone number the view model emits opens the dialer.
        viewModel.managerPhoneNumber.observe(activity) { activity.launchDialer(it) }
    }

    /**
     * A null status returns at once and leaves every view as it was.
     */
    private fun setStatus(uploadStatus: LeadUploadStatus?) {
        when (uploadStatus) {
            null -> return
            LeadUploadStatus.FinishedUploading -> setCardComplete()
            LeadUploadStatus.SkippedUpload -> setRegisterSkipped()
            LeadUploadStatus.Loading -> setCardLoading()
            is LeadUploadStatus.LeadAlreadyExists -> setCardLeadAlreadyExists(uploadStatus.existingCustomerName)
            LeadUploadStatus.NetworkError -> setCardNetworkError()
            is LeadUploadStatus.ContinueWithExistingCustomer -> startSaleForExistingCustomer(
                uploadStatus
            )
            LeadUploadStatus.UpsellingForCustomerNotPossible -> setSaleNotPossible()
            // Both pending states change only the skip button, so the rest of the layout keeps
            // whatever the previous status set.
            LeadUploadStatus.Pending -> skipButton.visibility = View.GONE
            LeadUploadStatus.PendingSkippingAllowed -> skipButton.visibility = View.VISIBLE
            LeadUploadStatus.InstanceMisconfigured -> setCardInstanceError()
        }
    }

    /**
     * setLeadError hides upload, error and progress views and shows the manager contact button.
     * This method adds the cancel button and hides skip.
     */
    private fun setSaleNotPossible() {
        cancelSaleButton.visibility = View.VISIBLE
        skipButton.visibility = View.GONE
        val context = titleText.context
        setLeadError(
            R.string.sale_not_possible,
            context.getString(R.string.active_customer_is_not_a_lead)
        )
    }

    /**
     * This and setRegisterSkipped hide every button and indicator, so only the title and body text
     * remain and no action can follow.
     */
    private fun setCardComplete() {
        uploadButton.visibility = View.GONE
        createSaleButton.visibility = View.GONE
        cancelSaleButton.visibility = View.GONE
        contactManagerButton.visibility = View.GONE
        errorGroup.visibility = View.GONE
        progressViews.visibility = View.GONE
        skipButton.visibility = View.GONE
        val context = titleText.context
        titleText.text = context.getString((R.string.lead_registration_complete_title))
        cardText.text = context.getString((R.string.register_lead_success_content))
    }

    private fun setRegisterSkipped() {
        uploadButton.visibility = View.GONE
        createSaleButton.visibility = View.GONE
        cancelSaleButton.visibility = View.GONE
        contactManagerButton.visibility = View.GONE
        errorGroup.visibility = View.GONE
        progressViews.visibility = View.GONE
        skipButton.visibility = View.GONE
        val context = titleText.context
        titleText.text = context.getString((R.string.register_lead_skipped_title))
        cardText.text = context.getString((R.string.register_lead_skipped_content))
    }

    /**
     * The register buttons stay visible but disabled, so taps cannot start a second upload or a
     * skip while one is in progress.
     */
    private fun setCardLoading() {
        progressViews.visibility = View.VISIBLE
        showAndDisableRegisterButtons()
        createSaleButton.visibility = View.GONE
        cancelSaleButton.visibility = View.GONE
        contactManagerButton.visibility = View.GONE
        errorGroup.visibility = View.GONE
    }

    /**
     * The customer name fills the format argument of the content string. The result is then parsed
     * as HTML by setLeadError.
     */
    private fun setCardLeadAlreadyExists(existingCustomerName: String) {
        createSaleButton.visibility = View.VISIBLE
        cancelSaleButton.visibility = View.GONE
        skipButton.visibility = View.GONE
        val message =
            titleText.context.getString(R.string.lead_already_exists_content, existingCustomerName)
        setLeadError(R.string.lead_already_exists_title, message)
    }

    /**
     * Lead errors are shown through the title and body text, so the inline error group is hidden
     * here. Callers set the sale and cancel buttons themselves.
     */
    private fun setLeadError(titleRes: Int, message: String) {
        uploadButton.visibility = View.GONE
        errorGroup.visibility = View.GONE
        progressViews.visibility = View.GONE
        contactManagerButton.visibility = View.VISIBLE
        val context = titleText.context
        titleText.text = context.getString(titleRes)
        // FROM_HTML_MODE_LEGACY renders markup in the message as formatted text instead of showing
        // literal tags.
        cardText.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * setCardError hides the contact button, so it must run before the button is shown again.
     */
    private fun setCardInstanceError() {
        val errorMessage = errorText.context.getString(R.string.instance_config_error)
        setCardError(errorMessage)
        contactManagerButton.visibility = View.VISIBLE
        uploadButton.visibility = View.GONE
    }

    /**
     * Re-enabling both register buttons lets the user retry the upload or skip after the failure.
     */
    private fun setCardNetworkError() {
        showAndEnableRegisterButtons()
        val errorMessage = errorText.context.getString(R.string.lead_registration_network_failed)
        setCardError(errorMessage)
    }

    /**
     * The title, body text, upload button and skip button are not touched here, so they keep the
     * values from the earlier status.
     */
    private fun setCardError(errorMessage: String) {
        createSaleButton.visibility = View.GONE
        cancelSaleButton.visibility = View.GONE
        contactManagerButton.visibility = View.GONE
        errorGroup.visibility = View.VISIBLE
        progressViews.visibility = View.GONE
        errorText.text = errorMessage
    }

    /**
     * The sales flow is opened for the existing customer's id. Finishing this activity then
     * removes it from the back stack.
     */
    private fun startSaleForExistingCustomer(status: LeadUploadStatus.ContinueWithExistingCustomer) {
        val activity = errorText.context as Activity
        activity.launchSalesFlowActivity(localCustomerId = status.customerId)
        activity.finish()
    }

    /**
     * Used by setCardLoading to keep the register buttons visible while blocking taps.
     */
    private fun showAndDisableRegisterButtons() {
        uploadButton.visibility = View.VISIBLE
        skipButton.isEnabled = false
        uploadButton.isEnabled = false
    }

    /**
     * Used by setCardNetworkError to undo the disabled state set during loading.
     */
    private fun showAndEnableRegisterButtons() {
        uploadButton.visibility = View.VISIBLE
        skipButton.isEnabled = true
        uploadButton.isEnabled = true
    }
}
