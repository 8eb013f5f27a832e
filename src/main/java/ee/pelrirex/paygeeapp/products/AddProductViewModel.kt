/*
 * Fetches the product lines that can be sold for a sales case and publishes them as pager
 * segments. An empty result signals noItemsToSellLiveData instead. Each init call launches a new
 * fetch.
 */
package ee.pelrirex.paygeeapp.products

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesProductLine
import ee.pelrirex.domain.products.GetSalesProductLinesUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AddProductViewModel(
    private val useCase: GetSalesProductLinesUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val productLineSegmentsLiveData = MutableLiveData<List<SalesProductLine>>()
    val noItemsToSellLiveData = MutableLiveData<Unit>()
    val errorLiveData = MutableLiveData<Result.Error.GenericError>()

    fun init(salesCaseId: LocalSalesCaseId) {
        launch {
            val productLinesList = useCase.getSalesProductLines(salesCaseId)
            // An empty result is never posted to productLineSegmentsLiveData, so its observers
            // only ever receive a list with at least one line.
            if (productLinesList.isNotEmpty()) {
                productLineSegmentsLiveData.value = productLinesList
            } else {
                noItemsToSellLiveData.value = Unit
            }
        }
    }

}
