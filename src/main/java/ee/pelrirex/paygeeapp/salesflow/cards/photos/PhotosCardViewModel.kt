/*
 * Holds the state of one photo card. init copies the ids from the shared flow data, sets
 * allowSkip, and marks the card complete if the sales case already has the flag that matches the
 * card type. Completion updates cardStatus at once on the calling thread, while the controller and
 * use case calls run in a coroutine on the given context, which defaults to IO. init must run
 * before setPhotosComplete.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.photos

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.PhotosCardUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PhotosCardViewModel(
    private val useCase: PhotosCardUseCase,
    private val salesFlowController: SalesFlowController,
    private val flowData: FlowData,
    private val tracker: Tracker, coroutineContext: CoroutineContext = Dispatchers.IO
) : BaseViewModel(coroutineContext) {
    /**
     * If setPhotosComplete is called before init, reading this field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentCardType: CardType
    val cardStatus: MutableLiveData<SalesFlowController.CardStatus> = MutableLiveData()
    val allowSkip: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Both ids hold 0 until init copies the sales case's ids.
     */
    var salesCaseId: LocalSalesCaseId = LocalSalesCaseId(0)
    var customerId: LocalCustomerId = LocalCustomerId(0)

    fun init(cardType: CardType) {
        salesCaseId = flowData.salesCase.localSalesCaseId
        customerId = flowData.salesCase.localCustomerId

        currentCardType = cardType

        // For HANDOVER_PHOTOS this is false, and isSkipAllowed is not called because && stops
        // early.
        allowSkip.value =
            cardType == CardType.CUSTOMER_PHOTOS && useCase.isSkipAllowed()

        val salesCase = flowData.salesCase

        // Each type checks only its own flag, so a SECOND_CUSTOMER_PHOTOS card with only
        // isCustomerPhotoComplete set stays incomplete.
        if (currentCardType == CardType.CUSTOMER_PHOTOS && salesCase.isCustomerPhotoComplete ||
            currentCardType == CardType.SECOND_CUSTOMER_PHOTOS && salesCase.isSecondCustomerPhotoComplete ||
            currentCardType == CardType.HANDOVER_PHOTOS && salesCase.isHandoverPhotoComplete
        ) {
            setComplete(cardType)
        }
    }

    private fun setComplete(cardType: CardType) {
        // The status change is not awaited, so the observers see COMPLETE before the controller
        // call finishes.
        launch { salesFlowController.changeCardStatus(cardType, SalesFlowController.CardStatus.COMPLETE) }
        cardStatus.value = SalesFlowController.CardStatus.COMPLETE
    }

    fun setPhotosComplete() {
        launch {
            // The flag is written before the card status changes, in the same coroutine.
            useCase.setPhotosComplete(
                currentCardType,
                flowData.salesCase.localSalesCaseId,
                true
            )
            salesFlowController.changeCardStatus(currentCardType, SalesFlowController.CardStatus.COMPLETE)
        }
        // Tracking and the LiveData update run at once, without waiting for the coroutine.
        tracker.trackCardComplete(currentCardType.name)
        cardStatus.value = SalesFlowController.CardStatus.COMPLETE
    }
}
