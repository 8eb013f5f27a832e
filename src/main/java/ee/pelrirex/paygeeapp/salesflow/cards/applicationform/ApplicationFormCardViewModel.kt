/*
 * Contract the card observes: loadData fills cardStatus with the card's state.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

import androidx.lifecycle.LiveData

interface ApplicationFormCardViewModel {
    fun loadData()
    val cardStatus: LiveData<ApplicationFormCardState>
}
