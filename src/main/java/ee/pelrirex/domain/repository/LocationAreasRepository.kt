/*
 * Declares LocationArea reads for a country, plus lookups by one id or by a list of ids.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either
import arrow.core.Option

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.LocationAreaId

/**Repository for id & get location info*/
interface LocationAreasRepository : Repository {
    /**
     * Only country is required; minUpdatedAt defaults to null and fromNetwork to false.
     */
    fun getLocationAreas(
            country: String,
            minUpdatedAt: String? = null,
            fromNetwork: Boolean = false
    ): Either<ErrorReason, List<LocationArea>>
    /**
     * A single id yields an Option, so no match is None.
     */
    fun getLocationAreById(locationAreaId: LocationAreaId): Option<LocationArea>
    fun getLocationAreaByIds(locationAreaIds: List<LocationAreaId>): List<LocationArea>
}
