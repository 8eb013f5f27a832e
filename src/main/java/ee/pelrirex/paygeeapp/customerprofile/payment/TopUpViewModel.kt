/*
 * Runs a two-step top-up: checkTopUpAmount looks up the customer's name and publishes
 * ConfirmationData for the user to confirm, then topUp sends the transfer through PaymentsUseCase.
 * Results reach the UI only through the LiveData fields, each written inside a launched coroutine.
 * handlePaymentProblem routes a failed transfer either to transferFailureLiveData or, for any
 * other reason, to errorLiveData.
 */
package ee.pelrirex.paygeeapp.customerprofile.payment

import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorMessage
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.NotEnoughFunds
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.TransferNotAvailable
import ee.pelrirex.domain.model.UnknownHost
import ee.pelrirex.domain.usecase.GetCustomerNameUseCase
import ee.pelrirex.domain.usecase.PaymentsUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopUpViewModel(
    private val paymentsUseCase: PaymentsUseCase,
    private val customerNameUseCase: GetCustomerNameUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val confirmTopUpLiveData = MutableLiveData<ConfirmationData>()
    val topUpDone = MutableLiveData<Unit>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * The first item is the message to show and the second is a string resource id for the action
     * label. It is reset to null before each transfer.
     */
    val transferFailureLiveData = MutableLiveData<Pair<ErrorMessage, Int>>()
    val errorLiveData = MutableLiveData<Result.Error>()

    fun getCoordinatorPhoneNumber() = paymentsUseCase.getCoordinatorPhoneNumber()

    fun checkTopUpAmount(
        paymentNumber: String,
        remoteCustomerId: RemoteCustomerId,
        amount: Long,
        currency: String
    ) {
        // Assigning LiveData.value here needs the main thread, which the default Dispatchers.Main
        // context provides.
        launch {
            // A failed name lookup folds to an empty name instead of stopping, so the confirmation
            // is still published.
            val customerName = customerNameUseCase.getCustomerNameByRemoteId(remoteCustomerId)
                .fold({ "" }, { it })
            // The display amount joins the raw number with the currency, so 500 and "EUR" give
            // "500 EUR", with no minor-unit formatting.
            confirmTopUpLiveData.value = ConfirmationData(customerName,
                paymentNumber,
                "$amount $currency",
                remoteCustomerId,
                amount)
        }
    }

    fun topUp(paymentNumber: String, remoteCustomerId: RemoteCustomerId, amount: Long) {
        launch {
            loadingLiveData.value = true
            // Clears a failure left from an earlier attempt so that observers don't show it again.
            transferFailureLiveData.value = null
            paymentsUseCase.transferMoney(paymentNumber, amount, remoteCustomerId).fold(
                { handlePaymentProblem(it) },
                { topUpDone.value = Unit }
            )
            // This runs after either fold branch, so loading stops after success and after a
            // handled failure.
            loadingLiveData.value = false
        }
    }

    private fun handlePaymentProblem(error: ErrorReason) {
        when (error) {
            is NotEnoughFunds -> transferFailureLiveData.value =
                ErrorMessage(stringId = R.string.low_balance) to R.string.try_later
            is DeviceNetwork, UnknownHost -> transferFailureLiveData.value =
                ErrorMessage(stringId = R.string.no_network_during_payment) to R.string.cancel
            is TransferNotAvailable -> transferFailureLiveData.value =
                ErrorMessage(plainMessage = error.message) to R.string.cancel
            else -> errorLiveData.value =
                Result.Error.GenericError(titleId = R.string.generic_error)
        }
    }
}
