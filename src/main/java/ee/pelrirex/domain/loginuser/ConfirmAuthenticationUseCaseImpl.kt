/*
 * Validates a contractor id string, then asks the login controller to confirm device
 * authentication on the IO dispatcher. A confirmed device leads to loading the instance
 * configuration, giving Right(true). A BadRequest or HttpError leads to requesting a new
 * authentication code, giving Right(false). Any other failure is returned as Left.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.BadRequest
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.EmptyValue
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Forbidden
import ee.pelrirex.domain.model.HttpError
import ee.pelrirex.domain.model.WrongValue
import ee.pelrirex.domain.repository.ConfigRepository
import ee.pelrirex.domain.util.verifyIntNumeric
import ee.pelrirex.domain.util.verifyNotEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmAuthenticationUseCaseImpl(
    private val loginController: LoginController,
    private val configRepository: ConfigRepository
) : ConfirmAuthenticationUseCase {
    override suspend fun checkAuthenticationForContractorId(contractorIdInput: String?): Either<ErrorReason, Boolean> {
        return when {
            !verifyNotEmpty(contractorIdInput) -> Either.Left(EmptyValue())
            // The !! relies on the preceding branch having already returned for inputs rejected by
            // verifyNotEmpty. Input that is not numeric falls through to WrongValue.
            verifyIntNumeric(contractorIdInput!!) -> withContext(Dispatchers.IO) {
                // Runs inside the IO context before the contractor id is parsed or sent to any
                // controller request.
                loginController.checkLogoutState()
                val contractorId = ContractorId(contractorIdInput.toInt())
                loginController.confirmDeviceAuthentication(contractorId)
                    .fold(
                        ifLeft = { handleDeviceAuthenticationError(contractorIdInput, it) },
                        ifRight = { getConfig() },
                    )
            }
            else -> Either.Left(WrongValue("Id is not numeric"))
        }
    }

    // A rejected device authentication falls back to requesting a new authentication code,
    // except when access is forbidden.
    private fun handleDeviceAuthenticationError(
        contractorIdInput: String,
        fendavelError: ErrorReason
    ): Either<ErrorReason, Boolean> {
        return when(fendavelError) {
            is Forbidden -> Either.Left(fendavelError)
            is BadRequest, is HttpError -> {
                // For example, input "42" answered with BadRequest requests a code for
                // ContractorId(42). Success returns Right(false), and the returned string is
                // discarded.
                loginController
                    .requestAuthenticationCode(ContractorId(contractorIdInput.toInt()))
                    .fold(
                        ifRight = { Either.Right(false) },
                        ifLeft = { Either.Left(it) },
                    )
            }

            else -> Either.Left(fendavelError)
        }
    }

    /**
     * A failed configuration load calls logout before returning the reason, and success yields
     * Right(true).
     */
    private fun getConfig(): Either<ErrorReason, Boolean> = configRepository.getInstanceConfiguration().fold(
        ifLeft = { reason ->
            loginController.logout()
            Either.Left(reason)
        },
        ifRight = { Either.Right(true) }
    )
}
