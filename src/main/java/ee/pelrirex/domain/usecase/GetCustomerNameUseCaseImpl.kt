/*
 * Resolves a customer's name by remote id through the customers repository. The lookup runs on the
 * IO dispatcher, and the outcome is wrapped in Either.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.CustomersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCustomerNameUseCaseImpl(
    private val customerRepo: CustomersRepository,
) : GetCustomerNameUseCase {
    override suspend fun getCustomerNameByRemoteId(
        remoteCustomerId: RemoteCustomerId,
    ): Either<ErrorReason, String> = withContext(Dispatchers.IO) {
        // A missing customer or a null name both become Generic on the left, the only error
        // produced here. Exceptions thrown by the repository are not caught.
        customerRepo.getCustomerByRemoteId(remoteCustomerId)
            ?.name
            ?.right()
            ?: Generic.left()
    }
}
