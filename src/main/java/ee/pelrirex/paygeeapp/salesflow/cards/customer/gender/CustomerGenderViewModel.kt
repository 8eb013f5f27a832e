/*
 * Keeps the gender card's UI state and links the card to the flow controller and use case. A
 * chosen gender goes to the use case. When the use case reports a gender through callback, the
 * value is published, the card becomes COMPLETE with the controller and the tracker records it.
 * Editing moves the card back to ACTIVE.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.gender

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.CustomerGenderUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlinx.coroutines.launch

class CustomerGenderViewModel(
    private val salesFlowController: SalesFlowController,
    private val useCase: CustomerGenderUseCase,
    private val tracker: Tracker
) : BaseViewModel() {

    val cardStatus = MutableLiveData<SalesFlowController.CardStatus>()
    val gender = MutableLiveData<Gender>()

    fun continueClicked(gender: Gender) {
        launch { useCase.setGender(gender) }
    }

    fun observe() {
        useCase.observe(callback)
    }

    fun setCardActive() {
        launch {
            salesFlowController.changeCardStatus(CardType.CUSTOMER_GENDER, SalesFlowController.CardStatus.ACTIVE)
            cardStatus.value = SalesFlowController.CardStatus.ACTIVE
        }
    }

    /**
     * Stored in a field, so every call to observe passes the same function instance.
     */
    private val callback: (Gender) -> Unit = { gender ->
        setCardComplete(gender)
    }

    private fun setCardComplete(gender: Gender) {
        this.gender.value = gender
        launch {
            salesFlowController.changeCardStatus(CardType.CUSTOMER_GENDER, SalesFlowController.CardStatus.COMPLETE)
        }
        // Assigned after launch returns rather than inside the block, so it does not wait for
        // changeCardStatus, unlike setCardActive.
        cardStatus.value = SalesFlowController.CardStatus.COMPLETE

        tracker.trackCardComplete(CardType.CUSTOMER_GENDER.name)
    }
}
