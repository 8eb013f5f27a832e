/*
 * Supplies the sales dashboard WebView with a connectivity flag and a base URL paired with request
 * headers. loadUrlInfo runs a coroutine on the given context, Main by default, and publishes
 * connectivity first and then the URL pair.
 */
package ee.pelrirex.paygeeapp.salesdashboard

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.domain.salesdashboard.WebViewHeaderUseCase
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.NetworkChecker
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WebviewViewModel(
    private val useCase: WebViewHeaderUseCase,
    private val networkChecker: NetworkChecker,
    private val appDataStorage: AppDataStorage,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {
    val urlLiveData = MutableLiveData<Pair<String, Map<String, String>>>()
    val deviceConnectedLiveData = MutableLiveData<Boolean>()

    fun loadUrlInfo() {
        launch {
            deviceConnectedLiveData.value = networkChecker.isDeviceConnected()
            // Missing headers become an empty map, and the URL is published even when the device
            // is offline.
            val headers = useCase.generateHeader() ?: mapOf()
            val baseUrl = BaseUrlUtils.getFullUrl(appDataStorage.instanceCode ?: "")
            urlLiveData.value = baseUrl to headers
        }
    }
}
