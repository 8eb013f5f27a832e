/*
 * Bundles the sales case, its customer, an optional location area and the current flow state. It
 * also holds extra information per feature name, which is empty by default.
 */
package ee.pelrirex.domain.model

import ee.pelrirex.domain.feature.FeatureInformation
import ee.pelrirex.domain.feature.FeatureName

data class FlowData(
    val salesCase: SalesCase,
    val customer: Customer,
    val locationArea: LocationArea?,
    val internalState: FlowState,
    val informationExtras: Map<FeatureName, FeatureInformation> = emptyMap()
)
