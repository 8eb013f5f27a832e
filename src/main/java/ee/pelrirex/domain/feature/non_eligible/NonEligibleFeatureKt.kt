package ee.pelrirex.domain.feature.non_eligible

import ee.pelrirex.domain.feature.FeatureInformation
import ee.pelrirex.domain.feature.FeatureName

/**
 * Without information from the feature the customer counts as eligible.
 */
fun Map<FeatureName, FeatureInformation>.isCustomerEligible(): Boolean =
    (get(FeatureName.NON_ELIGIBLE) as? NonEligibleInformation)?.isCustomerEligible() ?: true
