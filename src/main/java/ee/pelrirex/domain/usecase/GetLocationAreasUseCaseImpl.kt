/*
 * Loads location areas for the country held in app data storage and always asks the repository for
 * a network fetch, on the IO dispatcher.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.storage.AppDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLocationAreasUseCaseImpl(
    private val repo: LocationAreasRepository,
    private val appDataStorage: AppDataStorage,
) : GetLocationAreasUseCase {
    override suspend fun getLocationAreas(): Either<ErrorReason, List<LocationArea>> =
        withContext(Dispatchers.IO) {
           // The country is read from the stored instance on every call, so a change there applies
           // to the next fetch.
           repo.getLocationAreas(
               country = appDataStorage.instance.country,
               minUpdatedAt = "",
               fromNetwork = true,
           )
        }
}
