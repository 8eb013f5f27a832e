/*
 * Declares a suspending fetch of location areas that returns either an error reason or the list.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocationArea

interface GetLocationAreasUseCase {
    suspend fun getLocationAreas(): Either<ErrorReason, List<LocationArea>>
}
