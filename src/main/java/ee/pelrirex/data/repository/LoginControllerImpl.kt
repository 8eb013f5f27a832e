/*
 * Runs the login and sign-out flow against LoginApi and keeps login state in UserDataStorage.
 * requestAuthenticationCode stores the contractor, and verifyConfirmationCode then reads that
 * stored contractor to submit the code and mark the user logged in. confirmDeviceAuthentication
 * stores the contractor and logs in with one call. logout clears local data first and then calls
 * the backend. If that call fails with IOException, it records a pending sign-out that
 * checkLogoutState later retries. The login methods return failures as Left values.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.DatabaseCleaner
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.user.login.AuthChallengeBody
import ee.pelrirex.data.user.login.AuthCodeBody
import ee.pelrirex.data.user.login.AuthSignOutRequest
import ee.pelrirex.data.user.login.LoginApi
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.loginuser.LoginController
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.SyncTaskStorage
import ee.pelrirex.domain.storage.UserDataStorage
import java.io.IOException

internal class LoginControllerImpl(
    private val loginApi: LoginApi,
    private val appDataStorage: AppDataStorage,
    private val userStorage: UserDataStorage,
    private val syncTaskStorage: SyncTaskStorage,
    private val databaseCleaner: DatabaseCleaner,
    private val authCodeProvider: AuthCodeProvider,
    private val apiErrorHandler: ApiErrorHandler,
) : LoginController {
    override fun isLoggedIn(): Boolean {
        return userStorage.isLoggedIn
    }

    override fun verifyConfirmationCode(confirmationCode: String): Either<ErrorReason, String> =
        try {
            // This depends on the contractor stored by requestAuthenticationCode. If toEntity
            // gives null, the !! throws, and the catch turns that into Left.
            val remoteId = userStorage.contractorId.toEntity()
            val authCode = authCodeProvider.authCode.orEmpty()
            val codeBody =
                AuthCodeBody(verification_code = confirmationCode, userId = remoteId!!, authToken = authCode)
            val response = loginApi.verifyConfirmationCode(codeBody).execute()
            if (response.isSuccessful && response.body() != null) {
                userStorage.isLoggedIn = true
                // A fresh login cancels any pending sign-out, so checkLogoutState will not end
                // this new session.
                setNotWantsToLogout()
                Either.Right("Success")
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (exception: Throwable) {
            exception.convertToFendavelError().left()
        }

    override fun confirmDeviceAuthentication(contractorId: ContractorId): Either<ErrorReason, String> =
        try {
            val remoteId = contractorId.toEntity()
            val response = loginApi.confirmUserIsVerifiedWithValidLicence(
                remoteId!!,
                authCodeProvider.authCode,
            ).execute()
            if (response.isSuccessful && response.body() != null) {
                // The contractor and logged-in flag are written only after the backend accepts the
                // call.
                userStorage.contractorId = contractorId
                userStorage.isLoggedIn = true
                "Success".right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (exception: Throwable) {
            exception.convertToFendavelError().left()
        }

    override fun requestAuthenticationCode(contractorId: ContractorId): Either<ErrorReason, String> =
        try {
            val remoteContractorId = contractorId.toEntity()

            val authCode = authCodeProvider.authCode.orEmpty()
            val response =
                loginApi.confirmUserIsVerified(AuthChallengeBody(remoteContractorId!!, authCode)).execute()
            if (response.isSuccessful && response.body() != null) {
                // This only records the contractor. The user is not marked logged in until
                // verifyConfirmationCode succeeds.
                userStorage.contractorId = contractorId
                "Success".right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (exception: Throwable) {
            exception.convertToFendavelError().left()
        }

    override fun checkLogoutState() {
        // The flag is set only by setWantsToLogout, after a sign-out call failed with IOException.
        if (userStorage.isUserWantedToLogOut) {
            logout()
        }
    }

    override fun logout() {
        var userId = userStorage.contractorId
        // If user ID is invalid - retrieve the most recent user to make backend-side sign-out call
        // Only applicable when the user signs out and doesn't have an internet connection at the time.
        if (userId == ContractorId.invalid()) {
            userId = userStorage.lastContractorId
        }
        // Local data is cleared whether or not the backend call below succeeds, so the user is
        // logged out locally even when offline.
        clearUserData()

        // User data has been cleared, so the contractor captured above is used for the sign-out call
        if (userId != ContractorId.invalid()) {
            try {
                val remoteId = userId.toEntity()!!
                val authCode = authCodeProvider.authCode.orEmpty()
                val signOutRequest =
                    AuthSignOutRequest(userId = remoteId, authToken = authCode)

                // The response status is not checked: any completed call counts as signed out, and
                // only an IOException leaves the sign-out pending.
                loginApi.authorizationSignOut(signOutRequest).execute()
                setNotWantsToLogout()
            } catch (e: IOException) {
                // Example: contractor X logs out offline. Storage is cleared, the call throws, and
                // X is saved here. A later checkLogoutState then calls logout, finds contractorId
                // invalid, takes X from lastContractorId and retries the sign-out.
                setWantsToLogout(userId)
            }
        }
    }

    private fun setWantsToLogout(userId: ContractorId) {
        userStorage.isUserWantedToLogOut = true
        userStorage.lastContractorId = userId
    }

    private fun setNotWantsToLogout() {
        userStorage.isUserWantedToLogOut = false
        // Resetting this to invalid makes a later logout with no current contractor skip the
        // backend call.
        userStorage.lastContractorId = ContractorId.invalid()
    }

    private fun clearUserData() {
        appDataStorage.instanceSelected = false
        userStorage.clear()
        syncTaskStorage.clear()
        databaseCleaner.clear()
    }
}
