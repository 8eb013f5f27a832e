/*
 * Validates a contractor id string and, if it is numeric, requests an authentication code for it
 * on the IO dispatcher.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.EmptyValue
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.WrongValue
import ee.pelrirex.domain.util.verifyNotEmpty
import ee.pelrirex.domain.util.verifyNumeric

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendContractorIdUseCaseImpl(
    private val loginController: LoginController
) : SendContractorIdUseCase {
    override suspend fun sendContractorId(contractorIdInput: String?): Either<ErrorReason, String> {

        return when {
            !verifyNotEmpty(contractorIdInput) -> Either.Left(EmptyValue())
            // Empty input yields EmptyValue before the !! is reached. Numeric input such as "42"
            // becomes ContractorId(42), and the controller's result is returned unchanged. Other
            // input yields WrongValue.
            verifyNumeric(contractorIdInput!!) -> withContext(Dispatchers.IO) {
                loginController.requestAuthenticationCode(
                    ContractorId(contractorIdInput.toInt())
                )
            }
            else -> Either.Left(WrongValue("Id is not numeric"))
        }
    }
}
