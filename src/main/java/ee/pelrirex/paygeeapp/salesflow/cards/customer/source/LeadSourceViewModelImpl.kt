/*
 * Loads the lead source categories when created and publishes either the list or an error text id
 * through LiveData. A choice goes to the use case through continueClicked. Once observe has
 * registered setCardComplete with the use case, each lead source id it reports resolves its
 * category and marks the card complete on the sales flow controller. Both status changes update
 * the controller inside a coroutine but set cardStatus straight away, so cardStatus can change
 * before the controller does.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.source

import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.LeadSourceUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.SalesFlowController.CardStatus
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.mysales.getErrorResourceId
import ee.pelrirex.paygeeapp.util.Tracker

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeadSourceViewModelImpl(private val salesFlowController: SalesFlowController,
                              private val useCase: LeadSourceUseCase,
                              private val tracker: Tracker,
                              coroutineContext: CoroutineContext = Dispatchers.Main) : BaseViewModel(coroutineContext), LeadSourceViewModel {

    val cardStatus = MutableLiveData<CardStatus>()

    override val selectedLeadSource = MutableLiveData<Category>()
    override val leadSourceCategories = MutableLiveData<List<Category>>()
    /**
     * The text id of the error that stopped the categories from loading.
     */
    val leadSourceError = MutableLiveData<Int>()

    /**
     * Read once, so every observe call hands the use case the same function object.
     */
    private val callback = ::setCardComplete

    init {
        launch {
            useCase.getLeadSourceCategories().fold({ error ->
                // A failed load leaves the category list unset and reports the error
                leadSourceError.value = getErrorResourceId(error)
            }, { categories ->
                leadSourceCategories.value = categories
            })

        }

    }

    /**
     * Until this runs, the card is never marked complete.
     */
    fun observe() {
        useCase.observe(callback)
    }

    fun continueClicked(leadSourceId: CategoryId) {
        launch {
            useCase.setLeadSourceId(leadSourceId)
        }
    }

    fun setCardActive() {
        launch { salesFlowController.changeCardStatus(CardType.LEAD_SOURCE, CardStatus.ACTIVE) }
        // Set synchronously, without waiting for the launched controller update.
        cardStatus.value = CardStatus.ACTIVE
    }

    override fun setSelectedLeadSource(category: Category) {
        selectedLeadSource.value = category
    }

    private fun setCardComplete(leadSourceId: CategoryId) {
        launch {
            val category = useCase.getCategoryById(leadSourceId)
            selectedLeadSource.value = category
            salesFlowController.changeCardStatus(CardType.LEAD_SOURCE, CardStatus.COMPLETE)
        }
        // Tracking and the status change run at once, before getCategoryById has returned and
        // selectedLeadSource is updated.
        tracker.trackCardComplete(CardType.LEAD_SOURCE.name)
        cardStatus.value = CardStatus.COMPLETE
    }

}
