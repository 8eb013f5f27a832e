/*
 * JSON body identifying the user to sign out by app_user_id and auth_token.
 */
package ee.pelrirex.data.user.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthSignOutRequest(
    @Json(name = "app_user_id") val userId: Int,
    @Json(name = "auth_token") val authToken: String
)
