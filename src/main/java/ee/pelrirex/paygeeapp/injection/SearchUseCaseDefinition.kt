/*
 * Builds SearchUseCaseImpl for Koin and exposes it as SearchUseCase.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.mysales.SearchUseCase
import ee.pelrirex.domain.mysales.SearchUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchUseCaseDefinition : Function2<Scope, ParametersHolder, SearchUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): SearchUseCase {
        // Each of the three gets resolves by the type of the matching constructor parameter.
        return SearchUseCaseImpl(scope.get(), scope.get(), scope.get())
    }
}
