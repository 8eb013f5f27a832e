/*
 * Implements location-area selection by delegating to the location-area and customer repositories.
 * Each call is moved onto the IO dispatcher with withContext.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import arrow.core.right
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.storage.AppDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChooseLocationAreaUseCaseImpl(
    private val repo: LocationAreasRepository,
    private val customerRepo: CustomersRepository,
    private val appDataStorage: AppDataStorage
) : ChooseLocationAreaUseCase {

    override suspend fun getLocationAreas(): Either<ErrorReason, List<LocationArea>> = withContext(Dispatchers.IO) {
        // Areas are requested for the country of the instance held in app data storage, not for
        // any country tied to the customer.
        repo.getLocationAreas(appDataStorage.instance.country)
    }

    override suspend fun saveLocationArea(
        customerId: LocalCustomerId,
        locationAreaId: LocationAreaId,
        address: String,
        directions: String
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        // Whatever saveCustomerLocation returns is discarded. This method only ever produces
        // Right(Unit), so callers never receive a Left from it, and an exception would propagate
        // instead.
        customerRepo.saveCustomerLocation(customerId, locationAreaId, address, directions)
        Unit.right()
    }

    override suspend fun getCustomerById(customerId: LocalCustomerId): Customer? = withContext(Dispatchers.IO) {
        customerRepo.getCustomer(customerId)
    }
}
