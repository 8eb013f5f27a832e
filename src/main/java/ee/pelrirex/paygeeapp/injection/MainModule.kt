package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.main.DrawerInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainModule = module {
    // Bound to the requesting ViewModelStoreOwner, so configuration changes reuse the same
    // instance.
    viewModel {
        DrawerInfoViewModel(
            getUserUseCase = get(),
            configUseCase = get(),
            featureProvider = get()
        )
    }
}
