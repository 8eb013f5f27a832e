/*
 * Declares a suspending fetch of lead customers that returns either an error reason or the list.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason

interface GetLeadsUseCase {
    suspend fun getLeads(): Either<ErrorReason, List<Customer>>
}
