/*
 * Drives a sales flow screen by loading or creating a sales case's flow data through the use case,
 * then wiring a SalesFlowController whose callbacks are relayed into LiveData fields for the UI.
 * initFlowData sets salesCaseId. The callbacks registered by initCardData fetch flow data again by
 * that id on each card-list or item update. Customer data is republished only when the fetched
 * order is complete and the customer changed. Clearing the view model asks the use case to clean
 * up the current case and closes the stored Koin scope.
 */
package ee.pelrirex.paygeeapp.salesflow

import androidx.lifecycle.MutableLiveData
import arrow.core.Either.Left
import arrow.core.Either.Right
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.Card
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.GetFlowDataUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope

class SalesFlowViewModel(
    private val useCase: GetFlowDataUseCase
) : BaseViewModel() {

    /**
     * Set only by initCardData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var salesFlowController: SalesFlowController
    /**
     * Kept so onCleared can close the scope handed in with the controller; it stays null until
     * initCardData runs.
     */
    private var scope: Scope? = null

    val cards = MutableLiveData<Pair<List<Card>, FlowData>>()
    val jumpToIndex = MutableLiveData<Int>()
    val saleCompleted = MutableLiveData<Boolean>()
    val customerLiveData = MutableLiveData<Customer>()
    val errorLiveData = MutableLiveData<Result.Error.GenericError>()
    val flowDataInitialized = MutableLiveData<FlowData>()
    val cardDataInitialized = MutableLiveData<Boolean>()
    val itemUpdateLiveData = MutableLiveData<Pair<List<CardType>, FlowData>>()

    /**
     * Stays invalid until an existing case is opened or a new one is created, and is read by every
     * controller callback and by cleanup.
     */
    var salesCaseId = LocalSalesCaseId.invalid()

    // An invalid sales case id starts a new sales case for the customer
    fun initFlowData(salesCaseId: LocalSalesCaseId, customerId: LocalCustomerId?) {
        launch {
            if (salesCaseId != LocalSalesCaseId.invalid()) {
                startWithExistingSalesCase(salesCaseId)
            } else {
                createNewSalesCase(customerId)
            }
        }
    }

    /**
     * The controller callbacks are registered before cardDataInitialized is set, so observers of
     * that flag see a wired controller.
     */
    fun initCardData(controller: SalesFlowController, salesScope: Scope) {
        scope = salesScope
        salesFlowController = controller
        activateSalesFlowController()
        cardDataInitialized.value = true
    }

    private suspend fun createNewSalesCase(customerId: LocalCustomerId?) =
        when (val result = useCase.createFlowData(customerId)) {
            is Right -> {
                // Storing the new id lets later controller callbacks and onCleared address the
                // created case.
                salesCaseId = result.value.salesCase.localSalesCaseId
                flowDataInitialized.value = result.value
            }
            is Left -> handleFlowDataLoadingError(result.value)
        }

    private suspend fun startWithExistingSalesCase(salesCaseId: LocalSalesCaseId) {
        // Set before the lookup, so the id is kept even when loading fails.
        this.salesCaseId = salesCaseId
        val result = useCase.getFlowDataById(salesCaseId)
        return when (result) {
            is Right -> {
                flowDataInitialized.value = result.value
            }
            is Left -> handleFlowDataLoadingError(result.value)
        }
    }

    private fun activateSalesFlowController() {
        salesFlowController.apply {
            observeJumpToIndex {
                jumpToIndex.value = it
                return@observeJumpToIndex
            }
            // Each new card list triggers a fresh read of the flow data, so the cards are paired
            // with current data rather than the copy from initFlowData.
            observeCardList { cardList ->
                launch {
                    when (val result = useCase.getFlowDataById(salesCaseId)) {
                        is Right -> {
                            result.value.also {
                                updateCustomerData(it)
                                cards.value = cardList to it
                            }
                        }
                        is Left -> handleFlowDataLoadingError(result.value)
                    }
                }
            }
            observeSaleCompleted {
                saleCompleted.value = true
            }
            // Does the same refetch as for card lists, but sends only the changed card types to
            // the UI.
            observeItemUpdate { typesToUpdate ->
                launch {
                    when (val result = useCase.getFlowDataById(salesCaseId)) {
                        is Right -> {
                            result.value.also {
                                updateCustomerData(it)
                                itemUpdateLiveData.value = typesToUpdate to it
                            }
                        }
                        is Left -> handleFlowDataLoadingError(result.value)
                    }
                }
            }
            // Loading starts only after every callback is registered, so the callbacks are in
            // place when results arrive.
            launch {
                loadCards()
            }
        }
    }

    // Every loading error is shown as the generic error message
    private fun handleFlowDataLoadingError(left: ErrorReason) {
        errorLiveData.value =
            Result.Error.GenericError(titleId = R.string.generic_error)
    }

    private fun updateCustomerData(returnData: FlowData) {
        // For example, a complete order whose customer equals the current value posts nothing, and
        // an incomplete order never updates the customer.
        if (returnData.salesCase.order.isComplete && customerLiveData.value != returnData.customer) {
            customerLiveData.value = returnData.customer
        }
    }

    override fun onCleared() {
        // Cleanup uses whatever salesCaseId is current, which is still the invalid id if no case
        // was loaded or created.
        deleteIncompleteFlowData()
        scope?.close()
        super.onCleared()
    }

    private fun deleteIncompleteFlowData() {
        launch {
            useCase.cleanUpData(salesCaseId)
        }
    }
}
