/*
 * Declares a suspending logout and a check for open sales cases.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason

interface LogoutUseCase {
    suspend fun logout()
    suspend fun hasOpenSalesCases(): Either<ErrorReason, Boolean>
}
