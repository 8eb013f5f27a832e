/*
 * Koin definition function that builds a SearchViewModel, resolving its one constructor argument
 * by type from the calling scope and ignoring parameters.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.mysales.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchViewModelFactory : Function2<Scope, ParametersHolder, SearchViewModel> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchViewModel {
        return SearchViewModel(scope.get())
    }
}
