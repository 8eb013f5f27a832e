package ee.pelrirex.domain.feature

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.CardType

interface FeatureProvider {
    /**
     * True when every one of the given features is enabled.
     */
    fun checkIfEnabled(vararg featureNames: FeatureName): Boolean

    fun isDisabled(cardType: CardType, flowData: FlowData): Boolean

    fun getFeature(featureName: FeatureName): Feature?

    /**
     * The category contexts that the enabled features need.
     */
    fun getEnabledFeatureContexts(): List<FeatureContext>
}

data class FeatureContext(val context: String)
