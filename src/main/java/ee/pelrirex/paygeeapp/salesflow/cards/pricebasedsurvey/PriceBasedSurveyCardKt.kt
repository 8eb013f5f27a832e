/*
 * Opens the survey screen for a price-based survey as a sale survey, passing the survey's template
 * id and sales case id.
 */
@file:JvmName("PriceBasedSurveyCardKt")

package ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey

import android.app.Activity
import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.paygeeapp.survey.launchSurveyActivity

internal fun showPriceBasedSurvey(surveyData: SurveyData, activity: Activity) {
    activity.launchSurveyActivity(
        SurveyType.SALE,
        surveyData.templateId,
        surveyData.salesCaseId
    )
}
