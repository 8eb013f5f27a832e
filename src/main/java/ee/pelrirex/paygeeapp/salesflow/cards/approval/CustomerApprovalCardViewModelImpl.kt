/*
 * Drives the customer-approval card of the sales flow by asking the use case for the customer's
 * state and turning each answer into an ApprovalCardState published through cardState. The local
 * check runs as soon as the view model is created, and the remote check runs only when
 * checkRemoteApproval is called. Both checks go through updateState, which also tells the sales
 * flow controller that this card is complete once the customer is approved. The coordinator phone
 * number is fetched separately, on demand, into managerPhoneNumber.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.approval

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.cards.approval.CustomerApprovalUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CustomerApprovalCardViewModelImpl(
    private val useCase: CustomerApprovalUseCase,
    private val salesFlowController: SalesFlowController,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext), CustomerApprovalCardViewModel {

    /**
     * Written through value, which LiveData only accepts on the main thread; the default Main
     * dispatcher keeps the launched updates there.
     */
    override val cardState = MutableLiveData<ApprovalCardState>()
    override val managerPhoneNumber = MutableLiveData<String>()

    init {
        // Runs once per view model, so the card shows the locally known state before any remote
        // check is asked for.
        launch {
            val result = useCase.checkLocalCustomerState()
            updateState(result)
        }
    }

    override fun retrieveCoordinatorPhoneNumber() {
        managerPhoneNumber.value = useCase.retrieveCoordinatorPhoneNumber()
    }

    override fun checkRemoteApproval() {
        // Set at once so the view shows the pending request; updateState replaces it when the
        // remote answer arrives, whether success or failure.
        cardState.value = ApprovalCardState.CheckInProgress
        launch {
            val result = useCase.checkRemoteCustomerState()
            updateState(result)
        }
    }

    /**
     * The pair holds the customer state, which may be null, and whether the customer has an
     * eligible property.
     */
    private fun updateState(localState: Either<ErrorReason, Pair<CustomerState?, Boolean>>) {
        when (localState) {
            is Either.Right -> {
                val customerState = localState.value.first
                val hasEligibleProperty = localState.value.second
                // Example: (APPROVED, false) yields CustomerNotEligible and still marks the card
                // complete; (null, true) falls to else and yields CheckNotPossible, because
                // eligibility is read only for APPROVED.
                cardState.value = when (customerState) {
                    CustomerState.APPROVED -> {
                        if (hasEligibleProperty) {
                            setCustomerEligible()
                        } else {
                            setCustomerNonEligible()
                        }
                    }
                    CustomerState.LEAD, CustomerState.APPLIED -> {
                        ApprovalCardState.WaitingForApproval
                    }
                    CustomerState.REJECTED -> {
                        ApprovalCardState.CustomerRejected
                    }
                    CustomerState.ACTIVE -> {
                        ApprovalCardState.CustomerActive
                    }
                    else -> {
                        ApprovalCardState.CheckNotPossible
                    }
                }
            }
            is Either.Left -> {
                val error = localState.value
                // Only the DeviceNetwork error gets its own state; every other ErrorReason maps to
                // CheckNotPossible.
                cardState.value = if (error == DeviceNetwork) {
                    ApprovalCardState.NetworkError
                } else {
                    ApprovalCardState.CheckNotPossible
                }
            }
        }
    }

    private fun setCustomerNonEligible(): ApprovalCardState.CustomerNotEligible {
        setCardComplete()
        return ApprovalCardState.CustomerNotEligible
    }

    private fun setCustomerEligible(): ApprovalCardState.CustomerEligible {
        setCardComplete()
        return ApprovalCardState.CustomerEligible
    }

    /**
     * The status change runs in its own coroutine, so the caller gets its state back and sets
     * cardState without waiting for the controller.
     */
    private fun setCardComplete() {
        launch {
            salesFlowController.changeCardStatus(
                CardType.CHECK_CUSTOMER_APPROVAL,
                SalesFlowController.CardStatus.COMPLETE
            )
        }
    }
}
