/*
 * Backs the customer phone number card. continueClicked passes the typed number to the use case.
 * The outcome comes back only through the callback that observe registers. That callback updates
 * the card status, the accepted number or the validation error in LiveData. Every status change is
 * sent to the sales flow controller in a coroutine and also set on cardStatus right away.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.CustomerPhoneNumberUseCase
import ee.pelrirex.domain.salesflow.PhoneNumberValidation
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.SalesFlowController.CardStatus
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CustomerPhoneNumberViewModel(
        private val salesFlowController: SalesFlowController,
        private val useCase: CustomerPhoneNumberUseCase,
    private val tracker: Tracker,
        context: CoroutineContext = Dispatchers.Main
) : BaseViewModel(context) {

    val cardStatus = MutableLiveData<SalesFlowController.CardStatus>()
    val phoneNumber = MutableLiveData<String>()
    val phoneNumberValidationLiveData = MutableLiveData<PhoneNumberValidation>()
    /**
     * Stays empty until generateExamplePhoneNumber fills it from the use case.
     */
    var examplePhoneNumber = ""

    fun generateExamplePhoneNumber() {
        examplePhoneNumber = useCase.generateExamplePhoneNumber()
    }

    /**
     * Right carries the accepted number and completes the card; Left carries the validation
     * failure and sets the card to ERROR.
     */
    private val callback: (Either<PhoneNumberValidation, String>) -> Unit = { result ->
        when (result) {
            is Either.Right -> setCardComplete(result.value)
            is Either.Left -> handleError(result.value)
        }
    }

    fun continueClicked(number: String) {
        // Runs in the view model's coroutine scope, on Main by default, and returns nothing; the
        // result arrives through the callback.
        launch { useCase.setPhoneNumber(number) }
    }

    fun observe() {
        useCase.observe(callback)
    }

    fun setCardActive() {
        launch { salesFlowController.changeCardStatus(CardType.CUSTOMER_PHONE_NUMBER, CardStatus.ACTIVE) }
        // Set at once instead of after the launched controller update, so the UI can show ACTIVE
        // before the controller has recorded it.
        cardStatus.value = CardStatus.ACTIVE
    }

    private fun handleError(error: PhoneNumberValidation) {
        cardStatus.value = CardStatus.ERROR
        phoneNumberValidationLiveData.value = error
    }

    private fun setCardComplete(acceptedPhoneNumber: String) {
        // Published before cardStatus turns COMPLETE, so observers reacting to COMPLETE already
        // find the number set.
        phoneNumber.value = acceptedPhoneNumber
        launch { salesFlowController.changeCardStatus(CardType.CUSTOMER_PHONE_NUMBER, CardStatus.COMPLETE) }
        cardStatus.value = CardStatus.COMPLETE
        // The tracker receives the enum constant's name as a plain string.
        tracker.trackCardComplete(CardType.CUSTOMER_PHONE_NUMBER.name)
    }
}
