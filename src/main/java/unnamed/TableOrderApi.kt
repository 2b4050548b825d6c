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
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlin.time.TimeSource

internal class TableOrderApi {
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
