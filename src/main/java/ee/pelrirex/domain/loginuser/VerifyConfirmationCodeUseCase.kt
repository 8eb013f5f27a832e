/*
 * Declares verifying a confirmation code input, returning success as a Boolean.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason

interface VerifyConfirmationCodeUseCase {
    suspend fun verifyCode(confirmationCode: String?): Either<ErrorReason, Boolean>
}
