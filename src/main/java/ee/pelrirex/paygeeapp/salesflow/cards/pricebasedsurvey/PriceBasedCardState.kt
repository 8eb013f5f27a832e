/*
 * The three states the price-based survey card can show: nothing left to fill out, one survey
 * pending, or several pending.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey

import ee.pelrirex.domain.model.SurveyData

sealed class PriceBasedCardState {
    object Complete : PriceBasedCardState()
    class OneSurveyNeeded(val surveyData: SurveyData): PriceBasedCardState()
    class MultipleSurveysNeeded(val surveys: List<SurveyData>) : PriceBasedCardState()
}
