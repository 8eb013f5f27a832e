/*
 * Declares suspending operations that build an optional request header map and sync user data.
 */
package ee.pelrirex.domain.mytransactions

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason

interface MyTransactionsUseCase {

    suspend fun generateHeader(): Map<String, String>?

    suspend fun syncUserData(): Either<ErrorReason, Unit>
}
