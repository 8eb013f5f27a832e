/*
 * Shows each survey in a list row with its name and a done or not-done icon, and opens that survey
 * when the row is tapped; SurveyViewHolder holds the row views this adapter fills.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.paygeeapp.R

class SurveyAdapter(private val surveys: List<SurveyData>, private val inflater: LayoutInflater)
    : RecyclerView.Adapter<SurveyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val surveyView = inflater.inflate(R.layout.survey_row, parent, false)
        return SurveyViewHolder(surveyView)
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val surveyData = surveys[position]
        // The name goes through a formatted string resource, with the survey name as its argument.
        holder.surveyName.text = holder.surveyName.context.getString(R.string.product_survey, surveyData.surveyName)
        holder.setDoneIcon(surveyData)
        // The listener is set anew on each bind, so a recycled row opens the survey now at its
        // position; the row's context must be an Activity or the cast throws.
        holder.surveyRow.setOnClickListener {
            showPriceBasedSurvey(surveyData, it.context as Activity)
        }
    }

    override fun getItemCount() = surveys.size
}
