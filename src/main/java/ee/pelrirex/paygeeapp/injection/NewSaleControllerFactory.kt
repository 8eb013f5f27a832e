/*
 * Koin definition function that builds a NewSaleController from two dependencies, each resolved by
 * type from the calling scope; call-time parameters are not read.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewSaleControllerFactory : Function2<Scope, ParametersHolder, NewSaleController> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewSaleController =
            NewSaleController(scope.get(), scope.get())
}
