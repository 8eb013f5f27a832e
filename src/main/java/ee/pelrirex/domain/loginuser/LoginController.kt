/*
 * Defines the non-suspending login operations that the use cases run on the IO dispatcher:
 * requesting and verifying codes, device confirmation, logout and state checks.
 */
package ee.pelrirex.domain.loginuser

import arrow.core.Either

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason

interface LoginController {
    fun requestAuthenticationCode(contractorId: ContractorId): Either<ErrorReason, String>
    fun verifyConfirmationCode(confirmationCode: String): Either<ErrorReason, String>
    fun logout()
    fun checkLogoutState()
    fun confirmDeviceAuthentication(contractorId: ContractorId): Either<ErrorReason, String>
    fun isLoggedIn(): Boolean
}
