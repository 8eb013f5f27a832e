/*
 * Declares the suspending check that confirms a contractor's device authentication.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason

interface ConfirmAuthenticationUseCase {
    suspend fun checkAuthenticationForContractorId(contractorIdInput: String?): Either<ErrorReason,Boolean>
}
