package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.mytransactions.MyTransactionsUseCase
import ee.pelrirex.domain.mytransactions.MyTransactionsUseCaseImpl
import ee.pelrirex.paygeeapp.mytransactions.MyTransactionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin lets these definitions replace any already declared for the same types, instead
 * of failing at startup.
 */
val myTransactionsModule = module() {

    viewModel {
        MyTransactionsViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    single<MyTransactionsUseCase> {
        MyTransactionsUseCaseImpl(
            get(),
            get(),
            get()
        )
    }

}
