/*
 * Turns the handover use case's update stream into LiveData for the card. observe() starts one
 * collection in a coroutine. A Left result marks the card ERROR. A Right pair of handover and
 * serial-scan-required flag updates the empty flag, the serial-scan signal and the continue flag,
 * and it completes the card when the handover is complete. Calling observe() again starts another
 * collection. The Main default matters because the LiveData value setter must run on the main
 * thread.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.handover

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.HandoverCardUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HandoverCardViewModel(
    private val useCase: HandoverCardUseCase,
    private val salesFlowController: SalesFlowController,
    private val tracker: Tracker,
    context: CoroutineContext = Dispatchers.Main
) : BaseViewModel(context) {

    val cardStatus = MutableLiveData<SalesFlowController.CardStatus>()
    val isScannedItemsEmpty = MutableLiveData<Boolean>()
    val continueFlowLiveData = MutableLiveData<Boolean>()
    val serialScanNotRequiredLiveData = MutableLiveData<Unit>()

    fun observe() {
        launch {
            useCase.observe {
                when (it) {
                    is Either.Left -> cardStatus.value = SalesFlowController.CardStatus.ERROR
                    is Either.Right -> {
                        val handover = it.value.first
                        val isSerialScanRequired = it.value.second

                        isScannedItemsEmpty.value = handover.outgoingItems.isEmpty()

                        if (isSerialScanRequired.not()) {
                            // Unit carries no data; each emission without a serial-scan
                            // requirement re-signals the card.
                            serialScanNotRequiredLiveData.value = Unit
                        }

                        // A complete handover with no outgoing items gives false, so the continue
                        // button stays visible.
                        continueFlowLiveData.value = !handover.outgoingItems.isEmpty() && handover.isComplete

                        // This runs on every complete emission, so the controller, cardStatus and
                        // tracker can be called repeatedly.
                        if (handover.isComplete) {
                            setCardComplete()
                        }
                    }
                }
            }
        }
    }

    /**
     * Read through the use case each time rather than cached.
     */
    val salesCaseId: LocalSalesCaseId
        get() = useCase.salesCaseId

    private fun setCardComplete() {
        // The controller call runs in its own coroutine, so cardStatus and tracking update without
        // waiting for it.
        launch { salesFlowController.changeCardStatus(CardType.HANDOVER, SalesFlowController.CardStatus.COMPLETE) }
        cardStatus.value = SalesFlowController.CardStatus.COMPLETE
        tracker.trackCardComplete(CardType.HANDOVER.name)
    }
}
