/*
 * Loads the selected technician for one sales case and turns it into a card state. The state is
 * published through LiveData, and the card is reported to SalesFlowController as COMPLETE or
 * ACTIVE. The view calls init after subscribing, and each call runs one load. The two state types
 * map one-to-one to the controller statuses.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.technicianselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.TechnicianSelectionCardUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TechnicianSelectionCardViewModel(private val useCase: TechnicianSelectionCardUseCase, private val salesFlowController: SalesFlowController, private val tracker: Tracker, coroutineContext: CoroutineContext = Dispatchers.Main) : BaseViewModel(coroutineContext) {

    private val cardState = MutableLiveData<TechnicianCardState>()

    /**
     * Read once at construction; the view passes it when opening the selection screen.
     */
    val salesCaseId: LocalSalesCaseId = useCase.salesCaseId

    val technicianCardStateLiveData: LiveData<TechnicianCardState>
        get() = cardState

    fun init() {

        // Runs on the constructor's coroutine context, Main by default. LiveData.setValue must be
        // called on the main thread, so the value assignments below depend on it.
        launch {
            val selectedTechnician = useCase.getSelectedTechnician()
            // No saved selection means the card still awaits input and is marked ACTIVE in the
            // flow.
            if (selectedTechnician != null) {
                cardState.value = TechnicianCardState.Complete(selectedTechnician.fullName)
                salesFlowController.changeCardStatus(CardType.TECHNICIAN_SELECTION, SalesFlowController.CardStatus.COMPLETE)
            } else {
                cardState.value = TechnicianCardState.SelectTechnician
                salesFlowController.changeCardStatus(CardType.TECHNICIAN_SELECTION, SalesFlowController.CardStatus.ACTIVE)
            }
        }
    }

    /**
     * Complete carries the name to display. SelectTechnician has no data, so it is a single
     * object.
     */
    sealed class TechnicianCardState {

        class Complete(val fullName: String) : TechnicianCardState()

        object SelectTechnician : TechnicianCardState()
    }
}
