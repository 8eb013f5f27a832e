/*
 * Registers Koin definitions for the sub-portfolio list and detail screens. Each view model gets
 * its use case plus the user data storage, and each use case is built from repositories and app
 * data storage pulled from the same graph. Resolution runs from view model to use case to
 * repositories when a screen asks for its view model.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SubPortfolioRepository
import ee.pelrirex.domain.repository.SurveyRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.subportfolio.SubPortfolioUseCase
import ee.pelrirex.domain.subportfolio.SubPortfolioUseCaseImpl
import ee.pelrirex.domain.subportfoliodetail.SubPortfolioDetailUseCase
import ee.pelrirex.domain.subportfoliodetail.SubPortfolioDetailUseCaseImpl
import ee.pelrirex.paygeeapp.subportfolio.SubPortfolioViewModel
import ee.pelrirex.paygeeapp.subportfoliodetail.SubPortfolioDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subPortfolioModule = module(createdAtStart = true) {
    // A factory builds a new use case on every get, so the two view models never share one, and a
    // missing repository definition makes get throw at that moment.
    factory<SubPortfolioUseCase> {
        SubPortfolioUseCaseImpl(
            get<SubPortfolioRepository>(),
            get<CustomersRepository>(),
            get<SurveyRepository>(),
            get<AppDataStorage>()
        )
    }

    factory<SubPortfolioDetailUseCase> {
        SubPortfolioDetailUseCaseImpl(
            get<LoanWorkoutCasesRepository>(),
            get<SubPortfolioRepository>(),
            get<SalesCasesRepository>(),
            get<CatalogRepository>(),
            get<UserRepository>(),
            get<AppDataStorage>(),
            get<CustomersRepository>(),
            get<LocationAreasRepository>()
        )
    }

    // viewModel keeps the instance per ViewModelStoreOwner, so it survives configuration changes
    // while its use case still comes from the factory.
    viewModel {
        SubPortfolioViewModel(
            get<SubPortfolioUseCase>(),
            get<UserDataStorage>()
        )
    }

    viewModel {
        SubPortfolioDetailViewModel(
            get<SubPortfolioDetailUseCase>(),
            get<UserDataStorage>()
        )
    }
}
