/*
 * Koin definition that wraps a caller-supplied FlowData in a LocationAreaCardUseCase and takes
 * nothing from the scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.LocationAreaCardUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowLocationAreaCardFactory : Function2<Scope, ParametersHolder, LocationAreaCardUseCase> {
    /**
     * Requires a FlowData at parameter index 0.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationAreaCardUseCase(
        params.elementAt<FlowData>(0, FlowData::class)
    )
}
