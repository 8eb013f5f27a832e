package ee.pelrirex.domain.feature.customer_photos

import ee.pelrirex.domain.feature.FeatureInformation
import ee.pelrirex.domain.feature.FeatureName

/**
 * The customer photos are asked for when the feature left its information for the sales case.
 */
fun Map<FeatureName, FeatureInformation>.isCustomerPhotosEnabled(): Boolean =
    containsKey(FeatureName.CUSTOMER_PHOTOS)
