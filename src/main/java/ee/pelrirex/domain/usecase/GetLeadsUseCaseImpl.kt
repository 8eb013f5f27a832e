/*
 * Fetches leads by delegating to the customers repository's lead sync on the IO dispatcher, so
 * callers on the main thread are not blocked.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.repository.CustomersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLeadsUseCaseImpl(private val repo: CustomersRepository) : GetLeadsUseCase {
    override suspend fun getLeads(): Either<ErrorReason, List<Customer>> = withContext(Dispatchers.IO) {
        // Every call runs syncLeads and returns its result unchanged.
        repo.syncLeads()
    }
}
