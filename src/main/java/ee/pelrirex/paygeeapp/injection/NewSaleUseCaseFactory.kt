/*
 * Koin definition function that supplies NewSaleUseCase as a NewSaleUseCaseImpl, whose three
 * constructor arguments are resolved by their declared types from the scope; parameters go unused.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleUseCase
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewSaleUseCaseFactory : Function2<Scope, ParametersHolder, NewSaleUseCase> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewSaleUseCase =
        NewSaleUseCaseImpl(scope.get(), scope.get(), scope.get())
}
