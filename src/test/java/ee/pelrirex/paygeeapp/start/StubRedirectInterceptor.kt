package ee.pelrirex.paygeeapp.start

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app's requests at the replacement server of stubs/ on this machine: the app keeps
 * building https://<instance>.instances.example/..., and this sends them to http://127.0.0.1:<port>
 * (the port from the system property stub.server.port), with the original host in the Host header.
 */
class StubRedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val port = System.getProperty("stub.server.port")?.toInt() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
        return chain.proceed(request.newBuilder().url(url).header("Host", request.url.host).build())
    }
}
