/*
 * View model contract for the card: an observable card state and a setComplete call.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey

import androidx.lifecycle.LiveData

interface PriceBasedSurveyCardViewModel {

    fun setComplete()

    val cardState: LiveData<PriceBasedCardState>
}
