/*
 * Drives the application-form card in the sales flow. bindView finds its three views and observes
 * the view model's card state, using the hosting activity as lifecycle owner, then asks the view
 * model to load. Each state sets the visibility and text of those views. Only the fill-survey
 * state shows the continue button, which launches a sale survey for the loaded template and sales
 * case.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.survey.launchSurveyActivity

class ApplicationFormCard(private val viewModel: ApplicationFormCardViewModel) : FlowCardView {
    private lateinit var continueButton: View
    private lateinit var nextStepTextView: View
    private lateinit var formStateTextView: TextView

    override fun bindView(parentLayout: ViewGroup) {
        continueButton = parentLayout.findViewById(R.id.continueFormButton)
        nextStepTextView = parentLayout.findViewById(R.id.nextStepTextView)
        formStateTextView = parentLayout.findViewById(R.id.formStateTextView)

        // The parent's context must be an AppCompatActivity or this cast throws; the observer
        // stops with that activity's lifecycle.
        viewModel.cardStatus.observe(parentLayout.context as AppCompatActivity, Observer {
            when {
                it == ApplicationFormCardState.Loading -> setCardLoading()
                it is ApplicationFormCardState.FillSurvey -> setCardFillSurvey(it.surveyData)
                it == ApplicationFormCardState.Complete -> setCardComplete()
            }
        })
        // Called after observing, so the card reacts to the Loading state and to the result that
        // loadData sets later.
        viewModel.loadData()
    }

    private fun setCardLoading() {
        continueButton.visibility = View.GONE
        nextStepTextView.visibility = View.VISIBLE

        formStateTextView.visibility = View.VISIBLE
        formStateTextView.text = formStateTextView.context.getString(R.string.lets_ask_questions)
    }

    private fun setCardFillSurvey(surveyData: SurveyData) {
        continueButton.visibility = View.VISIBLE
        nextStepTextView.visibility = View.VISIBLE

        formStateTextView.visibility = View.VISIBLE
        // The button's context must be an Activity, both for the cast and for starting the survey
        // screen.
        val activity = continueButton.context as Activity

        formStateTextView.text = activity.getString(R.string.lets_ask_questions)

        // The listener captures this survey data, and a later FillSurvey state replaces it with a
        // new listener.
        continueButton.setOnClickListener {
            val templateId = surveyData.templateId
            val salesCaseId = surveyData.salesCaseId
            activity.launchSurveyActivity(
                surveyType = SurveyType.SALE,
                templateId = templateId,
                salesCaseId = salesCaseId
            )
        }
    }

    /**
     * Hides both the button and the next-step hint, so only the completion text remains.
     */
    private fun setCardComplete() {
        continueButton.visibility = View.GONE
        nextStepTextView.visibility = View.GONE
        formStateTextView.run {
            visibility = View.VISIBLE
            text = context.getString(R.string.all_questions)
        }
    }

    companion object {
        /**
         * Layout resource for this card; bindView expects a parent inflated from it that holds the
         * three view IDs.
         */
        @LayoutRes
        const val cardLayoutId = R.layout.application_form_card
    }
}
