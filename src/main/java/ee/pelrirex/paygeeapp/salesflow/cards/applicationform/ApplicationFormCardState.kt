/*
 * Possible states of the application-form card: loading, waiting for a survey with its data, or
 * complete.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

import ee.pelrirex.domain.model.SurveyData

sealed class ApplicationFormCardState {
    class FillSurvey(val surveyData: SurveyData) : ApplicationFormCardState()
    object Complete : ApplicationFormCardState()
    object Loading : ApplicationFormCardState()
}
