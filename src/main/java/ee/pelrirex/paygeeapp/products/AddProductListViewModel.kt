/*
 * Loads the sales products of one product line for a sales case into LiveData that the screen
 * observes, and decides what follows when a product is picked. init raises loadingLiveData,
 * fetches the products in a coroutine and then lowers it. checkOrderHasCollaterals either posts
 * the product to showPriceListLiveData or signals showCollateralErrorLiveData.
 */
package ee.pelrirex.paygeeapp.products

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductData
import ee.pelrirex.domain.products.GetSalesProductsUseCase
import ee.pelrirex.domain.products.SelectProductUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AddProductListViewModel(
    private val useCase: GetSalesProductsUseCase,
    private val selectProductUseCase: SelectProductUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    private var dataLoaded = false

    val productsLiveData = MutableLiveData<List<SalesProductData>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Result.Error.GenericError>()
    val showCollateralErrorLiveData = MutableLiveData<Unit>()
    val showPriceListLiveData = MutableLiveData<SalesProduct>()

    fun init(productLineId: ProductLineId, salesCaseId: LocalSalesCaseId) {
        // The flag is set only after the fetch completes, so calls made after that, such as from a
        // recreated view, reuse the loaded list.
        if (dataLoaded) return
        // This is set before launch, so the spinner is on before the fetch starts; with the
        // default Main context, later LiveData writes stay on the main thread.
        loadingLiveData.value = true
        launch {
            productsLiveData.value = useCase.getSalesProductsData(productLineId, salesCaseId)
            loadingLiveData.value = false
            dataLoaded = true
        }
    }

    fun checkOrderHasCollaterals(salesProductData: SalesProductData, salesCaseId: LocalSalesCaseId) {
        launch {
            // Non-collateral products go straight to the price list without querying the order.
            if(!salesProductData.salesProduct.isCollateral) {
                showPriceListLiveData.value = salesProductData.salesProduct
            } else {
                // A collateral product is refused when the order already contains a collateral
                if (selectProductUseCase.checkOrderContainsCollateral(salesCaseId)) {
                    showCollateralErrorLiveData.value = Unit
                } else {
                    showPriceListLiveData.value = salesProductData.salesProduct
                }
            }
        }
    }

}
