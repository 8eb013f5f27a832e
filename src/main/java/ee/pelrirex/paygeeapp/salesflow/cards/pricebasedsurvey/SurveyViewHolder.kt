/*
 * Keeps a survey row's name text and check icon, looked up once when the row is created, and
 * switches the icon by the survey's done flag.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.paygeeapp.R

class SurveyViewHolder(val surveyRow: View) : RecyclerView.ViewHolder(surveyRow) {
    val surveyName: TextView = surveyRow.findViewById(R.id.surveyName)
    val doneIcon: ImageView = surveyRow.findViewById(R.id.checkmarkImage)

    /**
     * Both branches set an image, so a recycled row never keeps the previous survey's icon.
     */
    fun setDoneIcon(survey: SurveyData) {
        doneIcon.setImageResource(
            if (survey.done) R.drawable.outline_check_circle_24 else R.drawable.ic_unchecked_circle
        )
    }
}
