/*
 * Implements the transactions contract by running both calls on the IO dispatcher and delegating
 * them to the auth code provider and the user repository. It keeps no state of its own.
 */
package ee.pelrirex.domain.mytransactions

import arrow.core.Either
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.UserDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyTransactionsUseCaseImpl(
    private val userData: UserDataStorage,
    private val userRepository: UserRepository,
    private val authCodeProvider: AuthCodeProvider,
) : MyTransactionsUseCase {

    override suspend fun generateHeader(): Map<String, String>? = withContext(Dispatchers.IO) {
            // A null header from the provider gives null rather than an empty map. Otherwise the
            // single pair becomes a one-entry map.
            authCodeProvider.getAuthenticationHeader(userData)?.let { mapOf(it) }
    }

    override suspend fun syncUserData(): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        // Any failure from syncUser is returned unchanged as the Left value.
        userRepository.syncUser()
    }
}
