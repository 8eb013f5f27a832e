package ee.pelrirex.data.user.login

import android.content.Context
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.storage.UserDataStorage
import java.util.UUID

/**
 * Keeps this device's auth code: a random UUID made on first use and stored in SharedPreferences
 * until deleteAuthCode drops it.
 */
class UserIdProvider(context: Context) : AuthCodeProvider {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val authCode: String?
        get() = preferences.getString(AUTH_CODE, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(AUTH_CODE, it).apply() }

    override fun deleteAuthCode() {
        preferences.edit().remove(AUTH_CODE).apply()
    }

    /**
     * "Authorization: Token <contractorId>:<authCode>", or null while no contractor id is stored.
     */
    override fun getAuthenticationHeader(userData: UserDataStorage): Pair<String, String>? {
        val contractorId = userData.contractorId
        if (contractorId == ContractorId.invalid()) return null
        return AUTHORIZATION_HEADER_KEY to "Token ${contractorId.value}:$authCode"
    }

    private companion object {
        const val PREFERENCES_NAME = "auth"
        const val AUTH_CODE = "auth_code"
        const val AUTHORIZATION_HEADER_KEY = "Authorization"
    }
}
