/*
 * Loads the surveys still needed for the current sales case by passing the local sales case id
 * from the injected flow data to the survey helper. The flow data's salesCase is read on each
 * call, not captured when the object is built.
 */
package ee.pelrirex.domain.salesflow.cards.pricebasedsurvey

import ee.pelrirex.domain.feature.price_based_survey.PriceBasedSurveyHelper
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.SurveyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class PriceBasedSurveyUseCaseImpl(
    private val surveyHelper: PriceBasedSurveyHelper,
    private val flowData: FlowData,
) : PriceBasedSurveyUseCase {
    override suspend fun getNeededSurveys(): List<SurveyData> {
        // The helper call runs on the IO dispatcher, so a caller on the main thread is not blocked
        // while it loads.
        return withContext(Dispatchers.IO) {
            surveyHelper.loadNeededSurveysForFlowData(flowData.salesCase.localSalesCaseId)
        }
    }
}
