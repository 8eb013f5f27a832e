/*
 * Unit tests of API error mapping. ApiErrorHandlerImpl turns an error response's JSON errors list
 * into text and into domain error types, using the Moshi converter from a Retrofit instance that
 * never sends a request. convertToFendavelError, called both as an extension and as a plain
 * function, maps thrown exceptions by HTTP status, unknown host, other network failure, or
 * anything else.
 */
package ee.pelrirex.data.network

import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.domain.model.BadRequest
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.Forbidden
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.NotEnoughFunds
import ee.pelrirex.domain.model.UnknownHost
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class ApiErrorsTest {

    /**
     * Retrofit refuses to build without a base URL. Here it only provides the converter, and the
     * tests pass ready-made responses.
     */
    private val handler = ApiErrorHandlerImpl(
        Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(createMoshiConverter()).build()
    )

    /**
     * Builds a failed Response with the given status and a JSON body; by default the body is
     * empty.
     */
    private fun response(code: Int, body: String = "") =
        Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun `the error text puts the base messages first, then each other key with its messages`() {
        val body = """{"errors":[{"key":"sales_price","error":"is too low"},{"key":"base","error":"Sale refused"},{"key":"sales_price","error":"is archived"}]}"""
        // Traced: the base error "Sale refused" comes first, followed by a blank line. Then the
        // key sales_price becomes the heading "Sales price:", with each of its two errors on its
        // own "- " line in body order.
        assertEquals("Sale refused\n\nSales price:\n- is too low\n- is archived\n", handler.getApiErrorMessage(response(422, body)))
    }

    @Test
    fun `an error response maps by its status and keeps the server text`() {
        val forbidden = handler.parseApiError(response(403, """{"errors":[{"key":"base","error":"Licence expired"}]}"""))
        assertTrue(forbidden is Forbidden)
        // Even with only a base message, the text ends with the blank-line separator.
        assertEquals("Licence expired\n\n", forbidden.message)
        // A 404 with an empty body still maps to BadRequest.
        assertTrue(handler.parseApiError(response(404)) is BadRequest)
    }

    @Test
    fun `a thrown error maps by status, unknown host, other network failure, or anything else`() {
        // 456 maps to NotEnoughFunds and 502 to InternalServer.
        assertTrue(HttpException(response(456)).convertToFendavelError() is NotEnoughFunds)
        assertTrue(convertToFendavelError(HttpException(response(502))) is InternalServer)
        assertEquals(UnknownHost, UnknownHostException().convertToFendavelError())
        // A socket timeout is a network failure other than an unknown host, so it maps to
        // DeviceNetwork, while an unrelated exception maps to Generic.
        assertEquals(DeviceNetwork, SocketTimeoutException().convertToFendavelError())
        assertEquals(Generic, IllegalStateException().convertToFendavelError())
    }
}
