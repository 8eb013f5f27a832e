/*
 * Adds a fixed User-Agent header to every outgoing request, built once when the interceptor is
 * created.
 */
package ee.pelrirex.data.network

import android.content.Context
import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app, its version and the device in the User-Agent header, for example
 * "ee.pelrirex.paygeeapp/1.0 (Android 14; Pixel 7)".
 */
internal class UserAgentInterceptor(context: Context) : Interceptor {

    private val userAgent: String = run {
        // A failed package lookup or a null versionName leaves the version empty, giving for
        // example "ee.pelrirex.paygeeapp/ (Android 14; Pixel 7)".
        val versionName = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull().orEmpty()
        "${context.packageName}/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(USER_AGENT_HEADER_KEY, userAgent).build())

    companion object {
        private const val USER_AGENT_HEADER_KEY = "User-Agent"
    }
}
