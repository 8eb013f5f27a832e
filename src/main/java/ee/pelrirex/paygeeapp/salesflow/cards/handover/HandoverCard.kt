/*
 * Binds the handover card layout to a HandoverCardViewModel. bindView first looks up the three
 * views, then registers LiveData observers that rewrite the status text, the button label and the
 * visibility of the button and hint. It also schedules the view model's observe() to start 500 ms
 * later. The continue button opens the handover activity for the view model's sales case id.
 * findViews must run before any observer fires, because the view fields are lateinit.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.handover

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.handover.launchHandoverActivity

class HandoverCard(
    private val viewModel: HandoverCardViewModel
) : FlowCardView {

    override fun bindView(parentLayout: ViewGroup) {
        findViews(parentLayout)

        // The posted lambda runs on the main thread after bindView returns, so the observers below
        // are already registered when the first values arrive.
        parentLayout.postDelayed({ viewModel.observe() }, 500)

        (parentLayout.context as AppCompatActivity).apply {
            // The cast throws if the context is not an AppCompatActivity; the activity is the
            // lifecycle owner, so updates are delivered only while it is active.
            viewModel.isScannedItemsEmpty.observe(this) {
                if (it) handoverStateTextView.setText(parentLayout.context.getString(R.string.lets_scan))
                else handoverStateTextView.setText(parentLayout.context.getString(R.string.add_more_scan))
            }

            viewModel.serialScanNotRequiredLiveData.observe(this) {
                handoverStateTextView.setText(parentLayout.context.getString(R.string.no_items_to_scan))
                continueButton.setText(parentLayout.context.getString(R.string.handover_items))
            }

            // Each update sets the empty flag, the serial flag and then this flag, and setValue
            // dispatches synchronously, so the last text wins: a complete handover with items
            // shows all_scanned.
            viewModel.continueFlowLiveData.observe(this) {
                // GONE drops the button from the layout, while INVISIBLE keeps the hint's space.
                continueButton.visibility = if (it) View.GONE else View.VISIBLE
                nextStepTextView.visibility = if (it) View.INVISIBLE else View.VISIBLE
                if (it) handoverStateTextView.setText(parentLayout.context.getString(R.string.all_scanned))
            }
        }

        continueButton.setOnClickListener {
            parentLayout.context.launchHandoverActivity(viewModel.salesCaseId)
        }
    }

    /**
     * Reading these before findViews throws UninitializedPropertyAccessException.
     */
    private lateinit var continueButton: Button
    private lateinit var handoverStateTextView: TextView
    private lateinit var nextStepTextView: TextView

    private fun findViews(parentLayout: ViewGroup) {
        continueButton = parentLayout.findViewById(R.id.continueHandoverButton)
        handoverStateTextView = parentLayout.findViewById(R.id.handoverStateTextView)
        nextStepTextView = parentLayout.findViewById(R.id.nextStepTextView)
    }

    companion object {
        /**
         * Exposed as a static field so Java callers can read the layout id without the Companion
         * accessor.
         */
        @JvmField
        val cardLayoutId = R.layout.handover_card
    }
}
