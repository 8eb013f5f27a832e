/*
 * Keeps a location-area card's LiveData in step with sales-flow data from the use case. Calling
 * observe registers a callback, and each successful result records the customer and sales case
 * ids, flags whether the customer has no location area, and, when one exists, fills the area,
 * address and directions, then marks the card complete and tracks it. Error results leave all
 * state as it was.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.locationarea

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.LocationAreaCardUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationAreaCardViewModel(
    private val useCase: LocationAreaCardUseCase,
    private val salesFlowController: SalesFlowController,
    private val tracker: Tracker,
    context: CoroutineContext = Dispatchers.Main
) : BaseViewModel(context) {

    val isLocationAreaEmpty = MutableLiveData<Boolean>()
    val locationAreaLiveData = MutableLiveData<LocationArea>()
    val addressLiveData = MutableLiveData<String>()
    val directionsLiveData = MutableLiveData<String>()

    /**
     * Both ids stay at 0 until the first successful result arrives.
     */
    var customerId = LocalCustomerId(0)
    var salesCaseId = LocalSalesCaseId(0)


    private val callback: (Either<ErrorReason, FlowData>) -> Unit = { result ->
        when (result) {
            is Either.Left -> {
                // errors are ignored
            }
            is Either.Right -> {
                result.value.run {
                    customerId = this.customer.localId
                    salesCaseId = this.salesCase.localSalesCaseId

                    // True when the customer's locationId equals LocationAreaId.invalid(), in
                    // which case the card is not filled.
                    isLocationAreaEmpty.value =
                        customer.locationId == LocationAreaId.invalid()

                    if (isLocationAreaEmpty.value == false) {
                        fillLocationAreaCard(this)
                    }
                }
            }
        }
    }

    fun observe() {
        useCase.observe(callback)
    }

    private fun fillLocationAreaCard(data: FlowData) {
        locationAreaLiveData.value = data.locationArea
        // An empty address or directions string skips the update, so any value set earlier stays.
        if (data.customer.address.isNotEmpty()) {
            addressLiveData.value = data.customer.address
        }
        if (data.customer.directions.isNotEmpty()) {
            directionsLiveData.value = data.customer.directions
        }
        setCardComplete()
    }

    private fun setCardComplete() {
        // The status change runs in a coroutine on the view model's context, so the tracking call
        // below does not wait for it.
        launch {
            salesFlowController.changeCardStatus(
                CardType.LOCATION_AREA,
                SalesFlowController.CardStatus.COMPLETE
            )
        }
        tracker.trackCardComplete(CardType.LOCATION_AREA.name)
    }
}
