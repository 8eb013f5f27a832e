/*
 * Declares sending a contractor id input, returning a string result or an error.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason

interface SendContractorIdUseCase {
    suspend fun sendContractorId(contractorIdInput: String?): Either<ErrorReason, String>
}
