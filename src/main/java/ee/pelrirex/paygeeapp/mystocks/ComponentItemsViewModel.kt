/*
 * Loads one stock by its id and exposes its name, its component items and a loading flag as
 * LiveData for a screen to observe. The view calls init once. It raises the loading flag, fetches
 * the stock in a coroutine of this view model, then publishes the title, clears the flag and
 * publishes the items, in that order.
 */
package ee.pelrirex.paygeeapp.mystocks

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.ComponentItem
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.mystocks.MyStocksUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComponentItemsViewModel(private val stockId: StockId,
                              private val myStocksUseCase: MyStocksUseCase,
                              coroutineContext: CoroutineContext = Dispatchers.Main) : BaseViewModel(coroutineContext) {

    val itemsLiveData = MutableLiveData<List<ComponentItem>>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val toolbarTitleLiveData = MutableLiveData<String>()

    fun init() {
        loadingLiveData.value = true
        launch {
            val stock = myStocksUseCase.getStockById(stockId)
            toolbarTitleLiveData.value = stock.name
            loadingLiveData.value = false
            itemsLiveData.value = stock.componentItems
        }
    }
}
