package ee.pelrirex.data.network

object BaseUrlUtils {

    private const val HTTPS = "https"
    /**
     * BaseUrlInterceptor replaces this exact literal.
     */
    const val HOST_PLACEHOLDER = "hostplaceholder"

    fun getFullUrl(instanceCode: String): String {
        return getHost(instanceCode) + "moapi/1/"
    }

    /**
     * By default, the base url contains a "placeholder" host name.
     * Once the user insert the actual host name into the app, the placeholder will be replaced.
     */
    fun getDummyUrl(): String {
        return getFullUrl(HOST_PLACEHOLDER)
    }

    fun getHost(instanceCode: String): String {
        return "$HTTPS://$instanceCode.instances.example/"
    }
}
