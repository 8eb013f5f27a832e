/*
 * Registers the portfolio health view models and use cases with Koin. The first two view models
 * get their dependencies through inline get() calls. The last four entries pass named definition
 * values instead of inline lambdas.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpsViewModel
import ee.pelrirex.paygeeapp.loanworkoutcases.PortfolioHealthStatsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.domain.portfoliohealth.MarkAsCalledUsCase
import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpNumbersDialogViewModel
import ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation.LocationGroupedFollowUpViewModel

val portfolioHealthModule = module {
    viewModel {
        // Each get() is resolved by parameter type when the view model is created, and fails there
        // if no loaded module declares that type.
        FollowUpsViewModel(
            get(),
            get(),
        )
    }

    viewModel {
        PortfolioHealthStatsViewModel(
            get(),
            get(),
            get(),
        )
    }

    // A factory gives a new instance on every resolution.
    factory<PortfolioHealthUseCase>(definition = PortfolioHealthUseCaseDefinition)
    factory<MarkAsCalledUsCase>(definition = MarkAsCalledUsCaseDefinition)
    viewModel<FollowUpNumbersDialogViewModel>(definition = FollowUpNumbersDialogViewModelDefinition)
    viewModel<LocationGroupedFollowUpViewModel>(definition = LocationGroupedFollowUpViewModelDefinition)
}
