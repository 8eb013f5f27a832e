/*
 * Lets observers of refreshLiveData react to each refreshSales call; the Unit value carries no
 * data, only the signal.
 */
package ee.pelrirex.paygeeapp.main

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Basically just an event bus */
class RefreshSalesViewModel(
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val refreshLiveData = MutableLiveData<Unit>()


    fun refreshSales() {
        // setValue must run on the main thread, and it notifies observers even when the value is
        // Unit again.
        refreshLiveData.value = Unit
    }

}
