/*
 * Forwards instance confirmation and lookup to the repository on the IO dispatcher, keeping its
 * blocking calls off the caller's thread.
 */
package ee.pelrirex.domain.instance

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectInstanceUseCaseImpl(private val repo: InstanceSelectionRepository): SelectInstanceUseCase {

    override suspend fun confirmInstanceSelection(instanceCode: String): Either<ErrorReason, Boolean> {
        // Locale.ROOT keeps lowercasing locale-independent, so "ABC" and "abc" confirm the same
        // instance on any device.
        val sanitizedInstanceCode = instanceCode.lowercase(Locale.ROOT)
        return withContext(Dispatchers.IO) {
            repo.confirmInstance(sanitizedInstanceCode)
        }
    }


    override suspend fun getInstanceCode(): String? {
        return withContext(Dispatchers.IO) {
            repo.getInstanceCode()
        }
    }
}
