/*
 * Builds web view headers from the stored user data by asking the auth code provider for an
 * authentication header, running on the IO dispatcher.
 */
package ee.pelrirex.domain.salesdashboard

import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.storage.UserDataStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WebViewHeaderUseCaseImpl(
    private val userData: UserDataStorage,
    private val authCodeProvider: AuthCodeProvider
) : WebViewHeaderUseCase {

    override suspend fun generateHeader(): Map<String, String>? {
        return withContext(Dispatchers.IO) {
            // The provider gives one header pair, which mapOf turns into a one-entry map; a null
            // from the provider makes the whole result null.
            authCodeProvider.getAuthenticationHeader(userData)?.let {
                mapOf(it)
            }
        }
    }
}
