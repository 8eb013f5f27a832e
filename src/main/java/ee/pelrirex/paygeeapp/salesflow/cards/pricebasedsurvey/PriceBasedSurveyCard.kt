/*
 * Shows one of three view groups on the card according to the state the view model publishes, and
 * lets the user start a sale survey. bindView must run first: it looks up every view, then
 * observes cardState, and each emitted state hides the other two groups and fills in the visible
 * one. A single survey gets a button that calls showPriceBasedSurvey, and several surveys are
 * listed through SurveyAdapter.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView

/**
 * Flow card displaying price-based surveys and allowing to fill them out.
 */
class PriceBasedSurveyCard(private val viewModel: PriceBasedSurveyCardViewModel) : FlowCardView {

    companion object {
        const val cardLayoutId: Int = R.layout.price_based_survey_card
    }

    /**
     * These are assigned only in bindView, so using them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var multipleSurveysGroup: View
    private lateinit var completeGroup: View
    private lateinit var singleSurveyGroup: View
    private lateinit var singleSurveyText: TextView
    private lateinit var surveysRecyclerView: RecyclerView
    private lateinit var fillOutSingleSurveyButton: View

    override fun bindView(parentLayout: ViewGroup) {
        multipleSurveysGroup = parentLayout.findViewById(R.id.multipleSurveysGroup)
        completeGroup = parentLayout.findViewById(R.id.completeGroup)
        singleSurveyGroup = parentLayout.findViewById(R.id.singleSurveyGroup)
        fillOutSingleSurveyButton = parentLayout.findViewById(R.id.fillOutSingleSurveyButton)
        singleSurveyText = parentLayout.findViewById(R.id.singleSurveyText)
        surveysRecyclerView = parentLayout.findViewById(R.id.surveysRecyclerView)
        // Without a layout manager the RecyclerView lays out no items, so the adapter set later
        // would show nothing.
        surveysRecyclerView.layoutManager = LinearLayoutManager(surveysRecyclerView.context)

        // The cast needs the layout's context to be an AppCompatActivity, or it throws
        // ClassCastException, and the observer is tied to that activity's lifecycle.
        viewModel.cardState.observe(parentLayout.context as AppCompatActivity) { cardState ->
            when {
                // Complete is a singleton object, so an equality check matches it, while the two
                // class states are matched by type.
                cardState == PriceBasedCardState.Complete -> setCardUiComplete()
                cardState is PriceBasedCardState.OneSurveyNeeded ->
                    setCardUiOneSurvey(cardState.surveyData)
                cardState is PriceBasedCardState.MultipleSurveysNeeded ->
                    setCardUiMultipleSurveys(cardState.surveys)
            }
        }
    }

    private fun setCardUiComplete() {
        singleSurveyGroup.visibility = View.GONE
        multipleSurveysGroup.visibility = View.GONE
        completeGroup.visibility = View.VISIBLE
    }

    private fun setCardUiOneSurvey(surveyData: SurveyData) {
        completeGroup.visibility = View.GONE
        singleSurveyGroup.visibility = View.VISIBLE
        multipleSurveysGroup.visibility = View.GONE
        singleSurveyText.text =
            singleSurveyText.context.getString(R.string.one_price_based_survey, surveyData.surveyName)

        // Setting a listener replaces the one from any earlier state, so the button always opens
        // the most recently emitted survey.
        fillOutSingleSurveyButton.setOnClickListener {
            showPriceBasedSurvey(surveyData, fillOutSingleSurveyButton.context as Activity)
        }
    }

    private fun setCardUiMultipleSurveys(surveys: List<SurveyData>) {
        completeGroup.visibility = View.GONE
        singleSurveyGroup.visibility = View.GONE
        multipleSurveysGroup.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(surveysRecyclerView.context)
        // A new adapter is built on every emission, so the list shows exactly the surveys of the
        // latest state.
        surveysRecyclerView.adapter = SurveyAdapter(surveys, inflater)
    }
}
