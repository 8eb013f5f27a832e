/*
 * Builds a MyLeadsViewModel for Koin from one dependency resolved in the scope, ignoring lookup
 * parameters.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.myleads.MyLeadsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyLeadsViewModelDefinition :
    Function2<Scope, ParametersHolder, MyLeadsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MyLeadsViewModel {
        return MyLeadsViewModel(scope.get())
    }
}
