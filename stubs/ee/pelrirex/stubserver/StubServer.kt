// Stands in for the app's company server (https://<instance>.instances.example), replaced for local
// runs and tests: an HTTP server on 127.0.0.1 that answers the app's calls (ping, moapi/1/ API, web
// pages) for the one instance held in StubState. The app reaches it by rewriting the URL and keeping
// the original host in the Host header.
package ee.pelrirex.stubserver

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class StubServer(seedJson: String = readSeed()) {

    private class Reply(val status: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8")

    val state = StubState(normalize(json.fromJson(seedJson)).obj())
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val instanceCode: String get() = state.instanceCode
    val port: Int get() = server!!.address.port

    fun start(port: Int = 0): StubServer {
        val pool = Executors.newCachedThreadPool()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
    }

    /** The confirmation code last sent to the contractor and not yet verified. */
    fun issuedCode(contractorId: Int): String? = synchronized(state) { state.issuedCode(contractorId) }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(state) { route(exchange) }
        } catch (e: ApiFailure) {
            Reply(e.status, errors(e.message.orEmpty()))
        } catch (e: Exception) {
            if (e is JsonDataException || e is JsonEncodingException || e is ClassCastException) Reply(400, errors("Malformed request: ${e.message}"))
            else Reply(500, errors(e.toString())).also { e.printStackTrace() }
        }
        println("[stub server] ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}" + if (reply.status >= 400) " " + String(reply.body) else "")
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(x: HttpExchange): Reply {
        val host = x.requestHeaders.getFirst("Host").orEmpty().substringBefore(':').lowercase()
        if (host != "${state.instanceCode}.instances.example") return Reply(404, "No instance at $host".toByteArray(), "text/plain")
        val path = x.requestURI.rawPath.replace(Regex("/+"), "/")
        val q = Query(x.requestURI.rawQuery)
        if (path == "/ping") return Reply(200, "pong".toByteArray(), "text/plain")
        if (path == "/logo.png") return Reply(200, logo, "image/png")
        if (!path.startsWith("/moapi/1/")) fail(404, "Nothing at $path")
        val segments = path.removePrefix("/moapi/1/").trimEnd('/').split('/')
        val ids = segments.mapNotNull { it.toIntOrNull() }
        val route = x.requestMethod + " " + segments.joinToString("/") { if (it.toIntOrNull() != null) "{}" else it }
        val body: Obj by lazy { readJson(x) }

        if (segments[0] == "authorization") {
            when (route) {
                "GET authorization/app_users/{}/licence" -> state.licence(ids[0], q.one("auth_token"))
                "POST authorization/challenge" -> state.challenge(body)
                "POST authorization/verify" -> state.verify(body)
                "POST authorization/sign_out" -> state.signOut(body)
                else -> fail(404, "No route $route")
            }
            return ok(linkedMapOf<String, Any?>())
        }
        val me = state.authorize(x.requestHeaders.getFirst("Authorization"))
        return when (route) {
            "GET configuration" -> ok(state.configuration(q.one("instance_name")))
            "GET contractors/me" -> ok(state.user(me))
            "GET contractors/me/portfolio_health" -> ok(mapOf("portfolio_health" to state.portfolioHealth(me)))
            "GET contractors/me/team" -> ok(state.team(me))
            "GET contractors" -> ok(state.contractors(q))
            "GET location_areas" -> ok(state.locationAreas(q))
            "GET categories" -> ok(state.categories(q.one("context")))
            "GET products" -> ok(state.products())
            "GET sales/catalog_assembled" -> ok(state.catalog())
            "GET survey_templates" -> ok(state.surveyTemplates(q.all("ids[]").mapNotNull { it.toIntOrNull() }) { json.toJson(it) })
            "POST survey_answers" -> ok(state.saveSurveyAnswer(body, me))
            "GET payment_accounts" -> ok(state.accountJson(q.one("payment_number")))
            "POST payment_accounts/payment" -> ok(state.pay(body, me))
            "GET sales/cases" -> ok(state.salesCases(q))
            "POST sales/cases" -> ok(state.caseJson(state.saveSalesCase(body, me)))
            "POST sales/cases/quick_sale" -> ok(state.quickSale(body, me))
            "PUT sales/cases/{}/attachments/{}/upload" -> ok(state.upload(state.salesCase(ids[0]), ids[1], filePart(x)))
            "GET customers" -> ok(state.customers(q, me))
            "POST customers" -> ok(state.customerJson(state.createCustomer(body, me)))
            "POST customers/{}/mark_as_passive" -> ok(state.customerJson(state.markAsPassive(ids[0])))
            "POST customers/{}/attachments" -> ok(state.addAttachment(state.customer(ids[0]), body))
            "GET customers/{}/attachments" -> ok(state.customer(ids[0])["attachments"])
            "PUT customers/{}/attachments/{}/upload" -> ok(state.upload(state.customer(ids[0]), ids[1], filePart(x)))
            "GET customers/{}/photo" -> Reply(200, state.photo(ids[0]), "image/jpeg")
            "GET loan_workout_cases" -> ok(state.workoutCases(q, me))
            "GET loan_workout_cases/{}" -> ok(state.workoutCaseJson(state.workoutCase(ids[0])))
            "PUT loan_workout_cases/{}" -> ok(state.workoutCaseJson(state.callPlaced(ids[0], body)))
            "GET contractors/me/show_contractor_transactions" -> transactionsPage(me)
            "GET contractors/me/kpi_dashboard" -> dashboardPage(me)
            "GET contractors/sales_agent_toplist" -> toplistPage()
            else -> fail(404, "No route $route")
        }
    }

    // region Web pages shown in the app's WebViews

    private fun transactionsPage(me: Obj): Reply {
        val rows = state.transactions.filter { it["contractor_id"] == me["id"] }.reversed().joinToString("") {
            row(it["created_at"], it["payment_number"], it["customer_id"]?.let { id -> state.customer((id as Number).toInt())["name"] }, money(it["amount_subunit"]))
        }
        return page("My transactions", "<p>Balance: ${money(me["main_payment_account_balance_subunit"])}</p>" +
            "<table>${row("Date", "Payment number", "Customer", "Amount")}$rows</table>")
    }

    private fun dashboardPage(me: Obj): Reply {
        val cases = state.salesCases.filter { it["initiated_by_contractor_id"] == me["id"] }
        val health = state.portfolioHealth(me)
        return page("Sales dashboard for ${state.fullName(me)}", "<table>" +
            row("Open leads", state.customers.count { it["assigned_to_contractor_id"] == me["id"] && it["state"] == "lead" }) +
            row("Sales cases", cases.size) + row("Handed over", cases.count { it["handover_at"] != null }) +
            row("Down payment paid", cases.count { it["dp_paid"] == true }) +
            row("Surveys answered", state.surveyAnswers.count { it["contractor_id"] == me["id"] }) +
            row("Quality customers", "${health["total_quality_customers"]} of ${health["total_customers"]}") +
            row("Wallet", money(me["main_payment_account_balance_subunit"])) + "</table>")
    }

    private fun toplistPage(): Reply {
        val ranked = state.contractors.filter { c -> c.objs("contractor_licences").any { it["purpose"] != "fundi" && it["purpose"] != "maintenance_fundi" } }
            .map { c -> c to state.salesCases.count { it["initiated_by_contractor_id"] == c["id"] && it["handover_at"] != null } }
            .sortedByDescending { it.second }
        return page("Top sales agents", "<table>${row("#", "Agent", "Sales")}" +
            ranked.withIndex().joinToString("") { (i, p) -> row(i + 1, state.fullName(p.first), p.second) } + "</table>")
    }

    private fun money(subunit: Any?) = "%.2f %s".format(((subunit as? Number)?.toLong() ?: 0) / 100.0, state.currency)
    private fun row(vararg cells: Any?) = cells.joinToString("", "<tr>", "</tr>") { "<td>" + esc(it) + "</td>" }
    private fun esc(v: Any?) = v?.toString().orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    private fun page(title: String, content: String) = Reply(
        200, ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>${esc(title)}</title></head><body><h3>${esc(title)}</h3>$content</body></html>").toByteArray(),
        "text/html; charset=utf-8",
    )

    // endregion

    private fun ok(value: Any?) = Reply(200, json.toJson(value).toByteArray())

    private fun errors(message: String) = json.toJson(mapOf("errors" to listOf(mapOf("key" to "base", "error" to message)))).toByteArray()

    private fun readJson(x: HttpExchange): Obj {
        val text = x.requestBody.readBytes().toString(Charsets.UTF_8)
        return if (text.isBlank()) linkedMapOf() else normalize(json.fromJson(text)).obj()
    }

    /** The content of the first part of a multipart/form-data body. */
    private fun filePart(x: HttpExchange): ByteArray {
        val boundary = x.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) fail(400, "Expected a multipart body")
        val text = x.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("\r\n\r\n") } ?: fail(400, "The multipart body has no part")
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        private val json = Moshi.Builder().build().adapter(Any::class.java)

        private val logo: ByteArray by lazy {
            val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color(0xF5A623); fillRect(0, 0, 96, 96); dispose() }
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** seed.json from the class path (the build copies it next to this class), else from the source folder. */
        fun readSeed(): String = StubServer::class.java.getResourceAsStream("seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: File("stubs/ee/pelrirex/stubserver/seed.json").readText()

        /** Moshi reads every number as a Double: whole ones become Long so that ids print as 5, not 5.0. */
        private fun normalize(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(linkedMapOf<String, Any?>()) { it.key.toString() to normalize(it.value) }
            is List<*> -> value.mapTo(mutableListOf()) { normalize(it) }
            is Double -> if (value % 1.0 == 0.0 && kotlin.math.abs(value) < 1e15) value.toLong() else value
            else -> value
        }

        fun start(port: Int = 0): StubServer = StubServer().start(port)

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: System.getProperty("stub.server.port")?.toInt() ?: 0
            val server = start(port)
            println("[stub server] instance '${server.instanceCode}' listening on http://127.0.0.1:${server.port}")
            Thread.currentThread().join()
        }
    }
}
