/*
 * Drives the payment card of a sales flow: it observes payment data from the use case and turns
 * that data, plus an optional loading flag or error, into one PaymentCardState published through
 * paymentCardLiveData. init must run before any other call, because every state is built from
 * data, which only the observer sets. transferMoney and checkPayment first publish a loading
 * state, then run the use-case call in a coroutine and publish the refreshed state or an error
 * state. A Paid result asks the use case to mark the payment complete, and complete data marks the
 * card COMPLETE in the sales flow controller.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.model.BadRequest
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.NotEnoughFunds
import ee.pelrirex.domain.model.UnknownHost
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.PaymentCardData
import ee.pelrirex.domain.salesflow.PaymentCardUseCase
import ee.pelrirex.domain.salesflow.PaymentState
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class PaymentCardViewModel(
    private val salesFlowController: SalesFlowController,
    private val paymentUseCase: PaymentCardUseCase,
    private val tracker: Tracker,
    context: CoroutineContext = Dispatchers.Main
) : BaseViewModel(context) {

    private val coordinatorPhoneNumber = paymentUseCase.coordinatorPhoneNumber
    /**
     * Assigned only inside the observer started by init; reading it before the first emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var data: PaymentCardData

    val paymentCardLiveData = MutableLiveData<PaymentCardState>()

    fun init() {
        launch {
            paymentUseCase.observe { newData ->
                data = newData
                sendPaymentCardViewData()
            }
        }
    }

    /**
     * Precedence is complete, then loading, then error, then the active variants. For example,
     * isLoading true with an error reason and an unfinished payment yields LoadingState, and the
     * error is dropped.
     */
    internal fun sendPaymentCardViewData(isLoading: Boolean = false, errorReason: ErrorReason? = null) {
        // The amount and the currency joined by one space; every state variant receives this
        // string.
        val price = "${data.totalUpfront} ${data.currency}"
        var paymentCardData: PaymentCardState? = generateErrorData(data.paymentNumber, price, errorReason)

        // Each call made while the data is complete launches the status change and records
        // tracking again.
        if (data.isPaymentComplete) {
            launch { salesFlowController.changeCardStatus(CardType.PAYMENT, SalesFlowController.CardStatus.COMPLETE) }
            tracker.trackCardComplete(CardType.PAYMENT.name)
            paymentCardData = CompleteState(data.paymentNumber, price)
        } else if (isLoading) {
            paymentCardData = LoadingState(data.paymentNumber, price)
        } else if (paymentCardData == null) {
            // Both flags true picks the combined variant before either single-flag variant is
            // tried.
            paymentCardData = if (data.isPaymentConfirmationSkippingAllowed && data.isMoneyTransferAllowed) {
                ActiveWalletEnabledSkippingAllowed(data.paymentNumber, price)
            } else if (data.isPaymentConfirmationSkippingAllowed) {
                ActiveSkippingAllowed(data.paymentNumber, price)
            } else if (data.isMoneyTransferAllowed) {
                ActiveWalletEnabled(data.paymentNumber, price)
            } else {
                Active(data.paymentNumber, price)
            }
        }

        paymentCardLiveData.value = paymentCardData
    }

    private fun generateErrorData(
        paymentReferenceNumber: String,
        totalUpfront: String,
        errorReason: ErrorReason?
    ): PaymentCardState? {
        return when {
            errorReason == null -> null
            // UnknownHost is matched by equality, while the other reasons are matched by type.
            errorReason is DeviceNetwork || errorReason == UnknownHost -> createNetworkError(paymentReferenceNumber, totalUpfront)
            errorReason is NotEnoughFunds -> NotEnoughFundsError(paymentReferenceNumber, totalUpfront, coordinatorPhoneNumber)
            isAlmsInstanceError(errorReason) -> AlmsInstanceError(paymentReferenceNumber, totalUpfront, coordinatorPhoneNumber)
            else -> GenericError(paymentReferenceNumber, totalUpfront, coordinatorPhoneNumber)
        }
    }

    /**
     * Picks the network error variant from the same two flags, in the same order, as the active
     * states.
     */
    private fun createNetworkError(paymentReferenceNumber: String, totalUpfront: String): NetworkError {
        return when {
            data.isPaymentConfirmationSkippingAllowed && data.isMoneyTransferAllowed -> NetworkErrorWalletEnabledSkippingAllowed(paymentReferenceNumber, totalUpfront)
            data.isPaymentConfirmationSkippingAllowed -> NetworkErrorSkippingAllowed(paymentReferenceNumber, totalUpfront)
            data.isMoneyTransferAllowed -> NetworkErrorWalletEnabled(paymentReferenceNumber, totalUpfront)
            else -> NetworkError(paymentReferenceNumber, totalUpfront)
        }
    }

    // A bad request whose message reports an invalid payment reference
    private fun isAlmsInstanceError(errorReason: ErrorReason) =
        errorReason is BadRequest &&
            errorReason.message.contains("payment reference") &&
            errorReason.message.contains("is invalid")

    /**
     * The loading state is published at once, before the transfer coroutine starts.
     */
    fun transferMoney() {
        sendPaymentCardViewData(true)
        launch {
            when (val result = paymentUseCase.transferMoney()) {
                is Either.Right -> {
                    handlePaymentUpdate(result.value)
                }
                is Either.Left -> {
                    handleError(result.value)
                }
            }
        }
    }

    /**
     * Clears loading and shows the error state, unless the data already reports a complete
     * payment.
     */
    private fun handleError(error: ErrorReason) {
        sendPaymentCardViewData(isLoading = false, errorReason = error)
    }

    fun completeAndUpdateCard() {
        launch {
            paymentUseCase.setPaymentCompleteAndUpdate()
        }
    }

    fun checkPayment() {
        sendPaymentCardViewData(true)
        launch {
            when (val result = paymentUseCase.checkPayment()) {
                is Either.Right -> handlePaymentUpdate(result.value)
                is Either.Left -> handleError(result.value)
            }
        }
    }

    /**
     * Completion runs in its own coroutine, so the re-send that follows uses the current data. The
     * complete state shows only once data reports isPaymentComplete.
     */
    private fun handlePaymentUpdate(state: PaymentState) {
        if (state == PaymentState.Paid) {
            completeAndUpdateCard()
        }
        sendPaymentCardViewData()
    }
}
