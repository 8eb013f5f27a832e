/*
 * Builds the lead list for the user, either from local data or after a sync, and marks leads
 * passive. Leads come from two sources. The first is the customers of flow data entries in the
 * AskApplicationFormQuestions state. The second is repository or synced customers whose main phone
 * number is not already among them. The merged list is deduplicated and ordered by the stored
 * sorting mechanism. Each lead is then paired with a location name and the local sales case id of
 * its flow data entry. Every step returns Either, and each either block stops at the first
 * ErrorReason.
 */
package ee.pelrirex.domain.myleads

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.right
import arrow.core.raise.either
import ee.pelrirex.domain.model.AskApplicationFormQuestions
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.mainPhoneNumber
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.repository.SyncDataController
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MyLeadsUseCaseImpl(
    private val repository: CustomersRepository,
    private val flowDataRepository: FlowDataRepository,
    private val syncDataController: SyncDataController,
    private val locationAreasRepository: LocationAreasRepository,
    private val appDataStorage: AppDataStorage,
    private val userDataStorage: UserDataStorage
) : MyLeadsUseCase {
    /**
     * Keeps no copy of its own: each get and set goes straight to userDataStorage.
     */
    override var sortingMechanism: LeadsSortingMechanism
        get() = userDataStorage.leadSortingMechanism
        set(value) {
            userDataStorage.leadSortingMechanism = value
        }

    /**
     * Runs on the IO dispatcher and loads leads, then location areas, then flow data; the first
     * Left is returned and later steps do not run. Flow data is read here and again inside
     * getLeads.
     */
    override suspend fun getLeadsWithLocation() = withContext(Dispatchers.IO) {
        either {
            val leads: List<Customer> = getLeads().bind()
            val locationAreas: List<LocationArea> = getLocationAreas().bind()
            val flowData: List<FlowData> = flowDataRepository.getFlowDatas().bind()

            val leadsData: List<LeadData> = sortingMechanism.applyTo(leads)
                .map { customer ->
                    val localId: LocalSalesCaseId =
                        flowData.firstOrNull { customer.localId == it.customer.localId }
                            ?.salesCase
                            ?.localSalesCaseId
                            ?: LocalSalesCaseId.invalid()
                    LeadData(
                        customer = customer,
                        locationName = customer.getLocationName(locationAreas),
                        localSalesCaseId = localId
                    )
                }

            // The mechanism is returned with the list so the caller knows which order was applied.
            leadsData to sortingMechanism
        }
    }

    /**
     * Same path as getLeadsWithLocation, except the non-flow-data leads come from
     * syncDataController.syncLeads rather than the local repository.
     */
    override suspend fun syncLeadsWithLocation() = withContext(Dispatchers.IO) {
        either {
            val retrievedLeads: List<Customer> = syncLeads().bind()
            val locationAreas: List<LocationArea> = getLocationAreas().bind()
            val flowData: List<FlowData> = flowDataRepository.getFlowDatas().bind()

            val leadsData: List<LeadData> = sortingMechanism.applyTo(retrievedLeads)
                .map { customer ->
                    val localId: LocalSalesCaseId =
                        flowData.firstOrNull { customer.localId == it.customer.localId }
                            ?.salesCase
                            ?.localSalesCaseId
                            ?: LocalSalesCaseId.invalid()
                    LeadData(
                        customer = customer,
                        locationName = customer.getLocationName(locationAreas),
                        localSalesCaseId = localId
                    )
                }

            leadsData to sortingMechanism
        }
    }

    override suspend fun makeLeadPassive(
        localCustomerId: LocalCustomerId,
        remoteCustomerId: RemoteCustomerId
    ) =
        withContext(Dispatchers.IO) {
            // Local records are touched only after this call returns Right; a Left from it, or
            // from the flow data lookup, is returned unchanged.
            repository.makeLeadPassive(remoteCustomerId)
                .flatMap {
                    flowDataRepository.getFlowDataByRemoteCustomerId(remoteCustomerId).flatMap {
                        // With flow data for this local id, only the matching flow data entry is
                        // deleted; without any, the customer record itself is deleted by local id.
                        val flowDataToDelete: FlowData? =
                            it.firstOrNull { flowData -> flowData.customer.localId == localCustomerId }
                        if (flowDataToDelete != null) {
                            flowDataRepository.deleteFlowData(flowDataToDelete)
                        } else {
                            repository.deleteCustomerByLocalId(localCustomerId)
                        }
                        // The results of the delete calls are not inspected; Unit.right() is
                        // returned once the lookup succeeded.
                        Unit.right()
                    }
                }
        }

    /**
     * Example: flow data leads [A with phone 111] and repository leads [B with 111, C with 222]
     * give [A, C]. Flow data leads stay first, and distinct then removes equal customers.
     */
    private fun getLeads(): Either<ErrorReason, List<Customer>> = either {
        val leadsFlowData: List<Customer> = getLeadsFromFlowData().bind()
        val leads: List<Customer> = getLeadsFromRepository().bind()
        // Skip leads whose main phone number already appears among the flow data leads
        val mappedLeads: List<Customer> = leads.filter {
            !leadsFlowData.any { customer -> customer.mainPhoneNumber == it.mainPhoneNumber }
        }

        (leadsFlowData + mappedLeads).distinct()
    }

    private fun syncLeads(): Either<ErrorReason, List<Customer>> = either {
        val leadsFlowData: List<Customer> = getLeadsFromFlowData().bind()
        val retrievedLeads: List<Customer> = syncDataController.syncLeads().bind()
        // Skip leads whose main phone number already appears among the flow data leads
        val mappedLeads: List<Customer> = retrievedLeads.filter {
            !leadsFlowData.any { customer -> customer.mainPhoneNumber == it.mainPhoneNumber }
        }

        (leadsFlowData + mappedLeads).distinct()
    }

    /**
     * Areas are fetched for the country held in appDataStorage.instance.
     */
    private fun getLocationAreas() =
        locationAreasRepository.getLocationAreas(appDataStorage.instance.country)

    /**
     * repository.getLeads yields a plain list, so it is wrapped in Right to bind inside either;
     * this source never produces a Left.
     */
    private fun getLeadsFromRepository() = repository.getLeads().right()

    private fun getLeadsFromFlowData() =
        flowDataRepository.getFlowDatas().map { retrieveLeadCustomers(it) }

    private fun retrieveLeadCustomers(flowData: List<FlowData>): List<Customer> =
        flowData.filter {
            // Compares against a freshly built AskApplicationFormQuestions, so the match depends
            // on that type's equals.
            it.internalState == AskApplicationFormQuestions()
        }.map { it.customer }

    private fun Customer.getLocationName(locations: List<LocationArea>): String =
        locations.firstOrNull { it.id == locationId }?.let { "${it.areaName} ${it.parentArea}" } ?: ""
}
