/*
 * Backs the sale-completed card: setCompleteStatus records the card as complete in the sales flow
 * controller and then reports it to the tracker, while finishSaleFlow closes the whole sales case.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.completed

import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SaleCompletedViewModel(
        private val salesFlowController: SalesFlowController,
        private val tracker: Tracker,
        context: CoroutineContext = Dispatchers.Main
) : BaseViewModel(context) {

    fun finishSaleFlow() {
        salesFlowController.completeSalesCase(CardType.SALE_COMPLETED, SalesFlowController.CardStatus.COMPLETE)
    }

    fun setCompleteStatus() {
        launch {
            salesFlowController.changeCardStatus(
                    CardType.SALE_COMPLETED,
                    SalesFlowController.CardStatus.COMPLETE
            )
            // Runs after changeCardStatus in the same coroutine, so tracking always follows the
            // status change; the enum name is the tracked key.
            tracker.trackCardComplete(CardType.SALE_COMPLETED.name)
        }
    }
}
