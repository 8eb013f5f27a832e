package ee.pelrirex.domain.feature.kyc_survey

import ee.pelrirex.domain.feature.FeatureInformation
import ee.pelrirex.domain.feature.FeatureName

/**
 * The KYC survey is asked for when the feature left its information for the sales case.
 */
fun Map<FeatureName, FeatureInformation>.isKycSurveyNeeded(): Boolean =
    containsKey(FeatureName.KYC_SURVEY)
