/*
 * Reads the survey flag from a feature-information map; a missing entry, or an entry of another
 * type, yields false.
 */
@file:JvmName("PriceBasedSurveyFeatureKt")

package ee.pelrirex.domain.feature.price_based_survey

import ee.pelrirex.domain.feature.FeatureInformation
import ee.pelrirex.domain.feature.FeatureName

fun Map<FeatureName, FeatureInformation>.isPriceBasedSurveyNeeded() =
    (get(FeatureName.PRICE_BASED_SURVEY) as? PriceBasedInformation)?.isPriceBasedSurveyNeeded()
        ?: false
