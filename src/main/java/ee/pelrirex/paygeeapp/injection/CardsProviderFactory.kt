/*
 * Koin definition function that builds a CardsProviderImpl, resolving its one constructor argument
 * by type from the calling scope; the parameters holder goes unused.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.salesflow.CardsProvider
import ee.pelrirex.domain.salesflow.CardsProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardsProviderFactory : Function2<Scope, ParametersHolder, CardsProvider> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardsProvider =
        CardsProviderImpl(scope.get())
}
