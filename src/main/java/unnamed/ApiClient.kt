/*
 * Wraps one Ktor client on the OkHttp engine for the kiosk backend. Public calls build their URL
 * through urlFor, which appends the build parameter and applies the TLS pinning policy from
 * PageFetcher. request then adds device and bearer headers, taken from the arguments or from the
 * providers. The validator installed by configure turns replies of 400 and above into
 * ApiException, so callers get either a reply below 400 or an exception. get, post and postModel
 * pass through runWithRetry, which logs timing and turns transport failures into
 * ApiNetworkException with kiosk link tokens masked.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.int
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.boolean

/**
 * The kiosk API's HTTP client: every request goes to config.apiBaseUrl, carries the "build" query
 * parameter, X-Device-Id and the bearer token, and passes the TLS policy check in urlFor.
 */
class ApiClient {

    /**
     * Supplies apiBaseUrl, which urlFor puts in front of each request path.
     */
    @JvmField
    val config: AppConfig

    /**
     * Sent as the "build" query parameter by urlFor, and null leaves the parameter off; the
     * constructor sets it to the trimmed literal, or to null if that were empty.
     */
    @JvmField
    var version: Any? = null

    /**
     * Ignores unknown keys and omits nulls; ContentNegotiation uses it for bodies and the
     * validator uses it to read error bodies, and each use casts it to Json.
     */
    @JvmField
    val json: Any

    /**
     * The Ktor HttpClient built in the constructor, held as Any and cast at each call.
     */
    @JvmField
    val httpClient: Any

    /** Supplies the bearer token when a request names none. */
    @JvmField
    var tokenProvider: Any? = null

    /** Supplies X-Device-Id when a request names none. */
    @JvmField
    var deviceIdProvider: Any? = null

    @JvmField
    var errorListener: Any? = null

    @JvmField
    var responseListener: Any? = null

    /**
     * Receives the bearer token of a request answered with 401, or null if it carried none;
     * anything it throws is swallowed, so the ApiException still follows.
     */
    @JvmField
    var unauthorizedHandler: Any? = null

    @JvmField
    var requestListener: Any? = null

    constructor(config: AppConfig) {
        this.config = config
        version = "1.1.1".trim().toString().takeIf { it.isNotEmpty() }
        json = Json { ignoreUnknownKeys = true; explicitNulls = false }
        // Each call gets a NetworkTimingListener, which logs failed and slow calls.
        val setup: HttpClientConfig<OkHttpConfig>.() -> Unit = { configure(this); engine { config { eventListenerFactory { NetworkTimingListener() } } } }
        // If PageFetcher.createClient returns a client, it becomes the preconfigured OkHttp engine
        // with setup applied on top; otherwise Ktor builds its own engine from setup alone.
        val engine = PageFetcher.createClient()
        val client: HttpClient
        if (engine != null) {
            client = HttpClient(OkHttp) {
                this.engine { preconfigured = engine }
                setup()
            }
        } else {
            client = HttpClient(OkHttp, setup)
        }
        httpClient = client
    }

    /** JSON bodies both ways; a reply of 400 or more becomes an ApiException (a 401 also goes to unauthorizedHandler). */
    private fun configure(config: HttpClientConfig<*>) {
        // Ktor's built-in status check is off, so only the validator below decides which replies
        // fail.
        config.expectSuccess = false
        config.install(ContentNegotiation) { json(json as Json) }
        // HttpTimeout is installed without defaults so that per-request timeout blocks, such as
        // the one in uploadLogs, take effect.
        config.install(HttpTimeout)
        config.HttpResponseValidator {
            validateResponse { response ->
                if (response.status.value < 400) return@validateResponse
                // An unreadable body becomes an empty string, and a body that is not a JSON object
                // gives null, so the fallback code and message below still apply.
                val text = try { response.bodyAsText() } catch (e: Exception) { "" }
                val body = try { (json as Json).parseToJsonElement(text).jsonObject } catch (e: Exception) { null }
                val error = body?.get("error") as? JsonObject
                if (response.status.value == 401) {
                    try {
                        // Takes the text after "Bearer " (case-insensitive), or null when the
                        // header is missing, uses another scheme or is blank; "Bearer abc" gives
                        // "abc".
                        val token = response.call.request.headers["Authorization"]
                            ?.takeIf { it.startsWith("Bearer ", true) }?.substringAfter(' ')?.takeIf { it.isNotBlank() }
                        (unauthorizedHandler as ((String?) -> Unit)?)?.invoke(token)
                    } catch (e: Exception) {
                    }
                }
                // Without error.code the values come from the status: 503 gives code "HTTP_503"
                // and message "HTTP 503".
                val code = error?.get("code")?.jsonPrimitive?.contentOrNull ?: "HTTP_" + response.status.value
                val message = error?.get("message")?.jsonPrimitive?.contentOrNull ?: "HTTP " + response.status.value
                val details = body?.get("details") as? JsonObject
                // reason is kept only when details.reason is a JSON string; a number or an object
                // there leaves it null.
                val reason = (details?.get("reason") as? JsonPrimitive)?.takeIf { it.isString }?.content
                throw ApiException(response.status.value, code, message, reason, details)
            }
        }
    }

    /**
     * An explicit argument wins over its provider, and a null from both leaves that header off, so
     * a request can go out with no Authorization at all.
     */
    fun addAuthHeaders(
        requestBuilder: HttpRequestBuilder,
        deviceId: String?,
        token: String?,
    ) {
        val id = deviceId ?: (deviceIdProvider as (() -> String?)?)?.invoke()
        if (id != null) {
            requestBuilder.header("X-Device-Id", id)
        }
        val jwt = token ?: (tokenProvider as (() -> String?)?)?.invoke()
        if (jwt != null) {
            requestBuilder.header("Authorization", "Bearer $jwt")
        }
    }

    /**
     * urlFor may throw ApiNetworkException under the TLS policy, and it does so before any header
     * is added.
     */
    private fun request(builder: HttpRequestBuilder, path: String, deviceId: String? = null, token: String? = null) {
        builder.url.takeFrom(urlFor(this, path))
        addAuthHeaders(builder, deviceId, token)
    }

    /**
     * Query entries with null values are skipped, and each key must be a String or the cast fails.
     */
    suspend fun get(
        str: String,
        params: Map<*, *>?,
    ): HttpResponse {
        return runWithRetry {
            (httpClient as HttpClient).get {
                request(this, str)
                params?.forEach { (key, value) -> if (value != null) parameter(key as String, value) }
            }
        }
    }

    /**
     * Same as postModel: a JSON POST through send, wrapped in runWithRetry for timing and error
     * handling.
     */
    suspend fun post(
        str: String,
        body: Any?,
    ): HttpResponse {
        return runWithRetry { send(str, body) }
    }

    suspend fun postModel(
        url: String,
        payload: Any?,
    ): HttpResponse {
        return runWithRetry { send(url, payload) }
    }

    /**
     * The extra headers are appended after the auth headers, and a null body is sent as the empty
     * JSON object {}.
     */
    private suspend fun send(path: String, body: Any?, headers: Map<String, String> = emptyMap()): HttpResponse =
        (httpClient as HttpClient).post {
            request(this, path)
            headers.forEach { (key, value) -> header(key, value) }
            contentType(ContentType.Application.Json)
            // A JSON tree goes with its own serializer; any other body is typed by ContentNegotiation.
            if (body is JsonElement) setBody(body) else setBody(body ?: JsonObject(emptyMap()))
        }

    /**
     * Not wrapped in runWithRetry, so transport errors reach the caller unchanged; a null body is
     * passed to setBody as it is.
     */
    suspend fun put(path: String, body: Any?): HttpResponse =
        (httpClient as HttpClient).put {
            request(this, path)
            contentType(ContentType.Application.Json)
            // As in send: a JSON tree goes with its own serializer.
            if (body is JsonElement) setBody(body) else setBody(body)
        }

    /**
     * Not wrapped in runWithRetry, and the query values are added as parameters after the URL is
     * built.
     */
    suspend fun delete(path: String, query: Map<String, String>): HttpResponse =
        (httpClient as HttpClient).delete {
            request(this, path)
            query.forEach { (key, value) -> parameter(key, value) }
        }

    /** The cart in the given fulfillment mode (PATCH /kiosk/cart/fulfillment-mode), the kiosk's cart fetch. */
    suspend fun fetchCart(body: Any?): HttpResponse =
        (httpClient as HttpClient).patch {
            request(this, "/kiosk/cart/fulfillment-mode")
            contentType(ContentType.Application.Json)
            setBody(body)
        }

    /**
     * Goes through send but not runWithRetry, so failures are neither logged nor masked here.
     */
    suspend fun postIdempotent(path: String, idempotencyKey: String, body: Any?): HttpResponse =
        send(path, body, mapOf("Idempotency-Key" to idempotencyKey))

    /** The caller's headers (the pairing attempt and session tokens) are added after the auth headers. */
    suspend fun requestPairingCode(headers: Map<String, String>, body: Any?): HttpResponse =
        send("/kiosk/pairing/request-code", body, headers)

    /**
     * getPairingStatus and cancelPairing both delegate to PairingRequest with this client and the
     * headers, differing only in the third argument (0 here, 1 for cancel); the result is cast to
     * HttpResponse.
     */
    suspend fun getPairingStatus(headers: Map<String, String>): HttpResponse =
        PairingRequest(this, headers, 0).invoke() as HttpResponse

    suspend fun cancelPairing(headers: Map<String, String>): HttpResponse =
        PairingRequest(this, headers, 1).invoke() as HttpResponse

    /** Unpair names the kiosk's own token rather than the provider's. */
    suspend fun unpair(token: String, reason: String): HttpResponse =
        (httpClient as HttpClient).post {
            // Passing null as deviceId lets deviceIdProvider supply X-Device-Id, while the
            // explicit token overrides tokenProvider.
            request(this, "/kiosk/unpair", null, token)
            contentType(ContentType.Application.Json)
            setBody(JsonObject(mapOf("reason" to JsonPrimitive(reason))))
        }

    /** Uploads a gzip log bundle; metadata entries with a value go as headers, and the upload may take five minutes. */
    suspend fun uploadLogs(metadata: Map<String, String?>, bytes: ByteArray): HttpResponse =
        (httpClient as HttpClient).post {
            request(this, "/kiosk/logs")
            timeout { requestTimeoutMillis = 300000L }
            for ((key, value) in metadata) {
                if (value != null) header(key, value)
            }
            // The body carries its own gzip content type, so no JSON content type is set here.
            setBody(ByteArrayContent(bytes, ContentType.parse("application/gzip")))
        }

    /** Runs one call, timing it; failures other than API refusals are logged and rethrown with the link token masked. */
    suspend fun <T> runWithRetry(call: suspend () -> T): T {
        val start = TimeSource.Monotonic.markNow()
        try {
            return call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            // An ApiException means the server answered, so it is logged with its status, code and
            // elapsed time and then rethrown unchanged.
            val elapsed = start.elapsedNow().inWholeMilliseconds
            android.util.Log.i(
                "api",
                StringBuilder().append("refused ").append(e.status).append(" ").append(e.code).append(" after ")
                    .append(elapsed)
                    .append("ms")
                    .toString(),
            )
            throw e
        } catch (e: ApiNetworkException) {
            // An ApiNetworkException, such as a TLS policy refusal from urlFor, passes through
            // without being wrapped again.
            throw e
        } catch (e: Exception) {
            val raw = e.message ?: "Network request failed"
            // Token segments of kiosk links are masked before the message is logged or rethrown.
            val msg = TOKEN_PATH.toPattern().matcher(raw).replaceAll("/kiosk/demo/links/:token")
            android.util.Log.i("api", "no answer after ${start.elapsedNow().inWholeMilliseconds}ms: $msg")
            // The original exception is kept as cause only if masking changed nothing; "timeout on
            // /kiosk/demo/links/abc?x" becomes "timeout on /kiosk/demo/links/:token?x" with cause
            // null.
            throw ApiNetworkException(msg, if (msg == raw) e else null)
        }
    }

    companion object {

        /**
         * Matches a link segment up to the next slash, query, fragment or whitespace.
         */
        @JvmField internal val TOKEN_PATH = Regex("/kiosk/demo/links/[^/?#\\s]+")

        @JvmStatic
        fun urlFor(
            client: ApiClient,
            url: String,
        ): Url {
            val blocked = PinResult.MISMATCH_BLOCKED
            val urlBuilder = URLBuilder(client.config.apiBaseUrl + url)
            val ver = client.version as String?
            if (ver != null) {
                urlBuilder.parameters.append("build", ver)
            }
            val req = urlBuilder.build()
            val secure = req.protocol.name == "https"
            val host = req.host
            val now = Clock.System.now()
            val store = PageFetcher.fetcher
            // The policy falls back to PinningPolicy.DEFAULT when there is no fetcher or no policy
            // value, and with no fetcher the URL is returned unchecked.
            val policy = (store?.policy?.value) ?: PinningPolicy.DEFAULT

            if (PageFetcher.fetcher != null) {
                // Once expiresAt has passed the mode drops to REPORT, so an expired policy records
                // failures but never blocks.
                val mode = if (now.compareTo(policy.expiresAt) >= 0) {
                    PinningMode.REPORT
                } else {
                    policy.mode
                }
                if (mode != PinningMode.OFF && (!secure || policy.pinsFor(host) == null)) {
                    val result = if (mode == PinningMode.ENFORCE) {
                        blocked
                    } else {
                        PinResult.MISMATCH_REPORTED
                    }
                    // Every failure is recorded with the lowercased host, the policy version and
                    // an empty list before any throw.
                    PageFetcher.cacheResult(
                        PinFailureReport(
                            host.lowercase(Locale.ROOT),
                            result,
                            policy.version,
                            emptyList(),
                        ),
                        now,
                    )
                    if (result == blocked) {
                        throw ApiNetworkException(
                            req.protocol.name + "://" + req.host + " is not allowed by the TLS policy",
                            null,
                        )
                    }
                }
            }
            return req
        }
    }
}
