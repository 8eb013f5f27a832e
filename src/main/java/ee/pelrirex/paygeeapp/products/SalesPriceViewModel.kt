/*
 * Drives a price-selection screen for one sales product in a sales case and reports results
 * through LiveData fields. init stores the case, product, previous price and quantity, then loads
 * prices in a coroutine and publishes the list, a no-prices signal and any preselected price.
 * handlePriceSelection validates a picked price and either posts an error string resource or saves
 * the order item. A successful save refreshes the order cards and signals priceSavedLiveData. init
 * must run before selection, because the ids stay invalid until it sets them.
 */
package ee.pelrirex.paygeeapp.products

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.domain.products.PriceValidationState
import ee.pelrirex.domain.products.SalesPricesUseCase
import ee.pelrirex.domain.products.SaveOrderItemUseCase
import ee.pelrirex.domain.products.SelectPriceUseCase
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SalesPriceViewModel(
    private val salesPriceUseCase: SalesPricesUseCase,
    private val saveOrderItemUseCase: SaveOrderItemUseCase,
    private val selectPriceUseCase: SelectPriceUseCase,
    private val salesFlowController: SalesFlowController,
    coroutineContext: CoroutineContext = Dispatchers.Main,
) : BaseViewModel(coroutineContext
) {

    /**
     * Set only by init and passed unchanged to both price validation and saving.
     */
    private var editProduct: Boolean = false

    val showQuantityBarLiveData = MutableLiveData<Boolean>()
    val quantityLiveData = MutableLiveData<Amount>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val salesPricesLiveData = MutableLiveData<List<SalesPrice>>()
    val noPricesAvailableLiveData = MutableLiveData<Unit>()
    val priceSavedLiveData = MutableLiveData<Unit>()
    val errorLiveData = MutableLiveData<Result.Error.GenericError>()
    val priceSelectionErrorLiveData = MutableLiveData<Int>()

    private var salesCaseId: LocalSalesCaseId = LocalSalesCaseId.invalid()
    private var salesProductId: SalesProductId = SalesProductId.invalid()
    /**
     * Holds the price given to init; each save sends it together with the new price, and it is not
     * updated after a save.
     */
    private var oldPriceId: PriceId = PriceId.invalid()

    val selectedSalesPriceLiveData = MutableLiveData<PriceId>()

    /**
     * Falls back to 1 when no quantity has been posted yet.
     */
    private fun currentQuantity(): Amount = quantityLiveData.value ?: Amount(1)

    fun init(salesCaseId: LocalSalesCaseId, priceId: PriceId, salesProductId: SalesProductId, quantity: Amount, editProduct: Boolean) {
        this.salesCaseId = salesCaseId
        this.salesProductId = salesProductId
        this.editProduct = editProduct
        oldPriceId = priceId
        quantityLiveData.value = quantity
        loadingLiveData.value = true
        // Runs on the context given to BaseViewModel, which defaults to Dispatchers.Main, so the
        // LiveData value assignments below happen on that context.
        launch {
            val isCollateral = salesPriceUseCase.isSalesProductCollateral(salesProductId)
            // Collateral products hide the quantity bar.
            showQuantityBarLiveData.value = !isCollateral

            val prices = salesPriceUseCase.getSalesPrices(salesProductId, salesCaseId)
            // An empty list leaves salesPricesLiveData untouched; loading is cleared after either
            // branch.
            if (prices.isEmpty()) {
                noPricesAvailableLiveData.value = Unit
            } else {
                // The previous selection is posted before the list, so observers already have it
                // when the prices arrive.
                setPreviouslySelectedPriceId(prices, oldPriceId)
                salesPricesLiveData.value = prices
            }
            loadingLiveData.value = false
        }
    }

    /**
     * If no loaded price matches priceId, such as the invalid default, the selection is left as it
     * was.
     */
    private fun setPreviouslySelectedPriceId(prices: List<SalesPrice>, priceId: PriceId) {
        val selectedPrice = prices.find { it.id == priceId }
        selectedPrice?.let {
            selectedSalesPriceLiveData.value = selectedPrice.id
        }
    }

    fun handlePriceSelection(price: SalesPrice) {
        launch {
            when(selectPriceUseCase.getPriceValidationState(editProduct, salesCaseId, price, salesProductId, currentQuantity())) {
                PriceValidationState.Valid -> {
                    // The selection is marked before saving, so it stays set even if the save
                    // later fails.
                    selectedSalesPriceLiveData.value = price.id
                    saveOrderItem(price.id, oldPriceId)
                }
                PriceValidationState.Invalid.CannotMixPaygo -> {
                    priceSelectionErrorLiveData.value = R.string.cannot_mix_paygo_prices
                }
                PriceValidationState.Invalid.MoreThanOneCollateral -> {
                    priceSelectionErrorLiveData.value = R.string.can_sell_only_one_collateral
                }
                PriceValidationState.Invalid.MoreThanOnePaygo -> {
                    priceSelectionErrorLiveData.value = R.string.can_sell_only_one_product
                }
            }
        }
    }

    private fun saveOrderItem(newPriceId: PriceId, oldPriceId: PriceId) {
        launch {
            // A failed save yields null from getOrNull, so nothing is refreshed or posted.
            saveOrderItemUseCase.saveOrderItem(salesCaseId, salesProductId, newPriceId, oldPriceId, currentQuantity(), editProduct).getOrNull()?.let { result ->
                salesFlowController.updateItem(CardType.ORDER)
                salesFlowController.updateItem(CardType.CUSTOMER_NON_ELIGIBLE_ORDER)

                priceSavedLiveData.value = result
            }
        }
    }

    fun increaseQuantity() {
        val newValue = currentQuantity() + 1.toAmount()
        quantityLiveData.value = newValue
    }

    /**
     * Keeps the quantity at 1 or more: at 1 the new value would be 0, which is not above 0, so
     * nothing changes; increaseQuantity has no upper limit.
     */
    fun decreaseQuantity() {
        val newValue = currentQuantity() - 1.toAmount()
        if (newValue > 0.toAmount()) {
            quantityLiveData.value = newValue
        }
    }
}
