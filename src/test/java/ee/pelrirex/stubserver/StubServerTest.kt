/*
 * Tests the stub server itself: each test gets a fresh StubServer on a free loopback port and
 * calls it over real HTTP with OkHttp, setting the Host header and device token that the app would
 * send. The tests cover the sign-in handshake, creating and finding a customer, and paying from
 * the contractor's wallet. Each test but the first signs in through signIn first. The server runs
 * every moapi route outside authorization/ through state.authorize, and the first test shows such
 * a route refused before sign-in.
 */
package ee.pelrirex.stubserver

import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StubServerTest {

    /**
     * start() with no port binds port 0, so the system picks a free port, read back through
     * server.port; JUnit makes a new instance, and so a new server, for each test.
     */
    private val server = StubServer.start()
    private val client = OkHttpClient()
    /**
     * An untyped Moshi adapter turns JSON objects into Maps and every number into a Double, which
     * is why the tests cast ids to Double.
     */
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /**
     * Stops the server and shuts down its thread pool after each test.
     */
    @After
    fun tearDown() = server.stop()

    private fun call(path: String, body: String? = null, device: String? = null, host: String = "demo"): Pair<Int, Any?> {
        val request = Request.Builder().url("http://127.0.0.1:${server.port}$path").header("Host", "$host.instances.example")
            .apply { device?.let { header("Authorization", "Token $it") } }
            .apply { body?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()
        return client.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            // Bodies starting with { or [ are parsed as JSON; any other body, such as "pong", is
            // returned as the raw string.
            response.code to if (text.startsWith("{") || text.startsWith("[")) json.fromJson(text) else text
        }
    }

    /**
     * Runs the two-step handshake: challenge issues a code, issuedCode reads it straight from the
     * server's state, and verify with that code must give 200. The returned "<id>:<token>" is the
     * device token that call sends.
     */
    private fun signIn(contractorId: Int, token: String): String {
        call("/moapi/1/authorization/challenge", """{"app_user_id":$contractorId,"auth_token":"$token","mode":"email"}""")
        val code = server.issuedCode(contractorId)
        assertEquals(200, call("/moapi/1/authorization/verify", """{"verification_code":"$code","app_user_id":$contractorId,"auth_token":"$token"}""").first)
        return "$contractorId:$token"
    }

    @Test
    fun deviceIsTrustedOnlyAfterTheSentCodeIsVerified() {
        // "other.instances.example" does not match the server's instance, so route answers 404
        // before any path is matched.
        assertEquals(404, call("/ping", host = "other").first)
        // Before sign-in, the unknown user 999 gets 403, the known user 1001 gets 401, a wrong
        // code gets 403, and a device token on a non-authorization route gets 401.
        assertEquals(403, call("/moapi/1/authorization/app_users/999/licence?auth_token=t1").first)
        assertEquals(401, call("/moapi/1/authorization/app_users/1001/licence?auth_token=t1").first)
        assertEquals(200, call("/moapi/1/authorization/challenge", """{"app_user_id":1001,"auth_token":"t1","mode":"email"}""").first)
        assertEquals(403, call("/moapi/1/authorization/verify", """{"verification_code":"000000","app_user_id":1001,"auth_token":"t1"}""").first)
        assertEquals(401, call("/moapi/1/contractors/me", device = "1001:t1").first)

        signIn(1001, "t1")

        assertEquals(200, call("/moapi/1/authorization/app_users/1001/licence?auth_token=t1").first)
        // After verify, the same licence and contractors/me calls succeed, and the id comes back
        // as a Double through the untyped adapter.
        assertEquals(1001L, ((call("/moapi/1/contractors/me", device = "1001:t1").second as Map<*, *>)["id"] as Double).toLong())
    }

    @Test
    fun createdCustomerIsFoundByIdPhoneAndName() {
        val device = signIn(1001, "t2")
        val (status, created) = call("/moapi/1/customers", """{"name":"Tom Mboya","phone_numbers":[{"phone_number":"+254700111222"}],"location":{"location_area_id":2}}""", device)
        assertEquals(200, status)
        val id = ((created as Map<*, *>)["id"] as Double).toInt()

        // The one customer must be found by each query form: the id list, with customer_ids[]
        // encoded as %5B%5D; the main phone number, with + encoded as %2B; the lowercase "mboya"
        // from the name; and the state lead.
        for (query in listOf("customer_ids%5B%5D=$id&type=simple", "main_phone_number=%2B254700111222", "query=mboya&type=minimal", "state=lead")) {
            val found = call("/moapi/1/customers?$query", device = device).second as List<*>
            assertTrue(query, found.any { ((it as Map<*, *>)["id"] as Double).toInt() == id })
        }
        // A second customer with the same phone number is refused with 422.
        assertEquals(422, call("/moapi/1/customers", """{"name":"Tom Again","phone_numbers":[{"phone_number":"+254700111222"}]}""", device).first)
    }

    @Test
    fun paymentMovesMoneyFromTheWalletAndAnOverdraftIsRefused() {
        val device = signIn(1002, "t3")
        // The same body is posted twice: the first must move the money, the second must be
        // refused.
        val payment = """{"payment_number":"70000505","customer_id":505,"amount_subunit":15000}"""

        val (status, account) = call("/moapi/1/payment_accounts/payment", payment, device)

        assertEquals(200, status)
        assertEquals(15000.0, (account as Map<*, *>)["balance_subunit"])
        // After one payment of 15000 the wallet holds 5000, so it held 20000 before and cannot
        // cover a second 15000. That overdraft is answered with 456.
        assertEquals(5000.0, (call("/moapi/1/contractors/me", device = device).second as Map<*, *>)["main_payment_account_balance_subunit"])
        assertEquals(456, call("/moapi/1/payment_accounts/payment", payment, device).first)
    }
}
