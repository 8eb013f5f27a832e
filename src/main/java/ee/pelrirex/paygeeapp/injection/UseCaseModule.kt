/*
 * Registers the domain use cases with Koin so that callers can request them by type. Each factory
 * builds a new instance on every request. Each get() is resolved at that moment from definitions
 * in other modules, so a missing binding shows up as an error when that use case is requested.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.myteam.TeamAgentFollowUpsUseCase
import ee.pelrirex.domain.myteam.TeamAgentFollowUpsUseCaseImpl
import ee.pelrirex.domain.products.FetchSurveyTemplatesUseCase
import ee.pelrirex.domain.products.FetchSurveyTemplatesUseCaseImpl
import ee.pelrirex.domain.products.GetSalesProductLinesUseCase
import ee.pelrirex.domain.products.GetSalesProductLinesUseCaseImpl
import ee.pelrirex.domain.usecase.ChooseLocationAreaUseCase
import ee.pelrirex.domain.usecase.ChooseLocationAreaUseCaseImpl
import ee.pelrirex.domain.usecase.GetCategoriesUseCase
import ee.pelrirex.domain.usecase.GetCategoriesUseCaseImpl
import ee.pelrirex.domain.usecase.GetLeadsUseCase
import ee.pelrirex.domain.usecase.GetLeadsUseCaseImpl
import ee.pelrirex.domain.usecase.GetLocationAreasUseCase
import ee.pelrirex.domain.usecase.GetLocationAreasUseCaseImpl
import ee.pelrirex.domain.usecase.GetProductsUseCase
import ee.pelrirex.domain.usecase.SyncSalesCasesAndCustomersUseCase
import ee.pelrirex.domain.usecase.TeamContractorUseCaseImpl
import ee.pelrirex.domain.usecase.TeamContractorsUseCase
import ee.pelrirex.domain.usecase.TechniciansUseCase
import ee.pelrirex.domain.usecase.TechniciansUseCaseImpl
import org.koin.dsl.module

val useCaseModule = module(createdAtStart = true) {
    // Bound only under its concrete class, so callers must request GetProductsUseCase itself; the
    // same holds for SyncSalesCasesAndCustomersUseCase.
    factory { GetProductsUseCase(get()) }
    // The type argument binds the implementation to the interface; without it, a request for the
    // interface would find no definition.
    factory<GetSalesProductLinesUseCase> { GetSalesProductLinesUseCaseImpl(get(), get(), get()) }
    factory<FetchSurveyTemplatesUseCase> { FetchSurveyTemplatesUseCaseImpl(get(), get(), get()) }
    factory { SyncSalesCasesAndCustomersUseCase(get()) }
    factory<ChooseLocationAreaUseCase> { ChooseLocationAreaUseCaseImpl(get(), get(), get()) }
    factory<GetLocationAreasUseCase> { GetLocationAreasUseCaseImpl(get(), get()) }
    factory<GetCategoriesUseCase> { GetCategoriesUseCaseImpl(get()) }
    factory<GetLeadsUseCase> {
        GetLeadsUseCaseImpl(
            get()
        )
    }
    factory<TechniciansUseCase> {
        TechniciansUseCaseImpl(get(), get())
    }
    factory<TeamContractorsUseCase> {
        TeamContractorUseCaseImpl(get(), get())
    }
    // Each get() takes its type from the matching constructor parameter, so the number of get()
    // calls must track the constructor's parameter list.
    factory<TeamAgentFollowUpsUseCase> {
        TeamAgentFollowUpsUseCaseImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
