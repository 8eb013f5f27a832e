/*
 * Drives one photo step card of the sales flow from its view model. bindView runs the view model's
 * init, then wires the continue and skip buttons and observes allowSkip and cardStatus with the
 * hosting activity as the lifecycle owner. Continue opens the add-photos screen with the case and
 * customer ids and the card type, while skip asks the view model to mark the photos complete.
 * ACTIVE and COMPLETE statuses rewrite the header, the button text and the visibility.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.photos

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.photos.launchAddPhotosActivity

class PhotosCard(
    private val viewModel: PhotosCardViewModel,
    private val cardType: CardType
) : FlowCardView {
    /**
     * These lateinit views are only assigned in bindView, so setCardActive and setCardComplete
     * must not run before it.
     */
    private lateinit var header: TextView
    private lateinit var photosNextStepTextView: TextView
    private lateinit var skipPhotosButton: Button
    private lateinit var continueButton: Button

    override fun bindView(parentLayout: ViewGroup) {
        // Runs init right away on the main thread, which init needs because it sets LiveData
        // values directly.
        viewModel.init(cardType)

        header = parentLayout.findViewById(R.id.photosHeaderText)

        continueButton = parentLayout.findViewById(R.id.photosContinueButton)
        continueButton.setOnClickListener {
            // The ids are read when the button is clicked, after init has copied them from the
            // flow data.
            parentLayout.context.launchAddPhotosActivity(
                viewModel.salesCaseId,
                viewModel.customerId,
                cardType
            )
        }

        skipPhotosButton = parentLayout.findViewById(R.id.photosSkipButton)
        skipPhotosButton.setOnClickListener {
            viewModel.setPhotosComplete()
        }

        photosNextStepTextView = parentLayout.findViewById(R.id.photosNextStepText)

        // The layout's context must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        viewModel.allowSkip.observe(parentLayout.context as AppCompatActivity, {
            skipPhotosButton.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.cardStatus.observe(parentLayout.context as AppCompatActivity, { status ->
            when (status) {
                // Any other status falls to the empty else branch and leaves the views as they
                // are.
                SalesFlowController.CardStatus.COMPLETE -> setCardComplete()
                SalesFlowController.CardStatus.ACTIVE -> setCardActive()
                else -> {
                }
            }
        })
    }


    private fun setCardActive() {
        continueButton.text = continueButton.context.getString(R.string.continue_button_text)
        header.text = header.context.getString(R.string.photos_incomplete)
        // This hides the skip button even when allowSkip was true.
        skipPhotosButton.visibility = View.GONE
        photosNextStepTextView.visibility = View.VISIBLE
    }

    private fun setCardComplete() {
        header.text = header.context.getString(R.string.photos_added_all_photos)
        continueButton.text = continueButton.context.getString(R.string.photos_view_details)
        skipPhotosButton.visibility = View.GONE
        photosNextStepTextView.visibility = View.GONE
    }

    companion object {
        @JvmField
        val cardLayoutId = R.layout.photos_card
    }
}
