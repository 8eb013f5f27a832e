/*
 * Supplies the surveys that a sales case's order items require, each with its completion state.
 */
package ee.pelrirex.domain.feature.price_based_survey

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SurveyData

interface PriceBasedSurveyHelper {

    fun loadNeededSurveysForFlowData(salesCaseId: LocalSalesCaseId): List<SurveyData>
}
