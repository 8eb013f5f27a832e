/*
 * Drives the user's stock list screen through LiveData: the list, a loading flag, an error
 * carrying a message resource and a snackbar trigger. init reads the stocks and the default id,
 * and syncStocks replaces the list with the use case's sync result or maps a failure to a message.
 * setPrimaryStockId writes a new default and then rereads both. Each operation runs in a coroutine
 * of this view model, whose context is the main dispatcher unless another is injected.
 */
package ee.pelrirex.paygeeapp.mystocks

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ee.pelrirex.domain.InvalidRemoteConfigurationException
import ee.pelrirex.domain.model.AgentConfig
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.mystocks.MyStocksUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for user's stocks.
 */
class MyStocksViewModel(private val useCase: MyStocksUseCase,
                        coroutineContext: CoroutineContext = Dispatchers.Main) : BaseViewModel(coroutineContext) {

    val stocksLiveData = MutableLiveData<List<Stock>>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Result.Error.GenericError>()

    val showSnackbarLiveData = MutableLiveData<Unit>()

    /**
     * Holds StockId.invalid() until init or setPrimaryStockId has read the stored default.
     */
    var defaultStockId: StockId = StockId.invalid()

    fun init() {
        loadingLiveData.value = true
        launch {
            defaultStockId = useCase.getDefaultStockId()
            stocksLiveData.value = useCase.getUserStocks()
            loadingLiveData.value = false
            // The snackbar is signalled after loading ends, and only while the use case reports no
            // completed sales case.
            if (useCase.hasCompletedSalesCase().not()) {
                showSnackbarLiveData.value = Unit
            }
        }
    }

    fun syncStocks() {
        loadingLiveData.value = true
        launch {
            when (val eitherResult = useCase.syncStocks()) {
                is Either.Right -> {
                    stocksLiveData.value = eitherResult.value
                    loadingLiveData.value = false
                }
                is Either.Left -> {
                    loadingLiveData.value = false
                    val errorReason = eitherResult.value
                    // A DeviceNetwork failure maps to the offline message, and any other reason
                    // maps to the generic message.
                    val errorMessageResourceId = when (errorReason) {
                        is DeviceNetwork -> R.string.device_offline_error_message
                        else -> {
                            // Only AgentConfig failures are also reported to Crashlytics, wrapped
                            // as InvalidRemoteConfigurationException with the reason's message.
                            if (errorReason is AgentConfig) {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(InvalidRemoteConfigurationException(errorReason.message))
                            }
                            R.string.generic_error
                        }
                    }
                    errorLiveData.value = Result.Error.GenericError(messageId = errorMessageResourceId)
                }
            }
        }
    }

    fun setPrimaryStockId(stockId: StockId) {
        launch {
            useCase.setDefaultStockId(stockId)
            // The default id and list are read again after the write so both reflect the stored
            // state. No loading flag is raised here.
            defaultStockId = useCase.getDefaultStockId()
            stocksLiveData.value = useCase.getUserStocks()
        }
    }
}
