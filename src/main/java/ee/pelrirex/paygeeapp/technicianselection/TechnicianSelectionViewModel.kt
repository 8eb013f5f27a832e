/*
 * Runs the technician selection screen and publishes its progress through one LiveData. init loads
 * the technicians through the use case and emits either the list or an empty state.
 * saveTechnicianSelection stores the chosen contractor for this sales case and then updates the
 * technician card in the sales flow. Both methods set Loading before launching their coroutine, so
 * observers always see Loading first.
 */
package ee.pelrirex.paygeeapp.technicianselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.usecase.TechniciansUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TechnicianSelectionViewModel(
    private val useCase: TechniciansUseCase,
    private val salesFlowController: SalesFlowController,
    private val salesCaseId: LocalSalesCaseId,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    /**
     * Holds null until init or saveTechnicianSelection first runs.
     */
    private val technicianSelectionState = MutableLiveData<TechnicianSelectionState>()

    fun getTechnicianSelectionStateLiveData(): LiveData<TechnicianSelectionState> =
        technicianSelectionState

    fun init() {
        technicianSelectionState.value = TechnicianSelectionState.Loading
        launch {
            val technicians = useCase.getTechnicians()
            // An empty result maps to NoTechniciansAvailable, so ShowTechnicians never carries an
            // empty list.
            technicianSelectionState.value = if (technicians.isNotEmpty()) {
                TechnicianSelectionState.ShowTechnicians(technicians)
            } else {
                TechnicianSelectionState.NoTechniciansAvailable
            }
        }
    }

    fun saveTechnicianSelection(technician: Contractor) {
        technicianSelectionState.value = TechnicianSelectionState.Loading
        launch {
            useCase.saveTechnicianSelection(technician, salesCaseId)
            technicianSelectionState.value = TechnicianSelectionState.TechnicianSelected
            // This runs only after the save call returns, and after observers have already
            // received TechnicianSelected.
            salesFlowController.updateItem(CardType.TECHNICIAN_SELECTION)
        }
    }

    sealed class TechnicianSelectionState {
        object Loading : TechnicianSelectionState()
        object TechnicianSelected : TechnicianSelectionState()
        object NoTechniciansAvailable : TechnicianSelectionState()
        class ShowTechnicians(val technicians: List<Contractor>) : TechnicianSelectionState()
    }
}
