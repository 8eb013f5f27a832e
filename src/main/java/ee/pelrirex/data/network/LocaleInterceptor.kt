package ee.pelrirex.data.network

import ee.pelrirex.domain.storage.AppDataStorage
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP Interceptor used to intercept calls and add the Accept-Language header,
 * built from the stored locale and the instance country.
 */
internal class LocaleInterceptor(private val appDataStorage: AppDataStorage) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val restBuilder = chain.request().newBuilder()
        val locale = appDataStorage.locale

        val country = appDataStorage.instance.country
		// For example, locale "en" and country "KE" give "en-KE". An empty country sends the
		// locale alone.
		val acceptLangHeaderValue =
			if (country.isNotEmpty()) "$locale-$country"
			else locale

        // header() replaces any Accept-Language set earlier instead of adding a second one.
        restBuilder.header(ACCEPT_LANGUAGE_HEADER_KEY, acceptLangHeaderValue)

        return chain.proceed(restBuilder.build())
    }

    companion object {
        private const val ACCEPT_LANGUAGE_HEADER_KEY = "Accept-Language"
    }
}
