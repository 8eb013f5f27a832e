/*
 * Koin definitions for the my-stocks screens: both view models come from factories, so each
 * injection gets a new instance, while one shared MyStocksUseCaseImpl, built from repositories
 * bound in other modules, serves them both.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.mystocks.MyStocksUseCase
import ee.pelrirex.domain.mystocks.MyStocksUseCaseImpl
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.paygeeapp.mystocks.ComponentItemsViewModel
import ee.pelrirex.paygeeapp.mystocks.MyStocksViewModel
import org.koin.dsl.module

val myStocksModule =
    module() {
        factory {
            MyStocksViewModel(get<MyStocksUseCase>())
        }

        single<MyStocksUseCase> {
            MyStocksUseCaseImpl(
                userRepo = get<UserRepository>(),
                flowDataRepository = get<FlowDataRepository>(),
            )
        }

        // The StockId is not in the graph: callers must pass it as a parameter when resolving, or
        // Koin cannot build this view model.
        factory { (id: StockId) -> ComponentItemsViewModel(id, get<MyStocksUseCase>()) }
    }
