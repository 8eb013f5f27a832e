/*
 * Koin definition function that builds a FlowCardViewFactoryImpl for one sales case, taking the
 * LocalSalesCaseId from the first call-time parameter.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.salesflow.cards.FlowCardViewFactory
import ee.pelrirex.paygeeapp.salesflow.cards.FlowCardViewFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlowCardViewFactoryDefinition : Function2<Scope, ParametersHolder, FlowCardViewFactory> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): FlowCardViewFactory {
        // The case id must be parameter 0; if it is missing or of another type, elementAt throws.
        val selectedCase: LocalSalesCaseId = parametersHolder.elementAt(0, LocalSalesCaseId::class)

        // The first argument is the controller that getSalesFlowController looks up for the
        // selected case; the other two are resolved by type from the scope.
        return FlowCardViewFactoryImpl(
            scope.getSalesFlowController(selectedCase),
            scope.get(),
            scope.get()
        )
    }
}
