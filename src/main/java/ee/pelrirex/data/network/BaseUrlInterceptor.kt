package ee.pelrirex.data.network

import ee.pelrirex.domain.storage.AppDataStorage
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP Interceptor used to intercept calls and to replace the placeholder host with the real one taken from App Storage.
 */
internal class BaseUrlInterceptor(private val appDataStorage: AppDataStorage) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        val host = appDataStorage.instanceCode

        // With no instance code, the request keeps the placeholder host unchanged.
        if (!host.isNullOrEmpty()) {
            // This replaces every placeholder occurrence in the whole URL, query included.
            val strURL = chain.request().url.toString().replace(BaseUrlUtils.HOST_PLACEHOLDER, host)
            builder.url(strURL)
        }

        return chain.proceed(builder.build())
    }
}
