/*
 * Koin definition function that binds the NewSaleViewModel interface to NewSaleViewModelImpl,
 * built with one dependency resolved by type from the scope, so callers see only the interface.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleViewModel
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewSaleViewModelFactory : Function2<Scope, ParametersHolder, NewSaleViewModel> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewSaleViewModel =
            NewSaleViewModelImpl(scope.get())
}
