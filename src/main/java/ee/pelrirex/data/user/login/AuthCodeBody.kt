/*
 * JSON body carrying verification_code, app_user_id and auth_token, all required and non-null.
 */
package ee.pelrirex.data.user.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthCodeBody(
    val verification_code: String,
    @Json(name = "app_user_id") val userId: Int,
    @Json(name = "auth_token") val authToken: String
)
