/*
 * Retrofit endpoints for the signed-in contractor's profile and portfolio health; each returns a
 * Call the caller must execute.
 */
package ee.pelrirex.data.user

import ee.pelrirex.data.model.PortfolioHealthResponse
import ee.pelrirex.data.model.User
import retrofit2.Call
import retrofit2.http.GET

interface UserApi {

    @GET("contractors/me")
    fun appUserDetails(): Call<User>

    @GET("contractors/me/portfolio_health")
    fun portfolioHealth(): Call<PortfolioHealthResponse>
}
