/*
 * Stand-in for a Quick Resto till's LAN API (the restaurant's till cannot be had here; this is not
 * it). It serves, on loopback (port 8181 unless told), what the app's TableOrderApi calls:
 * GET /v1/application/accessLevel, GET /v1/products, POST /v1/tableOrder/list (all orders, or those of
 * {"ids": [...]}) and PUT /v1/tableOrder/{id}/guestComment ({"guestGuid", "comment"}). It keeps state:
 * the till's session (authenticated or not), its menu, and table orders with their guests and
 * comments, which a waiter opens (openTableOrder) and closes (closeTableOrder). Errors come back as
 * {"message", "detail"}.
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
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.routing
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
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

    class TableOrder(val id: String, val identifierForClient: String, val guests: List<Guest>) {
        var status = "OPEN"
    }

    private var server: EmbeddedServer<*, *>? = null
    private val products = ArrayList<Product>()
    private val orders = LinkedHashMap<String, TableOrder>()
    private var nextOrder = 1

    /** Whether a cashier is logged in at the till; without one the API answers NOT_AUTHENTICATED. */
    @Volatile
    var authenticated = true

    lateinit var baseUrl: String
        private set

    @Synchronized
    fun addProduct(name: String, priceMinor: Long): Product = Product(products.size + 1, name, priceMinor).also { products += it }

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
        put("guests", JsonArray(order.guests.map { guest ->
            buildJsonObject { put("guid", guest.guid); guest.comment?.let { put("comment", it) } }
        }))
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
