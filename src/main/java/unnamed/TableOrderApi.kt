/*
 * Talks to a till's JSON HTTP API through Ktor with OkHttp, sending every call through one generic
 * request method. That method times and logs each call and decodes 2xx bodies. Transport failures
 * become TillUnreachableException and other statuses become HttpException. The list endpoints
 * treat 404 as an empty result, and the access-level check gates opening a TillSession.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlin.time.TimeSource

class TableOrderApi {
    /**
     * The plugin is needed for the per-request timeout block in request.
     */
    val client: HttpClient = HttpClient(OkHttp) {
        install(HttpTimeout)
    }
    /**
     * Server fields with no matching property are skipped instead of failing decoding.
     */
    val service: Json = Json { ignoreUnknownKeys = true }

    /**
     * The port is fixed here, while the list and product calls take it as a parameter.
     */
    suspend fun getAccessLevel(host: String): QuickRestoAccessLevel =
        request(host, 8181, HttpMethod.Get, "/v1/application/accessLevel", QuickRestoAccessLevel.serializer() as KSerializer<QuickRestoAccessLevel>, timeoutMs = 3_000L)

    /**
     * Sends a PUT whose JSON body carries the guest id and comment text.
     */
    suspend fun getGuestComments(host: String, tableId: String, guestId: String, comments: String): QuickRestoOrder =
        request(
            host,
            8181,
            HttpMethod.Put,
            "/v1/tableOrder/$tableId/guestComment",
            QuickRestoOrder.serializer() as KSerializer<QuickRestoOrder>,
            service.encodeToString(CommentBody.Companion.serializer() as KSerializer<CommentBody>, CommentBody(guestId, comments)),
        )

    suspend fun <T> request(
        host: String,
        port: Int,
        method: HttpMethod,
        path: String,
        serializer: KSerializer<T>,
        bodyJson: String? = null,
        timeoutMs: Long = 20_000L,
    ): T {
        // A monotonic mark keeps the logged duration free of wall-clock changes.
        val start = TimeSource.Monotonic.markNow()
        val code: Int
        val text: String
        try {
            val response = client.request {
                url("http://$host:$port$path")
                this.method = method
                header("Accept-Encoding", "identity")
                if (bodyJson != null) {
                    setBody(TextContent(bodyJson, ContentType.Application.Json))
                }
                // The same limit caps both connecting and the whole exchange.
                timeout {
                    requestTimeoutMillis = timeoutMs
                    connectTimeoutMillis = timeoutMs
                }
            }
            code = response.status.value
            text = response.readBytes().decodeToString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine(
                "quickresto",
                "${method.value} $host$path no answer after ${start.elapsedNow().inWholeMilliseconds}ms: ${e.message}",
            )
            // Any failure before a status is read, timeouts included, ends here.
            throw TillUnreachableException(e.message ?: "unreachable")
        }
        RemoteLogger.logLine("quickresto", "${method.value} $host$path $code ${start.elapsedNow().inWholeMilliseconds}ms")
        if (code in 200..299) {
            return service.decodeFromString(serializer, text)
        }
        // Prefer the server's own error text, then the start of the raw body, then the bare status
        val error = runCatching { service.decodeFromString(ErrorBody.serializer(), text) }.getOrNull()
        // A body of {"detail":"x"} without a message gives "x"; a blank body with status 503 gives
        // "HTTP 503".
        val message = error?.message ?: error?.detail ?: text.take(200).ifBlank { "HTTP $code" }
        throw HttpException(code, message)
    }

    /** The till's error reply, {"message", "detail"}. */
    @Serializable
    class ErrorBody(val message: String? = null, val detail: String? = null)

    /** A table-order list whose items are read as they come. */
    @Serializable
    class OrderList(val items: List<JsonObject> = emptyList())

    /**
     * The POST carries no body; 404 yields an empty list and any other HTTP error propagates.
     */
    suspend fun fetchTableOrders(port: Int, host: String): List<Any?> = try {
        request(host, port, HttpMethod.Post, "/v1/tableOrder/list", QuickRestoOrderList.serializer() as KSerializer<QuickRestoOrderList>).items
    } catch (e: HttpException) {
        if (e.statusCode != 404) throw e
        emptyList()
    }

    suspend fun fetchTableOrdersAlt(port: Int, host: String): List<JsonObject> = try {
        request(host, port, HttpMethod.Post, "/v1/tableOrder/list", OrderList.serializer()).items
    } catch (e: HttpException) {
        if (e.statusCode != 404) throw e
        emptyList()
    }

    /**
     * The request names only this id, yet the returned items are still matched on id; the result
     * is null when none match or on 404.
     */
    suspend fun findOrderById(host: String, orderId: String, port: Int): JsonObject? {
        val orders: List<JsonObject> = try {
            val body = service.encodeToString(IdsBody.serializer(), IdsBody(listOf(orderId)))
            request(host, port, HttpMethod.Post, "/v1/tableOrder/list", OrderList.serializer(), body).items
        } catch (e: HttpException) {
            if (e.statusCode != 404) throw e
            emptyList()
        }
        return orders.firstOrNull { (it["id"] as? JsonPrimitive)?.contentOrNull == orderId }
    }

    // -------------------------------------------------------------------
    // The table order as OrderFlow runs it (port 8181)
    // -------------------------------------------------------------------
    /** A list of table orders read as checks. */
    @Serializable
    class CheckList(val items: List<FiscalReceipt> = emptyList())

    private fun guests(guestGuids: List<String>, more: JsonObject = JsonObject(emptyMap())) =
        JsonObject(more + ("guestGuids" to JsonArray(guestGuids.map { JsonPrimitive(it) }))).toString()

    private suspend fun post(host: String, path: String, body: String?): FiscalReceipt =
        request(host, 8181, HttpMethod.Post, path, FiscalReceipt.serializer(), body)

    /** A cashier is logged in at the till. */
    suspend fun fetchTableOrder(host: String): Boolean = getAccessLevel(host).isAuthenticated()

    /** The table orders open on the till. */
    suspend fun getOrders(host: String): List<FiscalReceipt> = try {
        request(host, 8181, HttpMethod.Post, "/v1/tableOrder/list", CheckList.serializer()).items
    } catch (e: HttpException) {
        if (e.statusCode != 404) throw e
        emptyList()
    }

    /** One table order with its payments and receipt, or null once the till no longer has it. */
    suspend fun getTableOrderDetail(host: String, tillOrderId: String): FiscalReceipt? = try {
        val body = service.encodeToString(IdsBody.serializer(), IdsBody(listOf(tillOrderId)))
        request(host, 8181, HttpMethod.Post, "/v1/tableOrder/list", CheckList.serializer(), body).items.firstOrNull { it.id == tillOrderId }
    } catch (e: HttpException) {
        if (e.statusCode != 404) throw e
        null
    }

    /** The till's item count and total of a table order. */
    suspend fun fetchOrder(host: String, tillOrderId: String): TillOrderState? =
        findOrderById(host, tillOrderId, 8181)?.let { service.decodeFromJsonElement(TillOrderState.serializer(), it) }

    suspend fun openTable(tableId: Int, host: String): FiscalReceipt =
        post(host, "/v1/tableOrder/open", buildJsonObject { put("tableId", tableId) }.toString())

    suspend fun addItem(host: String, tillOrderId: String, item: JsonObject): TillOrderState =
        request(host, 8181, HttpMethod.Post, "/v1/tableOrder/$tillOrderId/item", TillOrderState.serializer(), item.toString())

    suspend fun completeOrder(host: String, tillOrderId: String, guestGuid: String, comment: String?): TillOrderState =
        request(
            host, 8181, HttpMethod.Post, "/v1/tableOrder/$tillOrderId/complete", TillOrderState.serializer(),
            buildJsonObject { put("guestGuid", guestGuid); put("comment", comment) }.toString(),
        )

    suspend fun sendToKitchen(host: String, tillOrderId: String, guestGuids: List<String>) {
        post(host, "/v1/tableOrder/$tillOrderId/kitchen", guests(guestGuids))
    }

    /** Starts a payment of [amountMinor] with the till's payment type; the answer is the order with it. */
    suspend fun createTransaction(
        host: String, tillOrderId: String, guestGuids: List<String>, amountMinor: Long, paymentTypeId: Int, reference: String,
    ): FiscalReceipt? = post(
        host, "/v1/tableOrder/$tillOrderId/transaction",
        guests(guestGuids, buildJsonObject { put("amountMinor", amountMinor); put("paymentTypeId", paymentTypeId); put("reference", reference) }),
    )

    suspend fun confirmTransaction(host: String, tillOrderId: String, receiptId: String, guestGuids: List<String>) {
        post(host, "/v1/tableOrder/$tillOrderId/transaction/$receiptId/confirm", guests(guestGuids))
    }

    suspend fun cancelTransaction(host: String, tillOrderId: String, transactionId: String, guestGuids: List<String?>) {
        post(host, "/v1/tableOrder/$tillOrderId/transaction/$transactionId/cancel", guests(guestGuids.filterNotNull()))
    }

    /** Asks the till to print the sale receipt (the fiscal check) of the order. */
    suspend fun sendSellCheck(host: String, tillOrderId: String, guestGuids: List<String>, fiscal: TillOrderFiscal) {
        post(host, "/v1/tableOrder/$tillOrderId/sellCheck", guests(guestGuids, QuickRestoTillPlanSerializer.fiscalJson(fiscal)))
    }

    suspend fun returnSellCheck(host: String, tillOrderId: String, guestGuids: List<String>, department: Int) {
        post(host, "/v1/tableOrder/$tillOrderId/returnCheck", guests(guestGuids, buildJsonObject { put("department", department) }))
    }

    suspend fun removeItems(host: String, tillOrderId: String, transactionIds: List<String>) {
        post(host, "/v1/tableOrder/$tillOrderId/removeTransactions", buildJsonObject { put("ids", JsonArray(transactionIds.map { JsonPrimitive(it) })) }.toString())
    }

    /** Removes an order nothing was paid on from the till. */
    suspend fun closeTable(host: String, tillOrderId: String) {
        request(host, 8181, HttpMethod.Delete, "/v1/tableOrder/$tillOrderId", JsonObject.serializer())
    }

    suspend fun fetchProducts(port: Int, host: String) =
        request(host, port, HttpMethod.Get, "/v1/products", QuickRestoProductList.Companion.serializer() as KSerializer<QuickRestoProductList>, timeoutMs = 15_000L).items

    suspend fun fetchAccessLevel(port: Int, since: Long, host: String): Any? {
        val level = request(host, port, HttpMethod.Get, "/v1/application/accessLevel", QuickRestoAccessLevel.serializer() as KSerializer<QuickRestoAccessLevel>, timeoutMs = 3_000L)
        // A successful reply without a level is rejected as an HttpException carrying status 200.
        if (level.level == null) throw HttpException(200, "not a Quick Resto till")
        // The product fetch is handed over as a lambda rather than run here.
        return TillSession.open(host, port, level, since) { fetchProducts(port, host) }
    }
}
