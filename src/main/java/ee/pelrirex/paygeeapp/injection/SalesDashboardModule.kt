/*
 * Declares with Koin how to build the web view view model and the header use case, with their
 * arguments resolved by type from the container.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.salesdashboard.WebViewHeaderUseCase
import ee.pelrirex.domain.salesdashboard.WebViewHeaderUseCaseImpl
import ee.pelrirex.paygeeapp.salesdashboard.WebviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val salesDashboardModule = module() {
    viewModel {
        WebviewViewModel(
            get(),
            get(),
            get()
        )
    }

    // Declared as a single, one WebViewHeaderUseCaseImpl is created on first request and shared by
    // every later request.
    single<WebViewHeaderUseCase> {
        WebViewHeaderUseCaseImpl(
            get(),
            get()
        )
    }
}
