/*
 * Checks that a confirmation code is non-empty and numeric, verifies it through the login
 * controller on the IO dispatcher, then loads the instance configuration. Right(true) is returned
 * only when both steps succeed.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.EmptyValue
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.WrongValue
import ee.pelrirex.domain.repository.ConfigRepository
import ee.pelrirex.domain.util.verifyNotEmpty
import ee.pelrirex.domain.util.verifyNumeric

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyConfirmationCodeUseCaseImpl(
    private val loginController: LoginController,
    private val configRepository: ConfigRepository
) : VerifyConfirmationCodeUseCase {
    override suspend fun verifyCode(confirmationCode: String?): Either<ErrorReason, Boolean> {
        return when {
            !verifyNotEmpty(confirmationCode) -> Either.Left(EmptyValue())
            verifyNumeric(confirmationCode!!) -> withContext(Dispatchers.IO) {
                // The string from a successful verification is discarded. A verification error is
                // returned as is, and configuration is not touched.
                loginController.verifyConfirmationCode(
                    confirmationCode,
                ).fold(
                    ifLeft = {
                        Either.Left(it)
                    },
                    ifRight = {getInstanceConfig()}
                )
            }
            else -> Either.Left(WrongValue("Id is not numeric"))
        }
    }

    /**
     * On configuration failure the controller logs out before the reason is returned, the same as
     * in device confirmation.
     */
    private fun getInstanceConfig(): Either<ErrorReason, Boolean> =
        configRepository.getInstanceConfiguration().fold(
            ifLeft = { reason ->
                loginController.logout()
                Either.Left(reason)
            },
            ifRight = { Either.Right(true) },
        )
}
