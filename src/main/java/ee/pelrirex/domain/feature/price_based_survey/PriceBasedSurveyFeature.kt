/*
 * Registers the price-based survey feature and builds its per-case information object from the
 * shared survey helper.
 */
package ee.pelrirex.domain.feature.price_based_survey

import ee.pelrirex.domain.feature.Feature
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType

internal class PriceBasedSurveyFeature(
    private val surveyHelper: PriceBasedSurveyHelper
) : Feature {

    override val name: FeatureName = FeatureName.PRICE_BASED_SURVEY
    override val isEnabled = true

    /**
     * Because isEnabled is fixed to true, this returns false for every card, including
     * PRICE_BASED_SURVEY.
     */
    override fun isCardDisabled(cardType: CardType, flowData: FlowData): Boolean =
        listOf(CardType.PRICE_BASED_SURVEY).contains(cardType) && !isEnabled

    /**
     * Each call creates a new information object, which queries the helper at once.
     */
    override fun getFeatureInformation(salesCaseId: LocalSalesCaseId): PriceBasedInformationImpl =
        PriceBasedInformationImpl(surveyHelper, salesCaseId)
}
