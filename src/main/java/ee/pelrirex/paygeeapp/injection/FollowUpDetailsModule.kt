/*
 * Declares the follow-up details screen's view model, which receives the use case through Koin,
 * and the use case built from seven injected dependencies.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.followupdetails.FollowUpDetailsUseCase
import ee.pelrirex.domain.followupdetails.FollowUpDetailsUseCaseImpl
import ee.pelrirex.paygeeapp.followupdetail.FollowUpDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val followUpDetailsModule = module {
    viewModel { FollowUpDetailsViewModel(get()) }
    // As a factory, each view model resolution gets a fresh use case instance rather than a shared
    // one.
    factory<FollowUpDetailsUseCase> {
        FollowUpDetailsUseCaseImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
