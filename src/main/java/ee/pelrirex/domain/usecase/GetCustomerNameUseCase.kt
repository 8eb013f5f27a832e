/*
 * Declares a suspending lookup that turns a remote customer id into a name, or an error reason.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.RemoteCustomerId

interface GetCustomerNameUseCase {
    suspend fun getCustomerNameByRemoteId(
        remoteCustomerId: RemoteCustomerId,
    ): Either<ErrorReason, String>
}
