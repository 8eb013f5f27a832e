package ee.pelrirex.domain.feature

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType

/**
 * A feature switched on for the instance. The provider holds only the features whose flag is on.
 */
interface Feature {
    val name: FeatureName
    val isEnabled: Boolean

    fun isCardDisabled(cardType: CardType, flowData: FlowData): Boolean = false

    fun getFeatureInformation(salesCaseId: LocalSalesCaseId): FeatureInformation? = null
}

/**
 * A missing feature counts as disabled.
 */
fun Feature?.isDisabled(): Boolean = this?.isEnabled != true
