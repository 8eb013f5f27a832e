/*
 * Sets out the new-sale view model's contract. Callers ask whether a sale can start, observe the
 * resulting StartSaleState, map a remote customer to a local id, and call saleStarted once they
 * have acted on StartSale.
 */
package ee.pelrirex.paygeeapp.mysales.newsale

import androidx.lifecycle.LiveData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlin.coroutines.CoroutineContext

abstract class NewSaleViewModel(
    coroutineContext: CoroutineContext
) : BaseViewModel(coroutineContext) {

    abstract fun checkIfSaleCanStart()

    abstract val startSaleLiveData: LiveData<StartSaleState>

    abstract val localCustomerIdLiveData: LiveData<LocalCustomerId>

    abstract fun initCustomerData(customerId: RemoteCustomerId)

    abstract fun saleStarted()

    abstract fun isUpsellingEnabled(): LiveData<Boolean>
}
