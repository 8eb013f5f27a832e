/*
 * Backs a serial-number scanning screen: each public call launches a coroutine on the view model's
 * context, asks ScannerUseCase for a result and publishes it to a LiveData the UI observes.
 * Validation always uses the product and sales case fixed at construction.
 */
package ee.pelrirex.paygeeapp.handover.scanner

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.handover.ScannerUseCase
import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.handover.SerialNumberValidation
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ScannerViewModel(
    private val productId: ProductId,
    val salesCaseId: LocalSalesCaseId,
    private val scannerUseCase: ScannerUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    /**
     * Pairs each validation result with the fromScanner flag passed to isSerialNumberValid, so
     * observers can tell the two input sources apart.
     */
    val scannedLiveData = MutableLiveData<Pair<SerialNumberValidation, Boolean>>()
    val scannedProductLiveData = MutableLiveData<String>()

    fun init() {
        launch {
            // The value getStocks returns is discarded here.
            scannerUseCase.getStocks()
        }
    }

    fun isSerialNumberValid(serialNumber: SerialNumber, fromScanner: Boolean) {
        launch {
            // Assigning value directly, rather than with postValue, needs the main thread, which
            // the default Dispatchers.Main context provides.
            scannedLiveData.value =
                scannerUseCase.isSerialValid(serialNumber, productId, salesCaseId) to fromScanner
        }
    }

    /**
     * This parameter shadows the constructor's productId, so the name is looked up for the product
     * passed in, not the screen's own product.
     */
    fun getProductNameByProductId(productId: ProductId) {
        launch {
            scannedProductLiveData.value = scannerUseCase.getProductNameByProductId(productId)
        }
    }
}
