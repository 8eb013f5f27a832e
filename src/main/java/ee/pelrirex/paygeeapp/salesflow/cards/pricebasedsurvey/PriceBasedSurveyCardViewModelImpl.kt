/*
 * Decides which of three states the price-based survey card shows and reports that state to the
 * sales flow. On creation it fetches the needed surveys once, then picks the complete, one-survey
 * or multiple-survey state. Each setter launches a status change on the sales flow controller and
 * publishes the matching state through cardState. setComplete is public, so other callers can also
 * mark the card complete; it sends a tracking event as well.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey

import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.domain.salesflow.CardType.PRICE_BASED_SURVEY
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.SalesFlowController.CardStatus.ACTIVE
import ee.pelrirex.domain.salesflow.SalesFlowController.CardStatus.COMPLETE
import ee.pelrirex.domain.salesflow.cards.pricebasedsurvey.PriceBasedSurveyUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey.PriceBasedCardState.Complete
import ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey.PriceBasedCardState.MultipleSurveysNeeded
import ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey.PriceBasedCardState.OneSurveyNeeded
import ee.pelrirex.paygeeapp.util.Tracker

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriceBasedSurveyCardViewModelImpl(private val useCase: PriceBasedSurveyUseCase,
                                        private val salesFlowController: SalesFlowController,
                                        private val tracker: Tracker,
                                        coroutineContext: CoroutineContext = Dispatchers.Main)
    : BaseViewModel(coroutineContext), PriceBasedSurveyCardViewModel {

    /**
     * Observers read the card state here; value is assigned directly, which LiveData allows only
     * on the main thread, matching the default Dispatchers.Main context.
     */
    override val cardState = MutableLiveData<PriceBasedCardState>()

    init {
        launch {
            val surveys = useCase.getNeededSurveys()
            // An empty list counts as complete
            if (surveys.all { it.done }) {
                setComplete()
            } else if (surveys.size == 1) {
                setOneSurveyNeeded(surveys.first())
            } else if (surveys.size > 1){
                setMultipleSurveysNeeded(surveys)
            }
        }
    }

    private fun setMultipleSurveysNeeded(surveys: List<SurveyData>) {
        // The status change runs in its own coroutine, so cardState below is set without waiting
        // for the controller.
        launch {
            salesFlowController.changeCardStatus(PRICE_BASED_SURVEY, ACTIVE)
        }
        cardState.value = MultipleSurveysNeeded(surveys)
    }

    private fun setOneSurveyNeeded(survey: SurveyData) {
        // As above, the controller update is launched separately and cardState is set right away.
        launch {
            salesFlowController.changeCardStatus(PRICE_BASED_SURVEY, ACTIVE)
        }
        cardState.value = OneSurveyNeeded(survey)
    }

    override fun setComplete() {
        launch {
            salesFlowController.changeCardStatus(PRICE_BASED_SURVEY, COMPLETE)
        }
        cardState.value = Complete
        // Tracking fires on every call, so calling setComplete again records another completion.
        tracker.trackCardComplete(PRICE_BASED_SURVEY.name)
    }
}
