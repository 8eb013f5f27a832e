/*
 * Computes once, at construction, whether any survey for the case is not done; later changes are
 * not seen, and an empty survey list yields false.
 */
package ee.pelrirex.domain.feature.price_based_survey

import ee.pelrirex.domain.model.LocalSalesCaseId

internal class PriceBasedInformationImpl(
    priceBasedSurveyHelper: PriceBasedSurveyHelper,
    salesCaseId: LocalSalesCaseId
) : PriceBasedInformation {

    private val surveysNeeded =
        priceBasedSurveyHelper.loadNeededSurveysForFlowData(salesCaseId).any { !it.done }

    override fun isPriceBasedSurveyNeeded(): Boolean = surveysNeeded
}
