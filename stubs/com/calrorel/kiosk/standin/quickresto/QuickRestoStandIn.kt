/*
 * Stand-in for a Quick Resto till's LAN API (the restaurant's till cannot be had here; this is not
 * it). It serves, on loopback (port 8181 unless told), what the app's TableOrderApi calls:
 * GET /v1/application/accessLevel, GET /v1/products, POST /v1/tableOrder/list (all orders, or those of
 * {"ids": [...]}) and PUT /v1/tableOrder/{id}/guestComment ({"guestGuid", "comment"}), and the table
 * order as the kiosk's OrderFlow runs it: POST /v1/tableOrder/open ({"tableId"}), .../{id}/item (a menu
 * product and quantity, priced from the menu), .../complete, .../kitchen, .../transaction (a payment of
 * a payment type: 1 cash, taken at once; 2 card, new until its terminal start), .../transaction/{t}/confirm
 * (the terminal charges the card), .../transaction/{t}/cancel, .../sellCheck (the till prints the sale
 * receipt: a check with its number, lines and total), .../returnCheck, .../removeTransactions and
 * DELETE /v1/tableOrder/{id} (an unpaid order removed). It keeps state: the till's session
 * (authenticated or not), its menu, and table orders with their guests, comments, lines, payments and
 * check; an order paid in full with its check printed is closed. A waiter opens (openTableOrder) and
 * closes (closeTableOrder) orders too. Errors come back as {"message", "detail"}.
 */
package com.calrorel.kiosk.standin.quickresto

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.routing
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class QuickRestoStandIn(private val port: Int = 8181, private val host: String = "127.0.0.1") : AutoCloseable {
    class Product(val id: Int, val name: String, val priceMinor: Long)

    class Guest(val guid: String) {
        var comment: String? = null
    }

    class Line(val productId: Int, val name: String, val quantity: Int, val priceMinor: Long, val comment: String?)

    class Payment(val id: String, val type: String, val amountMinor: Long) {
        var status = "new"
        var operation = "sale"
    }

    /** The sale receipt the till printed for an order. */
    class Check(val number: Int, val totalMinor: Long, val lines: List<String>) {
        var returned = false
    }

    class TableOrder(val id: String, val identifierForClient: String, val guests: List<Guest>, val tableId: Int? = null) {
        var status = "OPEN"
        val lines = ArrayList<Line>()
        val payments = ArrayList<Payment>()
        var completed = false
        var inKitchen = false
        var check: Check? = null

        val totalMinor get() = lines.sumOf { it.priceMinor * it.quantity }
        val paidMinor get() = payments.filter { it.status == "processed" && it.operation == "sale" }.sumOf { it.amountMinor }
    }

    private var server: EmbeddedServer<*, *>? = null
    private val products = ArrayList<Product>()
    private val orders = LinkedHashMap<String, TableOrder>()
    private var nextOrder = 1
    private var nextPayment = 1
    private var nextCheck = 1

    /** Whether a cashier is logged in at the till; without one the API answers NOT_AUTHENTICATED. */
    @Volatile
    var authenticated = true

    lateinit var baseUrl: String
        private set

    @Synchronized
    @JvmOverloads
    fun addProduct(name: String, priceMinor: Long, id: Int = products.size + 1): Product = Product(id, name, priceMinor).also { products += it }

    /** A waiter opens a table order with [guestCount] guests; returns it. */
    @Synchronized
    fun openTableOrder(guestCount: Int = 1): TableOrder {
        val number = nextOrder++
        val order = TableOrder(number.toString(), "T-$number", List(guestCount) { Guest(UUID.randomUUID().toString()) })
        orders[order.id] = order
        return order
    }

    @Synchronized
    fun closeTableOrder(id: String) {
        orders[id]?.status = "CLOSED"
    }

    @Synchronized
    fun order(id: String): TableOrder? = orders[id]

    @Synchronized
    fun orderIds(): List<String> = orders.keys.toList()

    fun start(): QuickRestoStandIn {
        val engine = embeddedServer(CIO, port = port, host = host) {
            routing {
                get("/v1/application/accessLevel") {
                    call.reply(HttpStatusCode.OK, buildJsonObject {
                        put("level", if (authenticated) "USER_AUTHENTICATED" else "NOT_AUTHENTICATED")
                        if (authenticated) put("authenticatedUser", 1)
                        put("salePlaceId", 1)
                        put("currentVersion", VERSION)
                    })
                }
                get("/v1/products") { call.guarded { products() } }
                post("/v1/tableOrder/list") { call.guarded { body -> list(body) } }
                put("/v1/tableOrder/{id}/guestComment") { call.guarded { body -> comment(call.parameters["id"]!!, body) } }
                post("/v1/tableOrder/open") { call.guarded { body -> open(Json.parseToJsonElement(body).jsonObject) } }
                post("/v1/tableOrder/{id}/{step}") { call.guarded { body -> step(call.parameters["id"]!!, call.parameters["step"]!!, null, body) } }
                post("/v1/tableOrder/{id}/transaction/{payment}/{step}") {
                    call.guarded { body -> step(call.parameters["id"]!!, call.parameters["step"]!!, call.parameters["payment"], body) }
                }
                delete("/v1/tableOrder/{id}") { call.guarded { _ -> remove(call.parameters["id"]!!) } }
            }
        }
        engine.start(wait = false)
        server = engine
        val actualPort = runBlocking { engine.engine.resolvedConnectors().first().port }
        baseUrl = "http://$host:$actualPort"
        return this
    }

    override fun close() {
        server?.stop(100, 1000)
        server = null
    }

    private class Reply(val status: HttpStatusCode, val body: JsonObject)

    private suspend fun ApplicationCall.reply(status: HttpStatusCode, body: JsonObject) =
        respondText(body.toString(), ContentType.Application.Json, status)

    private fun error(status: HttpStatusCode, message: String, detail: String) =
        Reply(status, buildJsonObject { put("message", message); put("detail", detail) })

    /** Answers [handle]'s reply while a cashier is logged in, 401 otherwise. */
    private suspend fun ApplicationCall.guarded(handle: (String) -> Reply) {
        val body = receiveText()
        val reply = if (!authenticated) error(HttpStatusCode.Unauthorized, "not authenticated", "NOT_AUTHENTICATED")
        else synchronized(this@QuickRestoStandIn) { handle(body) }
        reply(reply.status, reply.body)
    }

    private fun products() = Reply(HttpStatusCode.OK, buildJsonObject {
        put("items", JsonArray(products.map { product ->
            buildJsonObject {
                put("id", product.id)
                put("docId", "product-${product.id}")
                put("name", product.name)
                put("price", product.priceMinor / 100.0)
                put("modifierGroups", JsonArray(emptyList()))
                put("modifiers", JsonArray(emptyList()))
            }
        }))
    })

    private fun list(body: String): Reply {
        val ids = body.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject["ids"]?.jsonArray?.map { id -> id.jsonPrimitive.content } }
        val found = orders.values.filter { ids == null || it.id in ids }
        return Reply(HttpStatusCode.OK, buildJsonObject { put("items", JsonArray(found.map(::orderJson))) })
    }

    private fun comment(id: String, body: String): Reply {
        val order = orders[id] ?: return error(HttpStatusCode.NotFound, "table order $id not found", "NOT_FOUND")
        if (order.status != "OPEN") return error(HttpStatusCode.Conflict, "table order $id is closed", "ORDER_CLOSED")
        val input = Json.parseToJsonElement(body).jsonObject
        val guestId = input["guestGuid"]?.jsonPrimitive?.content
        val guest = order.guests.firstOrNull { it.guid == guestId } ?: return error(HttpStatusCode.NotFound, "guest $guestId not found", "NOT_FOUND")
        guest.comment = input["comment"]?.jsonPrimitive?.content
        return Reply(HttpStatusCode.OK, orderJson(order))
    }

    private fun orderJson(order: TableOrder) = buildJsonObject {
        put("id", order.id)
        put("identifierForClient", order.identifierForClient)
        put("status", order.status)
        put("closed", order.status == "CLOSED")
        put("guests", JsonArray(order.guests.map { guest ->
            buildJsonObject { put("guid", guest.guid); guest.comment?.let { put("comment", it) } }
        }))
        put("guestGuids", JsonArray(order.guests.map { JsonPrimitive(it.guid) }))
        put("itemQuantity", order.lines.sumOf { it.quantity })
        put("total", order.totalMinor)
        put("totalMinor", order.totalMinor)
        put("paidSum", order.paidMinor)
        put("remainingSum", order.totalMinor - order.paidMinor)
        put("transactions", JsonArray(order.payments.map { payment ->
            buildJsonObject {
                put("id", payment.id)
                put("type", payment.type)
                put("status", payment.status)
                put("operation", payment.operation)
                put("active", payment.status == "new")
                put("completed", payment.status == "processed")
            }
        }))
        order.check?.let { check ->
            put("receiptStatus", if (check.returned) "returned" else "processed")
            put("receiptNumber", check.number.toString())
        }
    }

    private fun stateJson(order: TableOrder) = buildJsonObject {
        put("itemQuantity", order.lines.sumOf { it.quantity })
        put("total", order.totalMinor)
    }

    private fun open(input: JsonObject): Reply {
        val number = nextOrder++
        val table = input["tableId"]?.jsonPrimitive?.content?.toInt()
        val order = TableOrder(number.toString(), "T-$number", listOf(Guest(UUID.randomUUID().toString())), table)
        orders[order.id] = order
        return Reply(HttpStatusCode.OK, orderJson(order))
    }

    private fun remove(id: String): Reply {
        val order = orders[id] ?: return error(HttpStatusCode.NotFound, "table order $id not found", "NOT_FOUND")
        if (order.paidMinor > 0 || order.check != null) return error(HttpStatusCode.Conflict, "table order $id has payments", "ORDER_PAID")
        orders.remove(id)
        return Reply(HttpStatusCode.OK, buildJsonObject { put("id", id) })
    }

    /** One step of a table order the kiosk runs; [paymentId] names the payment of a transaction step. */
    private fun step(id: String, step: String, paymentId: String?, body: String): Reply {
        val order = orders[id] ?: return error(HttpStatusCode.NotFound, "table order $id not found", "NOT_FOUND")
        if (order.status != "OPEN") return error(HttpStatusCode.Conflict, "table order $id is closed", "ORDER_CLOSED")
        val input = body.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        val payment = paymentId?.let { pid -> order.payments.firstOrNull { it.id == pid } ?: return error(HttpStatusCode.NotFound, "payment $pid not found", "NOT_FOUND") }
        when (step) {
            "item" -> {
                val productId = input["productId"]?.jsonPrimitive?.content?.toInt()
                val product = products.firstOrNull { it.id == productId } ?: return error(HttpStatusCode.BadRequest, "product $productId is not on the menu", "PRODUCT_NOT_FOUND")
                val quantity = input["quantity"]?.jsonPrimitive?.content?.toInt() ?: 1
                order.lines += Line(product.id, product.name, quantity, product.priceMinor, input["comment"]?.jsonPrimitive?.content)
                return Reply(HttpStatusCode.OK, stateJson(order))
            }
            "complete" -> { order.completed = true; return Reply(HttpStatusCode.OK, stateJson(order)) }
            "kitchen" -> order.inKitchen = true
            "transaction" -> {
                if (payment == null) {
                    val amount = input["amountMinor"]?.jsonPrimitive?.content?.toLong() ?: return error(HttpStatusCode.BadRequest, "amountMinor required", "BAD_REQUEST")
                    val type = when (input["paymentTypeId"]?.jsonPrimitive?.content) {
                        "1" -> "cash"
                        "2" -> "card"
                        else -> return error(HttpStatusCode.BadRequest, "unknown payment type", "PAYMENT_TYPE_NOT_FOUND")
                    }
                    if (amount > order.totalMinor - order.paidMinor) return error(HttpStatusCode.BadRequest, "amount exceeds the order's remainder", "AMOUNT_EXCEEDED")
                    val created = Payment("p-${nextPayment++}", type, amount)
                    // Cash is taken at the till at once; a card waits for its terminal start.
                    if (type == "cash") created.status = "processed"
                    order.payments += created
                }
            }
            "confirm" -> if (payment!!.status == "new") payment.status = "processed"
            "cancel" -> if (payment!!.status == "new") payment.operation = "cancel"
            "sellCheck" -> if (order.check == null || order.check!!.returned) {
                order.check = Check(nextCheck++, order.totalMinor, order.lines.map { "${it.name} x${it.quantity} ${it.priceMinor * it.quantity}" })
            }
            "returnCheck" -> order.check?.returned = true
            "removeTransactions" -> {
                val ids = input["ids"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
                order.payments.removeAll { it.id in ids && it.status != "processed" }
            }
            else -> return error(HttpStatusCode.NotFound, "no step $step", "NOT_FOUND")
        }
        // Paid in full with its sale receipt printed, the order is closed on the till.
        if (order.lines.isNotEmpty() && order.paidMinor >= order.totalMinor && order.check?.returned == false) order.status = "CLOSED"
        return Reply(HttpStatusCode.OK, orderJson(order))
    }

    companion object {
        const val VERSION = "standin-1"

        /** Alone: java -cp ... com.calrorel.kiosk.standin.quickresto.QuickRestoStandIn [--port N] */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(args.indexOf("--port") + 1)?.takeIf { "--port" in args }?.toInt() ?: 8181
            val till = QuickRestoStandIn(port).start()
            till.addProduct("Латте", 25000)
            till.openTableOrder(2)
            println("Quick Resto stand-in at ${till.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
