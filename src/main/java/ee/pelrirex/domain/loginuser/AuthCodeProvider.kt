/*
 * Exposes a stored authentication code, its deletion, and request header building.
 */
package ee.pelrirex.domain.loginuser

import ee.pelrirex.domain.storage.UserDataStorage

interface AuthCodeProvider {
    fun deleteAuthCode()
    val authCode: String?
    fun getAuthenticationHeader(userData: UserDataStorage): Pair<String, String>?
}
