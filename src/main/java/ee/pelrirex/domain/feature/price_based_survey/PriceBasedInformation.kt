/*
 * Exposes whether a sales case still needs its price-based survey.
 */
package ee.pelrirex.domain.feature.price_based_survey

import ee.pelrirex.domain.feature.FeatureInformation

interface PriceBasedInformation : FeatureInformation {

    fun isPriceBasedSurveyNeeded(): Boolean
}
