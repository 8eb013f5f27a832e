/*
 * Loads the KYC survey state for the application-form card and publishes it as card state; a
 * finished survey also marks the card complete in the sales flow and reports it to the tracker.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.salesflow.ApplicationFormUseCase
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker

import kotlinx.coroutines.launch

internal class ApplicationFormCardViewModelImpl(
    private val useCase: ApplicationFormUseCase,
    private val salesFlowController: SalesFlowController,
    private val tracker: Tracker
) : BaseViewModel(), ApplicationFormCardViewModel {

    override val cardStatus = MutableLiveData<ApplicationFormCardState>()

    override fun loadData() {
        // Set before the use case returns, so the card shows its loading text meanwhile.
        cardStatus.value = ApplicationFormCardState.Loading
        launch {
            val data = useCase.loadKycSurvey()
            if (data.done) {
                setCardComplete()
            } else {
                cardStatus.value = ApplicationFormCardState.FillSurvey(data)
            }
        }
    }

    /**
     * The status change runs in its own coroutine, so tracking and the Complete state are set
     * without waiting for it.
     */
    fun setCardComplete() {
        launch {
            salesFlowController.changeCardStatus(CardType.KYC_SURVEY, SalesFlowController.CardStatus.COMPLETE)
        }
        tracker.trackCardComplete(CardType.KYC_SURVEY.name)
        cardStatus.value = ApplicationFormCardState.Complete
    }
}
