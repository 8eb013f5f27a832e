/*
 * Drives one card in an upload step: it binds the card's views, sends the upload and skip button
 * clicks to the view model, and redraws the card whenever the view model reports a new upload
 * status. bindView has to run before anything else, because it fills every lateinit view field
 * that the private set* methods use. It registers both LiveData observers and only then calls
 * viewModel.init(), so statuses and card text produced during init reach an active observer. Each
 * status maps to one set* method that toggles the button, progress and error groups and the
 * enabled state of the buttons.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView

class UploadAssessmentDataCard(private val viewModel: UploadAssessmentDataViewModel) : FlowCardView {

    private lateinit var uploadButton: View
    private lateinit var skipButton: View
    private lateinit var titleText: TextView
    private lateinit var cardText: TextView
    private lateinit var progressBar: View
    private lateinit var progressText: TextView
    private lateinit var errorIcon: View
    private lateinit var errorText: TextView
    private lateinit var buttonsGroup: Group
    private lateinit var progressGroup: Group
    private lateinit var errorGroup: Group

    override fun bindView(parentLayout: ViewGroup) {
        skipButton = parentLayout.findViewById(R.id.skipUploadAssessmentDataButton)
        uploadButton = parentLayout.findViewById(R.id.uploadAssessmentDataButton)
        titleText = parentLayout.findViewById(R.id.cardTitleText)
        cardText = parentLayout.findViewById(R.id.assessmentDataCompleteText)
        progressBar = parentLayout.findViewById(R.id.progressBar)
        progressText = parentLayout.findViewById(R.id.progressText)
        errorIcon = parentLayout.findViewById(R.id.uploadErrorIcon)
        errorText = parentLayout.findViewById(R.id.uploadErrorText)
        buttonsGroup = parentLayout.findViewById(R.id.buttonsGroup)
        progressGroup = parentLayout.findViewById(R.id.progressGroup)
        errorGroup = parentLayout.findViewById(R.id.errorGroup)

        val context = parentLayout.context

        // The parent's context is cast to AppCompatActivity and used as the lifecycle owner, so a
        // context that is not an activity throws ClassCastException here; the Int is passed to
        // setText as a string resource id.
        viewModel.cardTextResId.observe(context as AppCompatActivity) {
            cardText.setText(it)
        }

        skipButton.setOnClickListener {
            viewModel.skipUploadAssessmentDataUpload()
        }

        uploadButton.setOnClickListener {
            viewModel.uploadAssessmentData()
        }

        // Any status without a branch, including a null value, falls into the empty else and
        // leaves the card exactly as it was.
        viewModel.uploadStatus.observe(context as LifecycleOwner, Observer { status ->
            when (status) {
                UploadAssessmentCardStatus.ASSESSMENT_LOADING -> setLoading()
                UploadAssessmentCardStatus.ASSESSMENT_ERROR -> setError()
                UploadAssessmentCardStatus.ASSESSMENT_ERROR_SKIPPING_ALLOWED -> setErrorSkippingAllowed()
                UploadAssessmentCardStatus.ASSESSMENT_PENDING -> setPending()
                UploadAssessmentCardStatus.ASSESSMENT_PENDING_SKIPPING_ALLOWED -> setPendingSkippingAllowed()
                UploadAssessmentCardStatus.ASSESSMENT_FINISHED -> setUploadFinished()
                UploadAssessmentCardStatus.ASSESSMENT_SKIPPED -> setUploadSkipped()
                else -> {}
            }
        })

        // Called last, after both observers are attached, so no early status emission is missed.
        viewModel.init()
    }

    private fun setPendingSkippingAllowed() {
        buttonsGroup.visibility = View.VISIBLE
        progressGroup.visibility = View.GONE
        errorGroup.visibility = View.GONE
        skipButton.visibility = View.VISIBLE
        uploadButton.isEnabled = true
        skipButton.isEnabled = true
    }

    /**
     * Unlike the skipping-allowed variant, this leaves skipButton.isEnabled unchanged and relies
     * on hiding the button instead.
     */
    private fun setPending() {
        buttonsGroup.visibility = View.VISIBLE
        progressGroup.visibility = View.GONE
        errorGroup.visibility = View.GONE
        skipButton.visibility = View.GONE
        uploadButton.isEnabled = true
    }

    /**
     * Both terminal states hide all three groups and replace the body text, overwriting whatever
     * cardTextResId set earlier.
     */
    private fun setUploadFinished() {
        buttonsGroup.visibility = View.GONE
        progressGroup.visibility = View.GONE
        errorGroup.visibility = View.GONE
        titleText.text = titleText.context.getString(R.string.upload_assessment_data_card_title)
        cardText.text = titleText.context.getString(R.string.upload_assessment_data_completed)
    }

    private fun setUploadSkipped() {
        buttonsGroup.visibility = View.GONE
        progressGroup.visibility = View.GONE
        errorGroup.visibility = View.GONE
        titleText.text = titleText.context.getString(R.string.upload_assessment_data_card_title)
        cardText.text = titleText.context.getString(R.string.upload_assessment_data_skipped)
    }

    /**
     * Both buttons are disabled as well as hidden, so no second click can start another request
     * while loading.
     */
    private fun setLoading() {
        skipButton.isEnabled = false
        uploadButton.isEnabled = false
        buttonsGroup.visibility = View.GONE
        progressGroup.visibility = View.VISIBLE
        errorGroup.visibility = View.GONE
    }

    /**
     * buttonsGroup is shown. Skip stays disabled, so only a retry is offered.
     */
    private fun setError() {
        skipButton.isEnabled = false
        uploadButton.isEnabled = true
        buttonsGroup.visibility = View.VISIBLE
        // The upload button's own visibility is set so a retry is offered even if an earlier state
        // hid it.
        uploadButton.visibility = View.VISIBLE
        progressGroup.visibility = View.GONE
        errorGroup.visibility = View.VISIBLE
        errorText.text = errorText.context.getString(R.string.generic_error)
    }

    /**
     * skipButton's own visibility is not set here, so it keeps its last value; after setPending it
     * stays GONE.
     */
    private fun setErrorSkippingAllowed() {
        skipButton.isEnabled = true
        uploadButton.isEnabled = true
        buttonsGroup.visibility = View.VISIBLE
        progressGroup.visibility = View.GONE
        errorGroup.visibility = View.VISIBLE
        errorText.text = errorText.context.getString(R.string.generic_error)
    }

    companion object {
        @JvmField
        val cardLayoutId = R.layout.upload_assessment_data_card
    }
}
