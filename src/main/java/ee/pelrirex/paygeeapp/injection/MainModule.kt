/*
 * Koin module for the main drawer and the my sales, new sale, search and my leads features. Use
 * cases and controllers are factories, giving a new instance per request, while screen models are
 * ViewModel bindings.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.main.DrawerInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ee.pelrirex.paygeeapp.mysales.MySalesViewModel
import ee.pelrirex.domain.mysales.MySalesUseCase
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleController
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleUseCase
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleViewModel
import ee.pelrirex.domain.mysales.SearchUseCase
import ee.pelrirex.paygeeapp.mysales.search.SearchViewModel
import ee.pelrirex.domain.myleads.MyLeadsUseCase
import ee.pelrirex.paygeeapp.myleads.MyLeadsViewModel

val mainModule = module {
    viewModel {
        DrawerInfoViewModel(
            getUserUseCase = get(),
            configUseCase = get(),
            featureProvider = get()
        )
    }
    // These bindings pass definition lambdas instead of inline blocks. Koin runs a definition only
    // when an instance is requested, so the order of declarations here does not matter.
    viewModel<MySalesViewModel>(definition = MySalesViewModelFactory)
    factory<MySalesUseCase>(definition = MySalesUseCaseDefinition)
    factory<NewSaleController>(definition = NewSaleControllerFactory)
    factory<NewSaleUseCase>(definition = NewSaleUseCaseFactory)
    viewModel<NewSaleViewModel>(definition = NewSaleViewModelFactory)
    factory<SearchUseCase>(definition = SearchUseCaseDefinition)
    viewModel<SearchViewModel>(definition = SearchViewModelFactory)
    factory<MyLeadsUseCase>(definition = MyLeadsUseCaseDefinition)
    viewModel<MyLeadsViewModel>(definition = MyLeadsViewModelDefinition)
}
