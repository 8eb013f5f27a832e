/*
 * Suspending contract for getting the survey data that a sales flow still needs.
 */
package ee.pelrirex.domain.salesflow.cards.pricebasedsurvey

import ee.pelrirex.domain.model.SurveyData

public interface PriceBasedSurveyUseCase {
    public suspend fun getNeededSurveys(): List<SurveyData>
}
