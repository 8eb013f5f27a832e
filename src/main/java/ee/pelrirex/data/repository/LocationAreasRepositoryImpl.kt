/*
 * Serves location areas from the local DAO or the network API and reports failures as an
 * ErrorReason instead of throwing. getLocationAreas reads the cache unless fromNetwork is set, and
 * falls back to fetch when the cache is empty. fetch saves a non-empty network result into the DAO
 * before returning it, so later cache reads find it. Only cached results are filtered for blank
 * area names. The id lookups read only the DAO.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.LocationAreaDao
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.repository.LocationAreasRepository

class LocationAreasRepositoryImpl(
    private val api: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val locationAreaDao: LocationAreaDao,
) : LocationAreasRepository {
    override fun getLocationAreas(
        country: String,
        minUpdatedAt: String?,
        fromNetwork: Boolean,
    ): Either<ErrorReason, List<LocationArea>> =
        try {
            // Exceptions thrown inside fetch, including network failures from execute, reach the
            // catch below and become Left.
            if (fromNetwork) fetch(country, minUpdatedAt) else {
                val locationAreasList = locationAreaDao.getLocationAreas()
                // An empty cache triggers a network fetch, so the first call fills the DAO.
                if (locationAreasList.isNotEmpty()) {
                    Either.Right(
                        locationAreasList
                            .toDomain()
                            .filter { locationArea -> locationArea.areaName.isNotBlank() },
                    )
                } else {
                    fetch(country, minUpdatedAt)
                }
            }
        } catch (exception: Throwable) {
            exception.convertToFendavelError().left()
        }

    override fun getLocationAreaByIds(locationAreaIds: List<LocationAreaId>): List<LocationArea> {
        // Ids whose toEntity gives null are dropped, so the result can hold fewer areas than ids
        // passed.
        val remoteIds = locationAreaIds.mapNotNull { id -> id.toEntity() }
        return locationAreaDao.getLocationAreasByRemoteIds(remoteIds).toDomain()
    }

    override fun getLocationAreById(locationAreaId: LocationAreaId): Option<LocationArea> =
        locationAreaDao.getLocationAreaByRemoteId(locationAreaId.value)
            .toOption()
            .map { locationAreaEntity -> locationAreaEntity.toDomain() }

    private fun fetch(
        country: String,
        minUpdatedAt: String?,
    ): Either<ErrorReason, List<LocationArea>> {
        // execute runs the call synchronously on the calling thread.
        val response = api.locationAreas(country = country, minUpdatedAt = minUpdatedAt).execute()
        val locationAreas = response.body()
        // Three outcomes: success with a non-empty list is stored and returned; success with an
        // empty list is an InternalServer error; a failed status or a null body goes to
        // parseApiError.
        return if (response.isSuccessful && !locationAreas.isNullOrEmpty()) {
            locationAreaDao.insertLocationAreas(locationAreas)
            locationAreas.toDomain().right()
        } else if (response.isSuccessful && locationAreas != null && locationAreas.isEmpty()) {
            InternalServer("No location areas available").left()
        } else {
            apiErrorHandler.parseApiError(response).left()
        }
    }
}
