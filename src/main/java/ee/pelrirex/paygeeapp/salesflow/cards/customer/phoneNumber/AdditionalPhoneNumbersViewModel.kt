package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.salesflow.AdditionalPhoneNumbersUseCase
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.PhoneNumberIndex
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.SalesFlowController.CardStatus
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker

import kotlinx.coroutines.launch

class AdditionalPhoneNumbersViewModel(private val salesFlowController: SalesFlowController,
                                      private val useCase: AdditionalPhoneNumbersUseCase,
                                      private val tracker: Tracker,
                                      private val featureProvider: FeatureProvider)
    : BaseViewModel() {
    /**
     * Set only inside the init coroutine, so reading it before that coroutine runs throws.
     */
    lateinit var customerId: LocalCustomerId

    val cardStatus = MutableLiveData<AdditionalPhoneNumberCardStatus>()
    val isSecondPhoneNumberMandatory = MutableLiveData<Boolean>()

    private val categories: MutableList<Category> = mutableListOf()
    private var cardPhoneNumbers: List<PhoneNumber> = emptyList()

    init {
        launch {
            // A failed load is ignored; numbers then get an empty category name and a Crashlytics
            // report.
            useCase.getAdditionalPhoneNumbersCategories().let {
                when (it) {
                    is Either.Left -> Unit
                    is Either.Right -> categories.addAll(it.value)
                }
            }

            customerId = useCase.getCustomerId()
            cardPhoneNumbers = useCase.getAdditionalPhoneNumbers()

            if (!useCase.isAdditionalPhoneNumbersComplete()) {
                // The status follows the number of stored numbers; more than two falls back to
                // Empty.
                cardStatus.value = when (cardPhoneNumbers.size) {
                    0 -> Empty
                    1 -> CustomerSecondPhoneNumberAdded(cardPhoneNumbers.first().addCategoryName())
                    2 -> InitWithAdditionalPhoneNumbers(cardPhoneNumbers.addCategoryNames())
                    else -> Empty
                }

                // Only published while the card is incomplete.
                isSecondPhoneNumberMandatory.value = featureProvider.checkIfEnabled(
                    FeatureName.SECOND_PHONE_NUMBER_MANDATORY)
            } else {
                // A card already stored as complete is marked complete in the flow controller too.
                salesFlowController.changeCardStatus(
                    CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS, CardStatus.COMPLETE)
                cardStatus.value = getCompleteCardStatus()
            }
        }
    }

    private fun getCompleteCardStatus(): AdditionalPhoneNumberCardStatus {
        // No numbers means the card was skipped, and so does more than two.
        return when (cardPhoneNumbers.size) {
            0 -> Skipped
            1 -> CompletedWithOneNumber(cardPhoneNumbers.first().addCategoryName())
            2 -> CompletedWithTwoNumbers(cardPhoneNumbers.addCategoryNames())
            else -> Skipped
        }
    }

    // A missing category is reported to Crashlytics and shown with an empty name
    private fun PhoneNumber.addCategoryName(): Pair<PhoneNumber, String> {
        val categoryName = categories
            .find { it.categoryId == this.ownerCategoryId }.also {
                if (it == null) {
                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException("No category found for id: ${this.ownerCategoryId.value}"))
                }
            }?.name ?: ""
        return Pair(this, categoryName)
    }

    private fun List<PhoneNumber>.addCategoryNames(): List<Pair<PhoneNumber, String>> =
        map { it.addCategoryName() }

    fun setCardStatusComplete() {
        launch {
            // The completion is saved before the flow and the view are told.
            useCase.setAdditionalPhoneNumbersComplete()
            salesFlowController.changeCardStatus(
                CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS, CardStatus.COMPLETE)
            cardStatus.value = getCompleteCardStatus()
            tracker.trackCardComplete(CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS.name)
        }
    }

    fun createOrUpdateAdditionalPhoneNumber(phoneNumber: PhoneNumber, atIndex: PhoneNumberIndex) {
        launch {
            // On a failed save the card status stays unchanged.
            useCase.saveAdditionalPhoneNumber(phoneNumber, atIndex).let {
                when (it) {
                    is Either.Left -> return@launch
                    is Either.Right -> {
                        // Reloaded so later edits by index and the completed status see the saved
                        // number.
                        cardPhoneNumbers = useCase.getAdditionalPhoneNumbers()
                        // The status comes from the index, not the list size: ONE adds the second
                        // number, TWO the third.
                        cardStatus.value = when (atIndex) {
                            PhoneNumberIndex.ONE -> CustomerSecondPhoneNumberAdded(phoneNumber.addCategoryName())
                            PhoneNumberIndex.TWO -> CustomerThirdPhoneNumberAdded(phoneNumber.addCategoryName())
                            PhoneNumberIndex.INVALID -> Error
                        }
                    }
                }
            }
        }
    }

    fun setEditCardStatus(atIndex: PhoneNumberIndex) {
        // Expects the numbers to be loaded: TWO needs at least two, or the lookup throws.
        cardStatus.value = when (atIndex) {
            PhoneNumberIndex.ONE -> EditSecondPhoneNumber(cardPhoneNumbers[0])
            PhoneNumberIndex.TWO -> EditThirdPhoneNumber(cardPhoneNumbers[1])
            PhoneNumberIndex.INVALID -> Error
        }
    }
}
