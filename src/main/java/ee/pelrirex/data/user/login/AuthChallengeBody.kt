/*
 * JSON body pairing app_user_id and auth_token with a mode field that defaults to "email".
 */
package ee.pelrirex.data.user.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthChallengeBody(
    @Json(name = "app_user_id") val userId: Int,
    @Json(name = "auth_token") val authToken: String,
    val mode: String = "email"
)
