package ee.pelrirex.data.network

import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.storage.UserDataStorage
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP Interceptor used to intercept calls and add the authentication header on all the calls
 * except for those whose URL contains "authorization".
 */
class AuthenticationInterceptor(
        private val userDataStorage: UserDataStorage,
        private val authCodeProvider: AuthCodeProvider
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Any URL containing "authorization" anywhere, in the host, path or query, goes out
        // without the auth header.
        if (chain.request().url.toString().contains("authorization")) {
            return chain.proceed(builder.build())
        }

        // A null pair sends the request with no auth header rather than failing it.
        val pair = authCodeProvider.getAuthenticationHeader(userDataStorage)
        pair?.let {
            builder.header(pair.first, pair.second)
        }

        return chain.proceed(builder.build())
    }
}
