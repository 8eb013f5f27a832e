package ee.pelrirex.data.user.login

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path contains "authorization", so AuthenticationInterceptor sends these calls without the
 * auth header. A 2xx answer with the body {} means success.
 */
internal interface LoginApi {

    @GET("authorization/app_users/{app_user_id}/licence")
    fun confirmUserIsVerifiedWithValidLicence(
        @Path("app_user_id") appUserId: Int,
        @Query("auth_token") authToken: String?
    ): Call<ResponseBody>

    @POST("authorization/challenge")
    fun confirmUserIsVerified(@Body body: AuthChallengeBody): Call<ResponseBody>

    @POST("authorization/verify")
    fun verifyConfirmationCode(@Body body: AuthCodeBody): Call<ResponseBody>

    @POST("authorization/sign_out")
    fun authorizationSignOut(@Body body: AuthSignOutRequest): Call<ResponseBody>
}
