/*
 * Drives a screen where the customer picks a location area and enters an address and directions.
 * Each piece of state is exposed to the view as read-only LiveData backed by a private mutable
 * holder. init loads all areas, publishes their distinct names, then restores the customer's saved
 * choice, with the loading flag held around both steps. The setters store input and recompute the
 * completion flag, and saveLocationAndClose persists the selection, updates the sales-flow card
 * and signals the activity to finish.
 */
package ee.pelrirex.paygeeapp.locationarea

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.usecase.ChooseLocationAreaUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class LocationAreaViewModel(
    val useCase: ChooseLocationAreaUseCase,
    val salesFlowController: SalesFlowController,
    coroutineContext: CoroutineContext = Dispatchers.Main,
    val customerId: LocalCustomerId,
    val featureProvider: FeatureProvider
) : BaseViewModel(coroutineContext) {

    private val areaNames = MutableLiveData<List<String>>()
    val areaNameLiveData: LiveData<List<String>> = areaNames

    private val parentAreas = MutableLiveData<List<LocationArea>>()
    val parentAreasLiveData: LiveData<List<LocationArea>> = parentAreas

    private val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading

    private val finishActivity = MutableLiveData<Boolean>()
    val finishActivityLiveData: LiveData<Boolean> = finishActivity

    private val isLocationComplete = MutableLiveData<Boolean>()
    val isLocationCompleteLiveData: LiveData<Boolean> = isLocationComplete

    private val locationArea = MutableLiveData<LocationArea?>()
    val locationAreaLiveData: LiveData<LocationArea?> = locationArea

    private val addressData = MutableLiveData<String?>()
    val addressLiveData: LiveData<String?> = addressData

    private val directionsData = MutableLiveData<String?>()
    val directionsLiveData: LiveData<String?> = directionsData

    /**
     * The full list is kept so setAreaName can filter by name; it stays empty if loading fails, so
     * no saved area can then be matched.
     */
    private var locationAreas = listOf<LocationArea>()

    /**
     * Plain fields, not LiveData, hold the typed text that checkLocationCompleted and
     * saveLocationAndClose read; both start empty.
     */
    private var address: String? = ""
    private var directions: String? = ""

    fun init() {
        loading.value = true
        launch {
            // A failure is only logged; on success two areas sharing a name, e.g. "North" with ids
            // 1 and 2, give one entry in areaNames.
            useCase.getLocationAreas().fold(ifLeft = {
                Timber.e(it, "Could not load Location Areas")
            }, ifRight = {
                locationAreas = it
                areaNames.value = it.map { it.areaName }.distinct()
            })
            // Runs after the list is assigned because the saved area is looked up in
            // locationAreas.
            loadSavedAddress()
            // Cleared whether loading succeeded or failed.
            loading.value = false
        }
    }

    // Restores the customer's previously saved location area, address and directions
    private suspend fun loadSavedAddress() {
        val customer = useCase.getCustomerById(customerId)
        customer?.let {
            // If the saved locationId matches no loaded area, nothing is restored.
            locationAreas.find { a -> a.id == customer.locationId }?.let {
                locationArea.value = it
                setAreaName(it.areaName)
                addressData.value = customer.address
                directionsData.value = customer.directions
                isLocationComplete.value = checkLocationCompleted()
            }
        }
    }

    /**
     * A selected area is required; address and directions count only when their feature flag makes
     * them mandatory, so with ADDRESS_MANDATORY on, a null or "" address gives false, and with
     * both flags off any selected area gives true.
     */
    fun checkLocationCompleted(): Boolean {
        val id = locationArea.value?.id

        val addressCondition =
            if (featureProvider.checkIfEnabled(FeatureName.ADDRESS_MANDATORY)) {
                !address.isNullOrEmpty()
            } else {
                true
            }
        val directionsCondition =
            if (featureProvider.checkIfEnabled(FeatureName.DIRECTIONS_MANDATORY)) {
                !directions.isNullOrEmpty()
            } else {
                true
            }
        return id != null && addressCondition && directionsCondition
    }

    fun saveLocationAndClose() {
        // Does nothing when no area is selected.
        locationArea.value?.id?.let { locationAreaId ->
            launch {
                // Null address or directions are sent as empty strings; only on success is the
                // card updated and the finish signal set.
                useCase.saveLocationArea(customerId, locationAreaId, address ?: "", directions ?: "").fold(
                    ifLeft = {
                        Timber.e(it, "Could not save address")
                    },
                    ifRight = {
                        salesFlowController.updateItem(CardType.LOCATION_AREA)
                        finishActivity.value = true
                    }
                )
            }
        }
    }

    /**
     * Clears the chosen area and its candidate list, but the typed address and directions stay.
     */
    fun resetLocation() {
        locationArea.value = null
        parentAreas.value = emptyList()
        isLocationComplete.value = false
    }

    fun setAddress(newAddress: String) {
        this.address = newAddress
        isLocationComplete.value = checkLocationCompleted()
    }

    fun setDirections(newDirections: String) {
        this.directions = newDirections
        isLocationComplete.value = checkLocationCompleted()
    }

    fun setAreaName(selectedLocation: String) {
        // Candidates are every loaded area whose name equals the chosen one; an unknown name gives
        // an empty list.
        parentAreas.value = locationAreas.filter { it.areaName == selectedLocation }
        isLocationComplete.value = checkLocationCompleted()
    }

    /**
     * Unlike resetLocation, this keeps parentAreas so the user can pick again under the same name.
     */
    fun resetLocationArea() {
        isLocationComplete.value = false
        locationArea.value = null
    }

    fun setLocationArea(selectedArea: LocationArea) {
        locationArea.value = selectedArea
        isLocationComplete.value = checkLocationCompleted()
        // Refreshes parentAreas to the areas sharing the selected area's name and recomputes
        // completion with the same inputs.
        setAreaName(selectedArea.areaName)
    }
}
