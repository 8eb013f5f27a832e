/*
 * Suspending calls that confirm a chosen instance code and read the current code, which may be
 * null.
 */
package ee.pelrirex.domain.instance

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason

interface SelectInstanceUseCase {
    suspend fun confirmInstanceSelection(instanceCode: String):Either<ErrorReason, Boolean>
    suspend fun getInstanceCode():String?
}
