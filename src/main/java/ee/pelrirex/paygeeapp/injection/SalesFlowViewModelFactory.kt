/*
 * Koin definition function that builds a SalesFlowViewModel from one dependency resolved by type
 * from the calling scope, ignoring any parameters passed in.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.salesflow.SalesFlowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowViewModelFactory : Function2<Scope, ParametersHolder, SalesFlowViewModel> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SalesFlowViewModel {

        return SalesFlowViewModel(
            scope.get()
        )
    }
}
