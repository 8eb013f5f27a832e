/*
 * Loads the order card's data through the use case and publishes it and its derived flags to
 * observers through LiveData. It also reports completion to the flow controller and the tracker.
 * Continuing or removing an item calls the use case, and on success either reloads the card data
 * or asks the controller to update both order card types.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.order

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.OrderCardData
import ee.pelrirex.domain.salesflow.OrderCardUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.usecase.GetUserUseCase
import ee.pelrirex.domain.util.NetworkChecker
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderCardViewModel(
    private val useCase: OrderCardUseCase,
    private val salesFlowController: SalesFlowController,
    private val getUserUseCase: GetUserUseCase,
    private val networkChecker: NetworkChecker,
    private val tracker: Tracker,
    context: CoroutineContext = Dispatchers.Main
) : BaseViewModel(context) {

    val isOrderNotEmptyLiveData = MutableLiveData<Boolean>()
    val orderCardDataLiveData = MutableLiveData<OrderCardData>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val showWarningLiveData = MutableLiveData<Boolean>()
    val continueFlowLiveData = MutableLiveData<Boolean>()
    val noRequiredCollateral = MutableLiveData<Boolean>()

    /**
     * The loading flag is set true before the coroutine starts and false only after every other
     * LiveData has been set.
     */
    fun getOrderCardData() {
        loadingLiveData.value = true
        launch {
            val data = useCase.getItems()
            setCardComplete(data)
            val isNotEmpty = data.items.isNotEmpty()
            isOrderNotEmptyLiveData.value = isNotEmpty
            // Continue is offered only for a non-empty, incomplete order: two items with
            // isComplete false gives true, while an empty order gives false.
            continueFlowLiveData.value = isNotEmpty && !data.isComplete
            orderCardDataLiveData.value = data
            loadingLiveData.value = false
        }
    }

    fun verifyCollateralIsRequested() {
        launch {
            // A Left result leaves noRequiredCollateral unchanged, so observers keep its previous
            // value.
            when (val result = useCase.checkRequiredCollateral()) {
                is Either.Right -> noRequiredCollateral.value = result.value
                is Either.Left<ErrorReason> -> {
                    // Errors are ignored here
                }
            }
        }
    }

    fun continueClicked() {
        launch {
            val result = useCase.updateOrder()

            // Only a non-null success value triggers the reload.
            if (result.getOrNull() != null) {
                getOrderCardData()
            }
        }
    }

    fun removeProductItem(orderCardItem: Triple<SalesPrice, SalesProduct, Amount>) {
        launch {
            // The Triple holds the price first and the product second, and the use case takes them
            // in reverse order.
            val result = useCase.removeOrderItem(
                orderCardItem.second,
                orderCardItem.first
            )

            if (result.getOrNull() != null) {
                // On success, both the regular and the non-eligible order card are told to update.
                salesFlowController.updateItem(CardType.ORDER)
                salesFlowController.updateItem(CardType.CUSTOMER_NON_ELIGIBLE_ORDER)
            }
        }
    }

    private fun setCardComplete(orderCardData: OrderCardData) {
        if (!orderCardData.isComplete) return

        // A second order marks the non-eligible card instead of the regular one.
        val type = if (orderCardData.isSecondOrder) CardType.CUSTOMER_NON_ELIGIBLE_ORDER else CardType.ORDER

        launch {
            salesFlowController.changeCardStatus(
                type,
                SalesFlowController.CardStatus.COMPLETE
            )
        }

        // Tracking runs right away, without waiting for the launched status change.
        tracker.trackCardComplete(type.name)
    }

}
