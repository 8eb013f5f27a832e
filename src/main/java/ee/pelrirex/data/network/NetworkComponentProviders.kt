/*
 * Factory functions that wire the app's networking together: one OkHttpClient with fixed timeouts,
 * a disk cache and a chain of interceptors, then Retrofit instances built on that client, from
 * which the API interfaces are created. Picasso can reuse the same client for image downloads.
 * Callers must build the client and the converter before createRetrofit, and build Retrofit before
 * any create*Api call.
 */
package ee.pelrirex.data.network

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import ee.pelrirex.data.user.UserApi
import ee.pelrirex.data.user.login.LoginApi
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Equals 10,485,760 bytes, the upper size limit of the HTTP cache kept in the app's cache
 * directory.
 */
const val CACHE_SIZE = 10L * 1024L * 1024L // 10 mib
/**
 * The timeouts are read as seconds by createCoreApiClient.
 */
const val CONNECT_TIME_OUT = 10L
const val WRITE_TIME_OUT = 10L
const val READ_TIME_OUT = 30L

/**
 * Retrofit rejects a base URL whose path does not end in '/', so baseUrl must follow that form.
 */
fun createRetrofit(
    baseUrl: String,
    converterFactory: Converter.Factory,
    client: OkHttpClient
): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(converterFactory)
    .build()

fun createMoshiConverter(): Converter.Factory = MoshiConverterFactory.create(Moshi.Builder().build())

fun createUserApi(retrofit: Retrofit): UserApi = retrofit.create<UserApi>(UserApi::class.java)

internal fun createLoginApi(retrofit: Retrofit): LoginApi = retrofit.create<LoginApi>(LoginApi::class.java)

fun createCoreApi(retrofit: Retrofit): CoreApi = retrofit.create<CoreApi>(CoreApi::class.java)

fun createLeadApi(retrofit: Retrofit): LeadApi = retrofit.create<LeadApi>(LeadApi::class.java)

/**
 * Interceptors run in the order they are added, so debug interceptors see each request only after
 * the four app interceptors have handled it.
 */
fun createCoreApiClient(
        context: Context,
        authCodeProvider: AuthCodeProvider,
        userData: UserDataStorage,
        appDataStorage: AppDataStorage,
        debugInterceptors: List<Interceptor>
): OkHttpClient = with(OkHttpClient.Builder()) {
    connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
    writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
    readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
    cache(Cache(context.cacheDir, CACHE_SIZE))
    addInterceptor(BaseUrlInterceptor(appDataStorage))
    addInterceptor(AuthenticationInterceptor(userData, authCodeProvider))
    addInterceptor(LocaleInterceptor(appDataStorage))
    addInterceptor(UserAgentInterceptor(context))
    debugInterceptors.forEach { addInterceptor(it) }
    build()
}

/**
 * Image downloads share the client's cache, timeouts and interceptors.
 */
fun createPicasso(context: Context, client: OkHttpClient): Picasso = Picasso.Builder(context)
    .downloader(OkHttp3Downloader(client))
    .build()
