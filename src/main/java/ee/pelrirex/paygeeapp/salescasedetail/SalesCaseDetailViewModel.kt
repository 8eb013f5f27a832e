/*
 * Loads one sales case by its payment number and publishes it to the screen through several
 * LiveData streams. init reads the case and syncData refreshes it. Each folds the use case result
 * into either a generic error state or updateData. updateData posts the success state, the payment
 * data, the transfer button's text and visibility, and any unlock codes and order items. init must
 * run before syncData, because syncData reads the payment number that init stores.
 */
package ee.pelrirex.paygeeapp.salescasedetail

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.UnlockCode
import ee.pelrirex.domain.salescasedetail.SalesCaseDetail
import ee.pelrirex.domain.salescasedetail.SalesCaseDetailUseCase
import ee.pelrirex.domain.salescasedetail.getPaymentType
import ee.pelrirex.domain.usecase.Downpayment
import ee.pelrirex.domain.usecase.None
import ee.pelrirex.domain.usecase.PaymentData
import ee.pelrirex.domain.usecase.TopUp
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SalesCaseDetailViewModel(
    private val salesCaseDetailUseCase: SalesCaseDetailUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val salesCaseDetailLiveData: MutableLiveData<SalesCaseDetailUiState> = MutableLiveData()
    val paymentLiveData: MutableLiveData<PaymentData> = MutableLiveData()
    val unlockTokensLiveData: MutableLiveData<List<UnlockCode>> = MutableLiveData()
    val orderItemsLiveData: MutableLiveData<List<Pair<SalesProduct, Amount>>> = MutableLiveData()
    val transferMoneyButtonTextLiveData = MutableLiveData<Int>()
    val showTransferMoneyButtonLiveData = MutableLiveData<Boolean>()
    /**
     * Assigned only in init, so calling syncData first throws because this lateinit property is
     * still unset.
     */
    private lateinit var paymentNumber: String

    fun init(inPaymentNumber: String) {
        paymentNumber = inPaymentNumber

        launch {
            salesCaseDetailUseCase.getSalesCaseData(paymentNumber)
                .fold({
                    salesCaseDetailLiveData.value = SalesCaseDetailUiState.SalesCaseDetailError(
                        Result.Error.GenericError(messageId = R.string.generic_error)
                    )
                }, ::updateData)
        }
    }

    fun syncData() {
        // Only a sync posts Loading first; init goes straight to an error or a success state.
        salesCaseDetailLiveData.value = SalesCaseDetailUiState.Loading
        launch {
            salesCaseDetailUseCase.sync(paymentNumber)
                .fold({
                    salesCaseDetailLiveData.value = SalesCaseDetailUiState.SalesCaseDetailError(
                        Result.Error.GenericError(messageId = R.string.generic_error)
                    )
                }, ::updateData)
        }
    }

    private fun updateData(salesCaseDetail: SalesCaseDetail) {
        salesCaseDetailLiveData.value = SalesCaseDetailUiState.Success(salesCaseDetail)
        PaymentData(
            salesCaseDetail.paymentNumber,
            salesCaseDetail.missingPaymentAmount,
            salesCaseDetail.currency,
            salesCaseDetail.remoteCustomerId,
            salesCaseDetail.getPaymentType()
        ).apply {

            // Payment data is posted before the button state, so the button text and visibility
            // always follow the same payment type.
            paymentLiveData.value = this
            checkMoneyTransferType(this)
        }

        // Empty lists are skipped, so observers keep the previous unlock codes or order items
        // instead of receiving an empty list.
        if(salesCaseDetail.unlockCodes.isNotEmpty()) unlockTokensLiveData.value = salesCaseDetail.unlockCodes
        if(salesCaseDetail.salesProducts.isNotEmpty()) orderItemsLiveData.value = salesCaseDetail.salesProducts
    }

    /**
     * Downpayment and TopUp show the button with different text, and None hides it but leaves the
     * earlier text in place. Any other payment type leaves both button LiveData values unchanged.
     */
    fun checkMoneyTransferType(paymentData: PaymentData) {
        if(paymentData.paymentType is Downpayment) {
            transferMoneyButtonTextLiveData.value = R.string.transfer_money
            showTransferMoneyButtonLiveData.value = true
        } else if(paymentData.paymentType is TopUp) {
            transferMoneyButtonTextLiveData.value = R.string.top_up
            showTransferMoneyButtonLiveData.value = true
        }  else if(paymentData.paymentType is None) {
            showTransferMoneyButtonLiveData.value = false
        }
    }
}
