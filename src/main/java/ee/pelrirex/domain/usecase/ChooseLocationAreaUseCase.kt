/*
 * Declares the operations behind choosing a customer's location area. These list the available
 * areas, save a chosen area with address and directions for a local customer, and look up a
 * customer that may be absent.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.LocationAreaId

interface ChooseLocationAreaUseCase {
    suspend fun getLocationAreas(): Either<ErrorReason, List<LocationArea>>
    suspend fun saveLocationArea(
        customerId: LocalCustomerId,
        locationAreaId: LocationAreaId,
        address: String,
        directions: String
    ): Either<ErrorReason, Unit>

    suspend fun getCustomerById(customerId: LocalCustomerId): Customer?
}
