/*
 * Validates and saves the customer name, and turns the outcome into LiveData that the card
 * observes. Names go to the use case through continueClicked, and results return through the
 * callback registered in observe. A valid name is published and completes the card, while an error
 * becomes a string resource id.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.name

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.model.EmptyNameError
import ee.pelrirex.domain.model.LessThanTwoWordsError
import ee.pelrirex.domain.model.NameVerification
import ee.pelrirex.domain.model.NonASCIIError
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.CustomerNameUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomerNameViewModel(
    private val salesFlowController: SalesFlowController,
    private val useCase: CustomerNameUseCase,
    private val tracker: Tracker,
    context: CoroutineContext = Dispatchers.Main
) : BaseViewModel(context) {

    val cardStatus = MutableLiveData<SalesFlowController.CardStatus>()
    val userNameLiveData = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<Int>()

    fun observe() {
        useCase.observe(callback)
    }

    fun setCardActive() {
        // The controller call runs in a launched coroutine, while cardStatus is set directly
        // without waiting for that call.
        launch {
            salesFlowController.changeCardStatus(
                CardType.CUSTOMER_NAME,
                SalesFlowController.CardStatus.ACTIVE
            )
        }
        cardStatus.value = SalesFlowController.CardStatus.ACTIVE
    }

    private fun setCardComplete() {
        launch {
            salesFlowController.changeCardStatus(
                CardType.CUSTOMER_NAME,
                SalesFlowController.CardStatus.COMPLETE
            )
        }
        // Tracks the completion, using the card type's enum name as its label.
        tracker.trackCardComplete(CardType.CUSTOMER_NAME.name)
        cardStatus.value = SalesFlowController.CardStatus.COMPLETE
    }

    fun continueClicked(name: String) {
        launch {
            useCase.saveCustomerName(name)
        }
    }

    /**
     * The name is published before the status, so the card's COMPLETE handler copies the new name
     * into its summary.
     */
    private fun handleSuccess(userName: String) {
        userNameLiveData.value = userName
        setCardComplete()
    }

    private fun handleError(error: NameVerification) {
        // Each known error type gets its own message, and any other NameVerification falls back to
        // the generic invalid-name text.
        val messageId = when (error) {
            is EmptyNameError -> R.string.empty_name
            is LessThanTwoWordsError -> R.string.less_than_two_words
            is NonASCIIError -> R.string.not_ascii
            else -> R.string.name_not_valid
        }
        errorMessageLiveData.value = messageId
    }

    /**
     * Right carries the verified name and Left carries the failure; observe hands this lambda to
     * the use case.
     */
    private val callback: (Either<NameVerification, String>) -> Unit = {
        when (it) {
            is Either.Right -> handleSuccess(it.value)
            is Either.Left -> handleError(it.value)
        }
    }

}
