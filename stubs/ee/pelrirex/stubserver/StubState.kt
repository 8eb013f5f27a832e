// Stands in for the app's company server (its data and rules), replaced for local runs and tests:
// the state of one instance, kept in memory and seeded from seed.json. StubServer serves it over HTTP.
package ee.pelrirex.stubserver

import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.ceil

typealias Obj = MutableMap<String, Any?>

/** A refused request: its HTTP status and the message sent back in the errors body. */
class ApiFailure(val status: Int, message: String) : Exception(message)

fun fail(status: Int, message: String): Nothing = throw ApiFailure(status, message)

@Suppress("UNCHECKED_CAST")
fun Any?.obj(): Obj = this as Obj

@Suppress("UNCHECKED_CAST")
fun Obj.list(key: String): MutableList<Any?> =
    this[key] as MutableList<Any?>? ?: mutableListOf<Any?>().also { this[key] = it }

fun Obj.objs(key: String): List<Obj> = list(key).map { it.obj() }
fun Obj.objOrNull(key: String): Obj? = this[key]?.obj()
fun Obj.long(key: String): Long? = when (val v = this[key]) { is Number -> v.toLong(); is String -> v.toLongOrNull(); else -> null }
fun Obj.int(key: String): Int? = long(key)?.toInt()
fun Obj.str(key: String): String? = this[key] as? String
fun Obj.pick(keys: List<String>): Obj = keys.filter { containsKey(it) }.associateWithTo(linkedMapOf()) { this[it] }

/** Query parameters of one request, decoded; repeated keys ("ids[]") keep every value. */
class Query(raw: String?) {
    private val pairs = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .map { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }

    fun all(key: String) = pairs.filter { it.first == key }.map { it.second }
    fun one(key: String) = all(key).firstOrNull()
    private fun decode(s: String) = java.net.URLDecoder.decode(s, "UTF-8")
}

class StubState(seed: Obj) {
    val instanceCode = seed.str("instance_code")!!
    private val configuration = seed.objOrNull("configuration")!!
    val instance = configuration.objOrNull("instance")!!
    private val creditScoreLimit = seed["new_customer_credit_score_limit"]
    val contractors = seed.objs("contractors")
    private val locationAreas = seed.objs("location_areas")
    val categories = seed.objs("categories").toMutableList()
    private val products = seed.objs("products")
    private val catalog = seed.objs("sales_product_lines")
    val surveyTemplates = seed.objs("survey_templates").toMutableList()
    val customers = seed.objs("customers").toMutableList()
    val salesCases = seed.objs("sales_cases").toMutableList()
    val workoutCases = seed.objs("loan_workout_cases")
    val surveyAnswers = mutableListOf<Obj>()
    val transactions = mutableListOf<Obj>()
    private val files = mutableMapOf<Int, ByteArray>()
    private val codes = mutableMapOf<Int, String>()
    private val challenges = mutableMapOf<Int, MutableList<Long>>()
    private val devices = mutableSetOf<String>()
    private val random = SecureRandom()
    private var lastId = 10_000

    private fun newId() = ++lastId
    private fun newPaymentNumber() = "7${10_000_000 + newId()}"
    private fun touch(o: Obj) = o.also { it["updated_at"] = now() }
    val currency get() = instance.str("currency")

    // region Login: a device (contractor id + auth token) is trusted once a sent code is verified

    fun contractor(id: Int?): Obj = contractors.firstOrNull { it.int("id") == id } ?: fail(403, "There is no contractor with the id $id")

    fun licence(contractorId: Int, authToken: String?) {
        contractor(contractorId)
        if ("$contractorId:$authToken" !in devices) fail(401, "This device is not verified for contractor $contractorId")
    }

    fun challenge(body: Obj) {
        val id = contractor(body.int("app_user_id")).int("id")!!
        val recent = challenges.getOrPut(id) { mutableListOf() }.apply { removeAll { it < System.currentTimeMillis() - 600_000 } }
        if (recent.size >= 5) fail(429, "Too many codes were requested; try again later")
        recent += System.currentTimeMillis()
        codes[id] = (100_000 + random.nextInt(900_000)).toString()
        println("[stub server] confirmation code for contractor $id: ${codes[id]}")
    }

    fun verify(body: Obj) {
        val id = body.int("app_user_id")
        if (id == null || codes[id] == null || codes[id] != body.str("verification_code")) fail(403, "The confirmation code is not correct")
        codes.remove(id)
        devices += "$id:${body.str("auth_token")}"
    }

    fun signOut(body: Obj) {
        devices -= "${body.int("app_user_id")}:${body.str("auth_token")}"
    }

    fun issuedCode(contractorId: Int): String? = codes[contractorId]

    /** The contractor of a verified `Authorization: Token <contractorId>:<authCode>` header. */
    fun authorize(header: String?): Obj {
        val device = header?.takeIf { it.startsWith("Token ") }?.removePrefix("Token ")?.trim()
        if (device == null || device !in devices) fail(401, "Sign in first")
        return contractor(device.substringBefore(':').toIntOrNull())
    }

    // endregion

    // region Instance data and contractors

    fun configuration(instanceName: String?): Obj =
        if (instanceName == instanceCode) configuration else fail(404, "No configuration for the instance $instanceName")

    private val userKeys = listOf(
        "id", "name", "surname", "contractor_number", "role_category", "contractor_licences", "tags", "phone_number",
        "location_id", "inventory_stocks", "cached_payment_numbers", "main_payment_account_balance_subunit",
        "main_hub_role", "is_manager", "main_hub", "has_adoptions",
    )
    private val contractorKeys = listOf(
        "id", "name", "surname", "contractor_number", "role_category", "contractor_licences", "tags", "phone_number",
        "location_id", "country_code", "currency", "is_active",
    )

    fun user(me: Obj) = me.pick(userKeys).also { it["portfolio_health"] = portfolioHealth(me) }
    private fun contractorJson(c: Obj) = c.pick(contractorKeys).also { it["portfolio_health"] = portfolioHealth(c) }
    fun fullName(c: Obj) = "${c.str("name")} ${c.str("surname")}"

    private fun isTeamMember(c: Obj, managerId: Int?) =
        c.objs("contractor_licences").any { it.objOrNull("coordinator")?.int("id") == managerId }

    fun team(me: Obj) = contractors.filter { isTeamMember(it, me.int("id")) }.map(::contractorJson)

    fun contractors(q: Query): List<Obj> {
        val purposes = q.all("contractor_licence_purpose")
        val hub = q.one("hub_id")?.toIntOrNull()?.takeIf { it != 0 }
        val text = q.one("query").orEmpty().lowercase()
        if (q.one("country") != instance.str("country")) return emptyList()
        return contractors.filter { c ->
            c.objs("contractor_licences").any { (purposes.isEmpty() || it.str("purpose") in purposes) && (hub == null || it.int("hub_id") == hub) } &&
                fullName(c).lowercase().contains(text)
        }.take(q.one("limit")?.toIntOrNull() ?: Int.MAX_VALUE).map(::contractorJson)
    }

    /** Levels from the share of quality customers in the open portfolio-health cases. */
    fun portfolioHealth(c: Obj): Obj {
        val id = c.int("id")
        val own = phCases { it == id }
        val team = contractors.filter { isTeamMember(it, id) }.map { it.int("id") } + id
        val quality = own.count { it.str("quality_level") == "quality" }
        val share = if (own.isEmpty()) 0.0 else 100.0 * quality / own.size
        val nextShare = if (share >= 70) null else if (share >= 40) 0.7 else 0.4
        return linkedMapOf(
            "level" to level(own), "team_level" to level(phCases { it in team }),
            "customers_to_next_level" to (nextShare?.let { ceil(it * own.size - quality).toInt() } ?: 0),
            "updated_at" to now(), "total_customers" to own.size, "total_quality_customers" to quality,
            "total_non_quality_customers" to own.size - quality,
            "percentage_inactivity_rate" to if (own.isEmpty()) 0.0 else 100.0 * own.count { (it.int("par_days") ?: 0) > 30 } / own.size,
            "percentage_quality_customers" to share,
        )
    }

    private fun phCases(assignee: (Int?) -> Boolean) =
        workoutCases.filter { it["portfolio_health"] == true && it["sub_portfolio"] != true && it["closed_at"] == null && assignee(it.int("assignee_id")) }

    private fun level(cases: List<Obj>): String {
        val share = if (cases.isEmpty()) 0.0 else 100.0 * cases.count { it.str("quality_level") == "quality" } / cases.size
        return if (share >= 70) "good" else if (share >= 40) "poor" else "very_poor"
    }

    fun locationAreas(q: Query): List<Obj> = locationAreas.filter { it.str("country") == q.one("country") }.map { area ->
        linkedMapOf(
            "id" to area["id"], "immediate_location" to area["immediate_location"],
            "parent_location" to locationAreas.firstOrNull { it.int("id") == area.int("parent_id") }?.get("immediate_location"),
        )
    }

    fun categories(context: String?) = categories.filter { it.str("context").equals(context, ignoreCase = true) }
    fun products() = products
    fun catalog() = linkedMapOf<String, Any?>("sales_product_lines" to catalog)

    fun surveyTemplates(ids: List<Int>, toJson: (Any?) -> String) =
        surveyTemplates.filter { ids.isEmpty() || it.int("id") in ids }.map {
            linkedMapOf("id" to it["id"], "name" to it["name"], "survey_structure_json" to toJson(linkedMapOf("questions" to it["questions"])))
        }

    // endregion

    // region Customers

    private val minimalKeys = listOf("id", "name", "phone_numbers", "state", "assigned_to_contractor_id")
    private val customerKeys = listOf(
        "id", "name", "phone_numbers", "gender", "state", "location_area_id", "address", "directions", "follow_up_at",
        "updated_at", "systems", "lead_source_category_id", "credit_score_limit", "attachments", "created_at",
        "spoken_language", "assigned_to_contractor_id",
    )
    private val accountKeys = listOf("system_number", "payment_number", "currency", "balance_subunit")

    fun customerJson(c: Obj, minimal: Boolean = false): Obj = if (minimal) {
        c.pick(minimalKeys).also { it["active_payment_references"] = c.objs("payment_accounts").filter { a -> a["transfer_available"] != false }.map { a -> a["payment_number"] } }
    } else {
        // CustomerEntityJsonAdapter reads the assignee under "assigned_to_contractor_i".
        c.pick(customerKeys).also {
            it["assigned_to_contractor_i"] = c["assigned_to_contractor_id"]
            it["payment_accounts"] = c.objs("payment_accounts").map { a -> a.pick(accountKeys) }
        }
    }

    fun customer(id: Int?): Obj = customers.firstOrNull { it.int("id") == id } ?: fail(404, "There is no customer with the id $id")
    private fun mainPhone(c: Obj) = c.objs("phone_numbers").firstOrNull()?.str("phone_number")

    fun customers(q: Query, me: Obj): List<Obj> {
        val ids = q.all("customer_ids[]").mapNotNull { it.toIntOrNull() }
        val text = q.one("query").orEmpty().trim().lowercase()
        val phone = q.one("main_phone_number")
        val state = q.one("state")
        val minUpdatedAt = q.one("min_updated_at").orEmpty()
        var found = customers.filter { c ->
            (ids.isEmpty() || c.int("id") in ids) &&
                (text.isEmpty() || c.str("name").orEmpty().lowercase().contains(text) ||
                    c.objs("phone_numbers").any { it.str("phone_number").orEmpty().contains(text) } ||
                    c.objs("payment_accounts").any { it.str("payment_number") == text }) &&
                (phone == null || mainPhone(c) == phone) &&
                (state == null || c.str("state") == state && (state != "lead" || c.int("assigned_to_contractor_id") == me.int("id"))) &&
                (q.one("include_passive") != "false" || c.str("state") != "passive") &&
                (q.one("only_successful_sale") != "true" || salesCases.any { it.int("customer_id") == c.int("id") && it["handover_at"] != null }) &&
                (minUpdatedAt.isEmpty() || c.str("updated_at").orEmpty() >= minUpdatedAt)
        }
        if (q.one("order") == "created_at_dsc") found = found.sortedByDescending { it.str("created_at") }
        val limit = q.one("limit")?.toIntOrNull()
        if (limit != null && found.size > limit) {
            if (q.one("whiny_limit") == "true") fail(422, "More than $limit customers match")
            found = found.take(limit)
        }
        return found.map { customerJson(it, q.one("type") == "minimal") }
    }

    /** Registers a lead from a QuickCustomer body. */
    fun createCustomer(body: Obj, me: Obj): Obj {
        val phones = body.objs("phone_numbers")
        val main = phones.firstOrNull()?.str("phone_number")
        if (body.str("name").isNullOrBlank()) fail(422, "The name can't be blank")
        if (main.isNullOrBlank()) fail(422, "The phone number can't be blank")
        if (customers.any { mainPhone(it) == main }) fail(422, "The phone number $main is already taken")
        val location = body.objOrNull("location") ?: linkedMapOf()
        val area = location.int("location_area_id")
        if (area != null && locationAreas.none { it.int("id") == area }) fail(422, "There is no location area with the id $area")
        val now = now()
        return linkedMapOf(
            "id" to newId(), "name" to body["name"], "phone_numbers" to phones, "gender" to body["gender"], "state" to "lead",
            "location_area_id" to area, "address" to location["address"], "directions" to location["directions"],
            "lead_source_category_id" to body["lead_source_category_id"], "credit_score_limit" to creditScoreLimit,
            "assigned_to_contractor_id" to me["id"], "created_at" to now, "updated_at" to now,
            "attachments" to mutableListOf<Any?>(), "payment_accounts" to mutableListOf<Any?>(), "systems" to mutableListOf<Any?>(),
        ).also { customers += it }
    }

    fun markAsPassive(id: Int) = touch(customer(id)).also { it["state"] = "passive" }

    fun addAttachment(owner: Obj, body: Obj): Obj =
        linkedMapOf<String, Any?>("id" to newId(), "role" to body["role"], "remote_file_name" to body["remote_file_name"], "uploaded" to false)
            .also { owner.list("attachments") += it; touch(owner) }

    fun upload(owner: Obj, attachmentId: Int, bytes: ByteArray): Obj {
        val attachment = owner.objs("attachments").firstOrNull { it.int("id") == attachmentId } ?: fail(404, "There is no attachment with the id $attachmentId")
        files[attachmentId] = bytes
        attachment["uploaded"] = true
        return attachment
    }

    fun photo(customerId: Int): ByteArray = customer(customerId).objs("attachments")
        .lastOrNull { it.str("role") == "CUSTOMER_PHOTO" && files.containsKey(it.int("id")) }
        ?.let { files[it.int("id")] } ?: fail(404, "Customer $customerId has no photo")

    // endregion

    // region Sales cases, handovers, payments

    private val caseKeys = listOf(
        "id", "initiated_by_contractor_id", "customer_id", "payment_number", "closed_at", "handover_at", "created_at",
        "updated_at", "comment", "attachments", "sales_order", "sales_handover", "dp_paid", "install_fundi_required", "system_number",
    )

    fun caseJson(case: Obj) = case.pick(caseKeys)
    fun salesCase(id: Int?): Obj = salesCases.firstOrNull { it.int("id") == id } ?: fail(404, "There is no sales case with the id $id")

    fun salesCases(q: Query): List<Obj> {
        val ids = q.all("sales_case_ids[]").mapNotNull { it.toIntOrNull() }
        val contractorId = q.one("contractor_id")?.toIntOrNull()
        val customerId = q.one("customer_id")?.toIntOrNull()
        return salesCases.filter {
            (ids.isEmpty() || it.int("id") in ids) && (contractorId == null || it.int("initiated_by_contractor_id") == contractorId) &&
                (customerId == null || it.int("customer_id") == customerId)
        }.map(::caseJson)
    }

    /** POST sales/cases: without an id it opens a case from the order, with one it records the handover. */
    fun saveSalesCase(body: Obj, me: Obj): Obj {
        val request = body.objOrNull("sales_case") ?: fail(422, "sales_case is missing")
        val case = request.int("id")?.takeIf { it != 0 }?.let(::salesCase) ?: openSalesCase(request, me)
        request.objOrNull("sales_handover")?.let { handOver(case, it, me) }
        for (a in request.objs("attachments")) {
            if (case.objs("attachments").none { it.int("id") == a.int("id") || it["role"] == a["role"] && it["remote_file_name"] == a["remote_file_name"] }) {
                addAttachment(case, a)
            }
        }
        request["comment"]?.let { case["comment"] = it }
        return touch(case)
    }

    private fun price(item: Obj): Pair<Obj, Obj> {
        val product = catalog.flatMap { it.objs("sales_products") }.firstOrNull { it.int("id") == item.int("sales_product_id") }
            ?: fail(422, "There is no sales product with the id ${item["sales_product_id"]}")
        val price = product.objs("sales_prices").firstOrNull { it.int("id") == item.int("sales_price_id") && it["available"] == true }
            ?: fail(422, "${product["name"]} has no available price with the id ${item["sales_price_id"]}")
        return product to price
    }

    /** The priced order items; refuses unknown or unavailable prices and orders over the customer's credit limit. */
    private fun checkOrder(order: Obj?, customer: Obj): List<Pair<Obj, Obj>> {
        if (customer.str("state") in listOf("passive", "rejected")) fail(422, "${customer["name"]} is ${customer["state"]} and can't buy")
        val items = order?.objs("sales_order_items").orEmpty()
        if (items.isEmpty()) fail(422, "The order has no items")
        val priced = items.map(::price)
        val score = items.zip(priced).sumOf { (item, p) -> ((p.second["credit_score"] as? Number)?.toDouble() ?: 0.0) * (item.int("amount") ?: 1) }
        if (score > ((customer["credit_score_limit"] as? Number)?.toDouble() ?: 0.0)) fail(422, "The order exceeds the credit limit of ${customer["name"]}")
        return priced
    }

    private fun openSalesCase(request: Obj, me: Obj): Obj {
        val customer = customer(request.int("customer_id"))
        val order = request.objOrNull("sales_order")
        val priced = checkOrder(order, customer)
        val number = request.str("payment_number") ?: newPaymentNumber()
        if (me.list("cached_payment_numbers").remove(number)) me.list("cached_payment_numbers") += newPaymentNumber()
        customer.list("payment_accounts") += linkedMapOf<String, Any?>("payment_number" to number, "currency" to currency, "balance_subunit" to 0L)
        if (customer.str("state") == "lead") customer["state"] = "applied"
        touch(customer)
        val now = now()
        return linkedMapOf(
            "id" to newId(), "initiated_by_contractor_id" to me["id"], "customer_id" to customer["id"], "payment_number" to number,
            "created_at" to now, "updated_at" to now, "comment" to request["comment"], "attachments" to mutableListOf<Any?>(),
            "sales_order" to linkedMapOf("id" to newId(), "created_at" to now, "updated_at" to now, "sales_order_items" to order!!["sales_order_items"], "system_for_upselling_id" to order["system_for_upselling_id"]),
            "dp_paid" to false, "install_fundi_required" to priced.any { it.first["requires_installation"] == true },
        ).also { salesCases += it }
    }

    /** A handover item's serial; a bulk item's is empty or missing. */
    private fun serialOf(item: Obj) = item.str("serial")?.ifEmpty { null }

    /** The stock the handover draws on and, per outgoing item, the stock item and amount it takes; refuses what the stock lacks. */
    private fun checkHandover(handover: Obj, me: Obj): Pair<Obj, List<Pair<Obj, Int>>> {
        val stocks = me.objs("inventory_stocks")
        val stock = stocks.firstOrNull { it.int("id") == handover.int("source_stock_id") } ?: stocks.firstOrNull() ?: fail(422, "You have no stock")
        return stock to handover.objs("outgoing_items").map { item ->
            val serial = serialOf(item)
            val stockItem = stock.objs("component_items").firstOrNull {
                it.int("product_id") == item.int("product_id") && it["ready_for_sale"] == true && (serial == null || serial in it.list("serials"))
            } ?: fail(422, "${serial ?: "Product ${item["product_id"]}"} is not ready for sale in ${stock["name"]}")
            val amount = if (serial != null) 1 else item.int("amount") ?: 1
            if ((stockItem.int("amount") ?: 0) < amount) fail(422, "${stock["name"]} holds less than $amount of ${stockItem["name"]}")
            stockItem to amount
        }
    }

    /** Takes the outgoing items out of the contractor's stock; the customer gets the serial items as systems. */
    private fun handOver(case: Obj, handover: Obj, me: Obj) {
        if (case["handover_at"] != null) fail(422, "Sales case ${case["id"]} is already handed over")
        val (stock, moves) = checkHandover(handover, me)
        val items = handover.objs("outgoing_items")
        items.zip(moves).forEach { (item, move) ->
            move.first.list("serials").remove(serialOf(item))
            move.first["amount"] = (move.first.int("amount") ?: 0) - move.second
        }
        val now = now()
        case["sales_handover"] = linkedMapOf(
            "id" to newId(), "outgoing_items" to items, "attachments" to handover.objs("attachments").map { linkedMapOf<String, Any?>("id" to newId()).apply { putAll(it) } },
            "created_at" to now, "updated_at" to now, "details" to handover["details"], "source_stock_id" to stock["id"],
        )
        case["handover_at"] = now
        val customer = customer(case.int("customer_id"))
        for (serial in items.mapNotNull { serialOf(it) }) {
            customer.list("systems") += linkedMapOf("system_number" to serial, "unlock_codes" to listOf(linkedMapOf("code" to "%012d".format(random.nextLong(1_000_000_000_000)), "created_at" to now)))
            if ("system_number" !in case) case["system_number"] = serial
        }
        customer["state"] = "active"
        touch(customer)
    }

    /** One sale per entry (customer, order and handover at once); a refused entry changes nothing and gets success false. */
    fun quickSale(body: Obj, me: Obj): List<Obj> = body.objs("quick_sales").map { it.objOrNull("sales_case") ?: linkedMapOf() }.map { sale ->
        val number = sale.str("payment_number")
        try {
            val quickCustomer = sale.objOrNull("customer") ?: fail(422, "customer is missing")
            val phone = quickCustomer.objs("phone_numbers").firstOrNull()?.str("phone_number")
            val known = customers.firstOrNull { mainPhone(it) == phone }
            val order = sale.objOrNull("sales_order")
            checkOrder(order, known ?: linkedMapOf("name" to quickCustomer["name"], "credit_score_limit" to creditScoreLimit))
            val handover = sale.objOrNull("sales_handover") ?: fail(422, "sales_handover is missing")
            checkHandover(handover, me)
            val customer = known ?: createCustomer(quickCustomer, me)
            val case = openSalesCase(linkedMapOf("customer_id" to customer["id"], "payment_number" to number, "sales_order" to order, "comment" to order!!["comment"]), me)
            sale["installation_fundi_id"]?.let { handover["details"] = (handover.objOrNull("details") ?: linkedMapOf()).apply { put("installation_fundi_id", it) } }
            handOver(case, handover, me)
            sale.objs("attachments").forEach { addAttachment(case, it) }
            linkedMapOf("payment_number" to case["payment_number"], "success" to true)
        } catch (e: ApiFailure) {
            println("[stub server] quick sale ${number.orEmpty()} refused: ${e.message}")
            linkedMapOf("payment_number" to number.orEmpty(), "success" to false)
        }
    }

    private fun account(number: String?): Obj = customers.flatMap { it.objs("payment_accounts") }.firstOrNull { it.str("payment_number") == number }
        ?: fail(404, "There is no payment account $number")

    fun accountJson(number: String?) = account(number).pick(accountKeys)

    /** Moves money from the contractor's wallet to a customer's payment account. */
    fun pay(body: Obj, me: Obj): Obj {
        val number = body.str("payment_number")
        val amount = body.long("amount_subunit") ?: 0
        val account = account(number)
        if (amount <= 0) fail(422, "The amount must be positive")
        if (account["transfer_available"] == false) fail(457, "The loan of $number is paid off: no transfer is possible")
        val balance = me.long("main_payment_account_balance_subunit") ?: 0
        if (balance < amount) fail(456, "Not enough funds")
        me["main_payment_account_balance_subunit"] = balance - amount
        account["balance_subunit"] = (account.long("balance_subunit") ?: 0) + amount
        transactions += linkedMapOf("contractor_id" to me["id"], "payment_number" to number, "customer_id" to body["customer_id"], "amount_subunit" to amount, "created_at" to now())
        for (case in salesCases.filter { it.str("payment_number") == number }) {
            case["dp_paid"] = account.long("balance_subunit")!! >= downPayment(case)
            touch(case)
        }
        return account.pick(accountKeys)
    }

    private fun downPayment(case: Obj): Long = case.objOrNull("sales_order")?.objs("sales_order_items").orEmpty().sumOf { item ->
        val price = price(item).second
        (price.objOrNull("loan_plan_template")?.long("down_payment_subunit") ?: price.long("price_subunit") ?: 0) * (item.long("amount") ?: 1)
    }

    // endregion

    // region Loan workout cases and surveys

    private val workoutCaseExtras = setOf("assignee_id", "portfolio_health", "sub_portfolio")
    fun workoutCaseJson(c: Obj): Obj = c.filterKeys { it !in workoutCaseExtras }.toMutableMap()
    fun workoutCase(id: Int): Obj = workoutCases.firstOrNull { it.int("id") == id } ?: fail(404, "There is no loan workout case with the id $id")

    fun workoutCases(q: Query, me: Obj): List<Obj> {
        val assignee = q.one("assignee_id")?.toIntOrNull() ?: me.int("id")
        if (assignee != me.int("id") && !isTeamMember(contractor(assignee), me.int("id"))) fail(403, "Contractor $assignee is not in your team")
        val subPortfolio = q.one("for_sub_portfolio") == "true"
        return workoutCases.filter {
            it.int("assignee_id") == assignee && (q.one("only_ph") != "true" || it["portfolio_health"] == true) && (it["sub_portfolio"] == true) == subPortfolio
        }.map(::workoutCaseJson)
    }

    fun callPlaced(id: Int, body: Obj): Obj =
        touch(workoutCase(id)).also { it["called_at"] = body.str("called_at") ?: fail(422, "called_at is missing") }

    /** Stores an answer; a KYC answer approves a lead or applicant. The body may wrap the answer in one key. */
    fun saveSurveyAnswer(body: Obj, me: Obj): Obj {
        val answer = if (body.containsKey("survey_template_id")) body else body.values.firstOrNull { it is Map<*, *> }?.obj() ?: fail(422, "The survey answer is missing")
        val templateId = answer.int("survey_template_id")
        if (surveyTemplates.none { it.int("id") == templateId }) fail(422, "There is no survey template with the id $templateId")
        val customer = customer(answer.int("customer_id"))
        val saved = linkedMapOf<String, Any?>("id" to newId(), "contractor_id" to me["id"], "created_at" to now()).apply { putAll(answer) }
        surveyAnswers += saved
        if (templateId == instance.int("kyc_survey_id") && customer.str("state") in listOf("lead", "applied")) touch(customer)["state"] = "approved"
        answer.int("loan_workout_case_id")?.let { workoutCase(it)["survey_answer_updated_at"] = now() }
        return linkedMapOf("id" to saved["id"])
    }

    // endregion

    companion object {
        private val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC)
        fun now(): String = timestamp.format(Instant.now())
    }
}
