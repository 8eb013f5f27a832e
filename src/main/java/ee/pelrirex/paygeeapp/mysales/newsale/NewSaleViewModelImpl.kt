/*
 * Runs use-case calls in coroutines and publishes the results through LiveData.
 * checkIfSaleCanStart posts a single StartSaleState, and saleStarted replaces it with
 * NoSaleToStart once the view has handled it. The upselling flag is read only once, at
 * construction.
 */
package ee.pelrirex.paygeeapp.mysales.newsale

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.mysales.newsale.StartSaleState.NoSaleToStart
import ee.pelrirex.paygeeapp.mysales.newsale.StartSaleState.NotRegisteredWithMarketHub
import ee.pelrirex.paygeeapp.mysales.newsale.StartSaleState.ReferenceNumbersEmpty
import ee.pelrirex.paygeeapp.mysales.newsale.StartSaleState.StartSale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NewSaleViewModelImpl(
    private val useCase: NewSaleUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : NewSaleViewModel(coroutineContext) {

    override val startSaleLiveData = MutableLiveData<StartSaleState>()
    override val localCustomerIdLiveData = MutableLiveData<LocalCustomerId>()
    private val isUpsellingEnabled = MutableLiveData<Boolean>()

    init {
        // Assigning value sets it at once, so the view model must be built on the main thread.
        isUpsellingEnabled.value = useCase.isUpsellingEnabled()
    }

    override fun initCustomerData(customerId: RemoteCustomerId) {
        launch { localCustomerIdLiveData.value = useCase.getLocalCustomerId(customerId) }
    }

    override fun checkIfSaleCanStart() {
        launch {
            // Checks run in order and the first match wins. Registration is checked before
            // reference numbers, and the coordinator's number is fetched only for an unregistered
            // user.
            when {
                useCase.isUserNotInMarketHub() -> startSaleLiveData.value = NotRegisteredWithMarketHub(
                    phoneNumber = useCase.retrieveCoordinatorPhoneNumber()
                )
                useCase.isReferenceNumberListEmpty() -> startSaleLiveData.value =
                    ReferenceNumbersEmpty
                else -> startSaleLiveData.value =
                    StartSale
            }
        }
    }

    override fun saleStarted() {
        // LiveData gives its last value to new observers, so this reset keeps a restored screen
        // from starting the same sale again.
        startSaleLiveData.value = NoSaleToStart
    }

    override fun isUpsellingEnabled() = isUpsellingEnabled
}
