/*
 * Declares with Koin how to build the sales case detail view model and its use case, with each
 * constructor argument resolved by type from the container when the definition is requested.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.salescasedetail.SalesCaseDetailUseCase
import ee.pelrirex.domain.salescasedetail.SalesCaseDetailUseCaseImpl
import ee.pelrirex.paygeeapp.salescasedetail.SalesCaseDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin lets these definitions replace same-typed ones from modules loaded earlier.
 */
internal val salesCaseDetailModule = module() {

    viewModel { SalesCaseDetailViewModel(get()) }

    // Being a factory, this builds a new SalesCaseDetailUseCaseImpl on every request, and each of
    // its seven arguments must have a matching definition loaded, or resolution fails at that
    // point.
    factory<SalesCaseDetailUseCase> {
        SalesCaseDetailUseCaseImpl(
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
