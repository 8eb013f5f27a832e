/*
 * Koin module for the location area screen, whose ViewModel needs values supplied at runtime.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.locationarea.LocationAreaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val locationAreaModule = module {
    // Callers must pass both ids through parametersOf, customer id first and sales case id second,
    // because Koin destructures them by position; the sales case id picks the sales flow
    // controller.
    viewModel { (localCustomerId: LocalCustomerId, localSalesCaseId: LocalSalesCaseId) ->
        LocationAreaViewModel(
            useCase = get(),
            salesFlowController = getSalesFlowController(localSalesCaseId),
            customerId = localCustomerId,
            featureProvider = get(),
        )
    }
}
