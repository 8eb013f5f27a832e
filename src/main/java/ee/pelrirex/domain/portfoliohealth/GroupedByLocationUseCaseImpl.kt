/*
 * Builds, on the IO dispatcher, a list of location areas, each paired with the remote ids of the
 * customers located there. Three repository reads are chained: workout cases give customer ids,
 * those customers give location ids, and those ids give areas. Customers are then grouped by
 * location id, each key is replaced by its matching area, and the pairs are sorted by area name.
 */
package ee.pelrirex.domain.portfoliohealth

import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupedByLocationUseCaseImpl(
    private val loanWorkoutCasesRepository: LoanWorkoutCasesRepository,
    private val locationAreasRepository: LocationAreasRepository,
    private val customersRepository: CustomersRepository,
) : GroupedByLocationUseCase {

    override suspend fun getFollowUpsGroupedByLocation(): List<Pair<LocationArea, List<RemoteCustomerId>>> =
        withContext(Dispatchers.IO) {
            val loanWorkoutCases = loanWorkoutCasesRepository.getLoanWorkoutCases()
            val customerIds = loanWorkoutCases.map { it.customerId }
            val customers = customersRepository.getCustomersByRemoteIds(customerIds)
            // distinct() asks for each area once, e.g. customers at locations 1, 1, 2 query [1,
            // 2].
            val locationIds = customers.map { it.locationId }.distinct()
            val locationAreas = locationAreasRepository.getLocationAreaByIds(locationIds)

            val customersByLocationId = customers.groupBy { it.locationId }

            // Every location id must resolve to a known area, otherwise first() throws
            val locationAreasWithCustomers = customersByLocationId.mapKeys { (locationId, _) ->
                locationAreas.first { it.id == locationId }
            }

            // Areas with no customers never appear, because the keys come only from the customers'
            // locations.
            locationAreasWithCustomers
                .map { (locationArea, areaCustomers) -> locationArea to areaCustomers.map { customer -> customer.remoteId } }
                .sortedBy { it.first.areaName }
        }
}
