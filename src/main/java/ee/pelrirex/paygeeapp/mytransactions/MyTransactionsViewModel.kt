/*
 * Drives a transactions screen through LiveData. loadUrlInfo publishes connectivity, then a base
 * URL paired with request headers. syncUserData reports Loading, then Failure or Success, and on
 * success rebuilds the balance text. Coroutines run on the context passed to the base class, Main
 * by default, which is why LiveData values are assigned directly.
 */
package ee.pelrirex.paygeeapp.mytransactions

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.domain.mytransactions.MyTransactionsUseCase
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.util.NetworkChecker
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.mysales.getErrorResourceId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyTransactionsViewModel(
    private val useCase: MyTransactionsUseCase,
    private val networkChecker: NetworkChecker,
    private val userDataStorage: UserDataStorage,
    private val appDataStorage: AppDataStorage,
    coroutineContext: CoroutineContext = Dispatchers.Main,
) : BaseViewModel(coroutineContext) {

    /**
     * Holds the full URL and its header map; a null instance code or a null header map each become
     * empty instead.
     */
    val urlLiveData = MutableLiveData<Pair<String, Map<String, String>>>()
    val deviceConnectedLiveData = MutableLiveData<Boolean>()

    val balanceLiveData = MutableLiveData<String>()
    val checkBalanceStateLiveData = MutableLiveData<CheckBalanceState>()

    fun loadUrlInfo() {
        launch {
            deviceConnectedLiveData.value = networkChecker.isDeviceConnected()
            val headerKeyValues = useCase.generateHeader().orEmpty()
            val fullUrl = BaseUrlUtils.getFullUrl(appDataStorage.instanceCode.orEmpty())
            urlLiveData.value = fullUrl to headerKeyValues
        }
    }

    fun retrieveUserBalance() {
        launch {
            // Joins the stored balance and the instance currency with one space, so 12.50 and EUR
            // become "12.50 EUR".
            balanceLiveData.value = "${userDataStorage.mainPaymentAccountBalance} ${appDataStorage.instance.currency}"
        }
    }

    fun syncUserData() {
        // Set before launching, so observers see Loading before the sync call suspends.
        checkBalanceStateLiveData.value = Loading
        launch {
            when (val result = useCase.syncUserData()) {
                is Either.Left -> checkBalanceStateLiveData.value = Failure(getErrorResourceId(result.value))
                is Either.Right -> {
                    checkBalanceStateLiveData.value = Success
                    // Only the success branch rebuilds the balance text; after a failure the
                    // earlier balance text stays.
                    retrieveUserBalance()
                }
            }
        }
    }
}
