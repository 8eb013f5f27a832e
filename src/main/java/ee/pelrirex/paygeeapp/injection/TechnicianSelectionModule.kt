/*
 * Registers with Koin the technician selection view model, built for the LocalSalesCaseId that the
 * caller supplies.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.technicianselection.TechnicianSelectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val technicianSelectionModule = module() {
    // The same id goes both to getSalesFlowController and straight into the view model.
    viewModel { (id: LocalSalesCaseId) ->
        TechnicianSelectionViewModel(
            get(),
            getSalesFlowController(id),
            id
        )
    }
}
