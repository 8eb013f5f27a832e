/*
 * Holds the payment screen's state as LiveData and routes a PaymentData by its payment type:
 * downpayments are transferred through PaymentsUseCase in a coroutine, and top-ups are only
 * published for the UI to handle. During a transfer the loading flag is raised and any earlier
 * failure is cleared. The result then becomes a completion signal, a failure pair for the dialog,
 * or a generic error. Coroutines run on the context given to BaseViewModel, Main by default.
 */
package ee.pelrirex.paygeeapp.customerprofile.payment

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorMessage
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.NotEnoughFunds
import ee.pelrirex.domain.model.TransferNotAvailable
import ee.pelrirex.domain.model.UnknownHost
import ee.pelrirex.domain.usecase.Downpayment
import ee.pelrirex.domain.usecase.None
import ee.pelrirex.domain.usecase.PaymentData
import ee.pelrirex.domain.usecase.PaymentsUseCase
import ee.pelrirex.domain.usecase.TopUp
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentViewModel(
  private val paymentsUseCase: PaymentsUseCase,
  coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(
  coroutineContext
) {

  /**
   * Null means there is no failure to show; otherwise the message is paired with the string id for
   * the dialog's negative button.
   */
  val transferFailureLiveData = MutableLiveData<Pair<ErrorMessage, Int>?>()
  val paymentDoneLiveData = MutableLiveData<Unit>()
  val loadingLiveData = MutableLiveData<Boolean>()
  val errorLiveData = MutableLiveData<Result.Error>()
  val topUpLiveData = MutableLiveData<PaymentData>()

  val coordinatorPhoneNumber: String
    get() = paymentsUseCase.getCoordinatorPhoneNumber()

  fun transferOrTopUpMoney(paymentData: PaymentData) {
    when (paymentData.paymentType) {
      is Downpayment -> transferMoney(paymentData)
      is TopUp -> topUpLiveData.value = paymentData
      None -> {
      } //nothing to do
    }
  }

  private fun transferMoney(paymentData: PaymentData) {
    launch {
      loadingLiveData.value = true
      // Cleared before the call so a failure from an earlier attempt is not left in place while
      // the new transfer runs.
      transferFailureLiveData.value = null

      val result = paymentsUseCase.transferMoney(
        paymentNumber = paymentData.paymentNumber,
        amount = paymentData.paymentAmount,
        remoteCustomerId = paymentData.remoteCustomerId
      )

      when (result) {
        is Either.Right -> paymentDoneLiveData.value = Unit
        is Either.Left -> handlePaymentProblem(result.value)
      }

      // Runs after either branch, so loading ends whether the transfer succeeded or failed.
      loadingLiveData.value = false
    }
  }

  private fun handlePaymentProblem(error: ErrorReason) {
    // Network problems (DeviceNetwork or UnknownHost) get a fixed message, and
    // TransferNotAvailable uses its own message text. Any other reason goes to errorLiveData
    // instead of the failure dialog.
    when (error) {
      is NotEnoughFunds -> transferFailureLiveData.value =
        ErrorMessage(stringId = R.string.low_balance) to R.string.try_later
      is TransferNotAvailable -> transferFailureLiveData.value =
        ErrorMessage(error.message) to R.string.cancel
      is DeviceNetwork, UnknownHost -> transferFailureLiveData.value =
        ErrorMessage(stringId = R.string.no_network_during_payment) to R.string.cancel
      else -> errorLiveData.value = Result.Error.GenericError(messageId = R.string.generic_error)
    }
  }

  fun syncUserData() {
    launch {
      paymentsUseCase.syncUserData()
    }
  }

}
