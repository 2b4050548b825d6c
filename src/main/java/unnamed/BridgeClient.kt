/*
 * Talks HTTP to a till bridge on the local network for pairing, status, sales, settlement,
 * printing and journal upload. Most calls pass a block to sendBridgeRequest, which times and logs
 * the exchange. The block usually calls sendSignedRequest, which signs with either a shared secret
 * or the kiosk's EC key, applies a per-call timeout and, for key-pair auth, checks the bridge's
 * response signature. Each call yields a status and body pair that the caller turns into a typed
 * result or a TillBridgeException. The discovery probes helloHandshake and fetchStatus set their
 * own timeouts and return null on any failure except cancellation.
 */
package unnamed

import java.security.PrivateKey
import java.security.Signature
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.TimeSource
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CancellationException
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The HTTP client, clock and JSON codec are shared by every call and set once in init; bridge
 * address, port and credentials are passed to each method.
 */
@OptIn(ExperimentalUuidApi::class, ExperimentalEncodingApi::class)
class BridgeClient {

    /**
     * Called from sendSignedRequest just before it throws bad_bridge_signature; when null, the
     * mismatch only throws.
     */
    var listener: BadBridgeSignatureHandler? = null

    val httpClient: HttpClient
    /**
     * Returns whole seconds since the epoch; this value is signed and sent as the request time.
     */
    val clock: () -> Long
    /**
     * ignoreUnknownKeys lets extra fields in bridge replies decode without error.
     */
    val json: Json

    /**
     * Unsigned POST whose body is the raw pairing code; true only for a 2xx status, and the reply
     * body is logged but not parsed.
     */
    suspend fun pair(ip: String, pairingCode: String, port: Int): Boolean {
        val result = sendBridgeRequest("POST", "/pair") {
            val builder = HttpRequestBuilder()
            builder.url.takeFrom("http://$ip:$port/pair")
            builder.method = HttpMethod.Post
            builder.setBody(pairingCode.encodeToByteArray())
            val response = HttpStatement(builder, httpClient).execute()
            Pair(response.status.value, response.readRawBytes().decodeToString())
        }
        val status = result.first
        return status in 200..299
    }

    /**
     * Signed GET; a non-2xx status throws with the first 200 characters of the body, and a 2xx
     * body that fails to decode throws from the decoder.
     */
    suspend fun getStatusV2(ip: String, auth: KeyPairAuth, port: Int): StatusResponse {
        val result = sendBridgeRequest("GET", "/v2/status") {
            sendSignedRequest(
                HttpMethod.Get,
                ip,
                port,
                "/v2/status",
                ByteArray(0),
                auth,
                15000L,
                ContentType.Application.Json
            )
        }
        val status = result.first
        val body = result.second
        if (status !in 200..299) {
            throw TillBridgeException(body.take(200), status, null)
        }
        return json.decodeFromString(StatusResponse.serializer(), body)
    }

    /**
     * Unsigned, and the status code is not checked, so any body that does not decode as
     * StatusResponse throws.
     */
    suspend fun getStatus(ip: String, port: Int): StatusResponse {
        val result = sendBridgeRequest("GET", "/status") {
            val builder = HttpRequestBuilder()
            builder.url.takeFrom("http://$ip:$port/status")
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            Pair(response.status.value, response.readRawBytes().decodeToString())
        }
        val body = result.second
        return json.decodeFromString(StatusResponse.serializer(), body)
    }

    /**
     * Returns null for a non-2xx status or an undecodable 2xx body; transport errors and bad
     * bridge signatures still throw.
     */
    suspend fun setup(ip: String, auth: Auth, port: Int): StatusResponse? {
        val result = sendBridgeRequest("POST", "/setup") {
            sendSignedRequest(
                HttpMethod.Post,
                ip,
                port,
                "/setup",
                ByteArray(0),
                auth,
                15000L,
                ContentType.Application.Json
            )
        }
        val status = result.first
        val body = result.second
        if (status in 200..299) {
            return runCatching { json.decodeFromString(StatusResponse.serializer(), body) }.getOrNull()
        }
        return null
    }

    /**
     * Common path for signed JSON POST commands; parseResponse turns the status and body into a
     * result or an exception.
     */
    suspend fun sendCommand(
        ip: String,
        port: Int,
        path: String,
        auth: Auth,
        body: String,
        timeoutMs: Long
    ): TillBridgeSaleResult {
        val result = sendBridgeRequest("POST", path) {
            sendSignedRequest(
                HttpMethod.Post,
                ip,
                port,
                path,
                body.encodeToByteArray(),
                auth,
                timeoutMs,
                ContentType.Application.Json
            )
        }
        return parseResponse(result.second, result.first)
    }

    suspend fun openSale(ip: String, auth: Auth, request: TillBridgeSaleRequest, port: Int): TillBridgeSaleResult =
        sendCommand(ip, port, "/sale", auth, json.encodeToString(TillBridgeSaleRequest.Companion.serializer(), request), 30000L)

    /**
     * The port is always 9102 here rather than taken from the caller.
     */
    suspend fun receiptChecked(ip: String, auth: Auth, orderId: String, sold: Boolean, note: String): TillBridgeSaleResult =
        sendCommand(
            ip,
            9102,
            "/sale/receipt-checked",
            auth,
            json.encodeToString(ReceiptCheckedBody.serializer(), ReceiptCheckedBody(7, orderId, note, sold)),
            30000L
        )

    /**
     * Closes the day on the bridge's card terminal; waits up to 60 seconds. A 2xx reply counts only
     * when it decodes with an accepted flag; otherwise it is treated like an error body.
     */
    suspend fun settle(ip: String, auth: Auth, requestId: String, port: Int): TillBridgeSettlement {
        val body = json.encodeToString(SettlementRequest.serializer(), SettlementRequest(requestId))
        val (code, raw) = sendBridgeRequest("POST", "/terminal/settlement") {
            sendSignedRequest(
                HttpMethod.Post,
                ip,
                port,
                "/terminal/settlement",
                body.encodeToByteArray(),
                auth,
                60000L,
                ContentType.Application.Json,
            )
        }
        // A 2xx body that lacks an accepted value falls through to the error path. For example,
        // 200 with {"accepted":null} throws a TillBridgeException carrying status 200.
        if (code in 200..299) {
            val reported = runCatching {
                json.decodeFromString(TillBridgeSettlement.Companion.serializer(), raw)
            }.getOrNull()
            if (reported?.accepted != null) {
                return reported
            }
        }
        val error = runCatching { json.decodeFromString(ErrorBody.serializer(), raw) }.getOrNull()
        throw TillBridgeException(error?.message ?: raw.take(200), code, error?.code)
    }

    /**
     * The whole path, query included, is signed exactly as built. A 404 means the bridge reports
     * no such order and becomes null; every other status goes through parseResponse.
     */
    suspend fun getSale(ip: String, auth: Auth, orderId: String, port: Int): TillBridgeSaleResult? {
        val path = "/sale?order_id=$orderId"
        val result = sendBridgeRequest("GET", path) {
            sendSignedRequest(
                HttpMethod.Get,
                ip,
                port,
                path,
                ByteArray(0),
                auth,
                15000L,
                ContentType.Application.Json
            )
        }
        val status = result.first
        val body = result.second
        if (status == 404) {
            return null
        }
        return parseResponse(body, status)
    }

    /**
     * A 2xx body that does not decode as RecentSalesResponse throws from the decoder; other
     * statuses throw, using the bridge's error message and code when present.
     */
    suspend fun getRecentSales(ip: String, auth: Auth, port: Int): List<TillBridgeRecentSale> {
        val result = sendBridgeRequest("GET", "/sale/recent") {
            sendSignedRequest(
                HttpMethod.Get,
                ip,
                port,
                "/sale/recent",
                ByteArray(0),
                auth,
                15000L,
                ContentType.Application.Json
            )
        }
        val status = result.first
        val body = result.second
        if (status in 200..299) {
            return json.decodeFromString(RecentSalesResponse.serializer(), body).sales
        }
        val err = runCatching { json.decodeFromString(ErrorBody.serializer(), body) }.getOrNull()
        throw TillBridgeException(
            err?.message ?: body.take(200),
            status,
            err?.code
        )
    }

    /**
     * Unauthenticated discovery probe. A fresh nonce ties the bridge's signed reply to this
     * request. The reply counts only if the bridge_id it names has an entry in bridgeKeys.
     */
    suspend fun helloHandshake(
        ip: String,
        bridgeKeys: Map<String, String>,
        port: Int = 9102,
        timeoutMs: Long = 1500L
    ): TillBridgeHello? {
        try {
            val nonce = Uuid.random().toHexString()
            val builder = HttpRequestBuilder()
            builder.url.takeFrom("http://$ip:$port/v2/hello?nonce=$nonce")
            val timeout = HttpTimeoutConfig()
            timeout.requestTimeoutMillis = timeoutMs
            timeout.connectTimeoutMillis = timeoutMs
            builder.setCapability(HttpTimeoutCapability, timeout)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            val bytes = response.readRawBytes()
            val helloResp = runCatching { json.parseToJsonElement(bytes.decodeToString()).jsonObject }.getOrNull()
            // bridge_id is lowercased before the lookup, so bridgeKeys must use lowercase keys to
            // match.
            val bridgeId = (helloResp?.get("bridge_id") as? JsonPrimitive)?.content?.lowercase()
            val bridgeKey = if (bridgeId != null) bridgeKeys[bridgeId] else null
            // The bridge signs its answer over the nonce sent with the request.
            val message = BridgeSigning.responseMessage(
                bridgeId ?: "",
                "",
                nonce,
                response.status.value,
                response.headers["X-Calrorel-Time"] ?: "",
                bytes
            )
            // All three checks run before signature verification: status 200, a JSON object body,
            // and a known key.
            if (response.status.value != 200 || helloResp == null || bridgeKey == null) {
                return null
            }
            if (!BridgeSigning.verify(bridgeKey, message, response.headers["X-Calrorel-Signature"] ?: "")) {
                return null
            }
            val roles = helloResp["roles"] as? JsonObject
            // Keeps the role names whose ready field has content "true";
            // {"print":{"ready":true},"scan":{"ready":false}} gives ["print"].
            val readyRoles = roles?.entries
                ?.filter { ((it.value as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true" }
                ?.map { it.key }
                ?: emptyList()
            val build = (helloResp["build"] as? JsonPrimitive)?.content ?: ""
            val cardReady = ((helloResp["card"] as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true"
            // A reply without lan_auth is read as "v1+v2".
            val lanAuth = (helloResp["lan_auth"] as? JsonPrimitive)?.content ?: "v1+v2"
            return TillBridgeHello(ip, bridgeId, bridgeKey, build, readyRoles, cardReady, lanAuth)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            return null
        }
    }

    /**
     * Unsigned probe that returns null unless the status is 200, build is non-blank and roles is
     * an object; ready roles, card readiness and paired are read the same way as in
     * helloHandshake.
     */
    suspend fun fetchStatus(ip: String, port: Int = 9102, timeoutMs: Long = 1500L): TillBridgeIdentity? {
        try {
            val builder = HttpRequestBuilder()
            builder.url.takeFrom("http://$ip:$port/status")
            val timeout = HttpTimeoutConfig()
            timeout.requestTimeoutMillis = timeoutMs
            timeout.connectTimeoutMillis = timeoutMs
            builder.setCapability(HttpTimeoutCapability, timeout)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            if (response.status.value != 200) {
                return null
            }
            val body = response.bodyAsText(Charsets.UTF_8)
            val jsonObj = json.parseToJsonElement(body).jsonObject
            val version = (jsonObj["build"] as? JsonPrimitive)?.content?.takeUnless { it.isBlank() }
            val capabilitiesJson = jsonObj["roles"] as? JsonObject
            if (version == null || capabilitiesJson == null) {
                return null
            }
            val capabilitiesList = capabilitiesJson.entries
                .filter { ((it.value as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true" }
                .map { it.key }
            val cardReady = ((jsonObj["card"] as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true"
            val paired = (jsonObj["paired"] as? JsonPrimitive)?.content == "true"
            return TillBridgeIdentity(ip, version, capabilitiesList, cardReady, paired)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            return null
        }
    }

    /**
     * Calls sendSignedRequest directly, so no log line is written; errors and bad signatures
     * propagate to the caller.
     */
    suspend fun sendJournal(
        ip: String,
        auth: Auth,
        sessionId: String,
        entries: List<*>,
        port: Int
    ): Boolean {
        val payload = json.encodeToString(JournalBody.serializer(), JournalBody(sessionId, entries))
        val result = sendSignedRequest(
            HttpMethod.Post,
            ip,
            port,
            "/kiosk/journal",
            payload.encodeToByteArray(),
            auth,
            15000L,
            ContentType.Application.Json
        )
        return result.first in 200..299
    }

    /**
     * One-line readable view of a bridge response body for the log.
     */
    fun describeStatus(body: String): String {
        // A body that is not a JSON object yields "", so the log line ends after the elapsed time.
        val rJson = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull() ?: return ""
        val parts = STATUS_KEYS.mapNotNull { key ->
            val el = rJson.get(key) ?: return@mapNotNull null
            if (el is JsonNull) return@mapNotNull null
            val primitive = el as? JsonPrimitive
            // Non-primitive values are logged as JSON text cut to 120 characters.
            val text = primitive?.content ?: el.toString().take(120)
            "$key=$text"
        }
        val card = rJson.get("card") as? JsonObject
        val cardPart = if (card != null) {
            val ready = card.get("ready")?.let { it.jsonPrimitive.content }
            val reason = (card.get("reason") as? JsonPrimitive)?.content
            " card.ready=$ready${if (reason != null) " card.reason=$reason" else ""}"
        } else ""
        // Output follows STATUS_KEYS order, not body order.
        // {"paired":true,"state":"open","card":{"ready":false}} gives " state=open paired=true
        // card.ready=false".
        val core = if (parts.isEmpty()) "" else " " + parts.joinToString(" ")
        return core + cardPart
    }

    /**
     * The document bytes go out as the body under a JSON content type; true only when the status
     * is exactly 200 and printed has content "true".
     */
    suspend fun printReceipt(
        ip: String,
        auth: KeyPairAuth,
        document: ByteArray,
        port: Int
    ): Boolean {
        val result = sendBridgeRequest("POST", "/v2/print") {
            sendSignedRequest(
                HttpMethod.Post,
                ip,
                port,
                "/v2/print",
                document,
                auth,
                15000L,
                ContentType.Application.Json
            )
        }
        val status = result.first
        val body = result.second
        val resBody = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull()
        if (status != 200) {
            return false
        }
        return "true" == (resBody?.get("printed") as? JsonPrimitive)?.content
    }

    /**
     * Logs method, path, status, elapsed milliseconds and the describeStatus summary, then returns
     * the block's result unchanged. On failure it logs "no answer" and rethrows; cancellation is
     * rethrown without a log line.
     */
    suspend fun sendBridgeRequest(
        method: String,
        path: String,
        block: suspend () -> Pair<Int, String>
    ): Pair<Int, String> {
        // The monotonic mark keeps the timing correct even if the wall clock changes during the
        // call.
        val start = TimeSource.Monotonic.markNow()
        try {
            val result = block()
            val status = result.first
            val body = result.second
            KioskLog.log("bridge", "$method $path $status ${start.elapsedNow().inWholeMilliseconds}ms${describeStatus(body)}")
            return Pair(status, body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            KioskLog.log("bridge", "$method $path no answer after ${start.elapsedNow().inWholeMilliseconds}ms: ${e.message}")
            throw e
        }
    }

    suspend fun sendSignedRequest(
        method: HttpMethod,
        bridgeIp: String,
        bridgePort: Int,
        path: String,
        body: ByteArray,
        authCreds: Auth,
        timeoutMs: Long,
        contentType: ContentType
    ): Pair<Int, String> {
        // Seconds since the epoch from the clock set in init, not milliseconds. The same value is
        // sent in X-Calrorel-Time and signed.
        val userIv = clock()
        // This nonce is sent and checked only under KeyPairAuth; shared-key requests never carry
        // it.
        val urlIv = Uuid.random().toHexString()
        val urlPath = "http://$bridgeIp:$bridgePort$path"
        val request = HttpRequestBuilder()
        request.url.takeFrom(urlPath)
        request.method = method
        val methodName = method.value

        when (authCreds) {
            is SharedKeyAuth -> {
                request.header("X-Calrorel-Time", userIv.toString())
                // HMAC-SHA256 over "time\nmethod\npath\n" followed by the body, sent as hex.
                val message = "$userIv\n$methodName\n$path\n".encodeToByteArray() +
                    body.decodeToString().encodeToByteArray()
                val secret = authCreds.secret.encodeToByteArray()
                // Standard HMAC key preparation with a 64-byte block: a longer secret is hashed
                // first, then the key is zero-padded to 64 bytes. A 10-byte secret becomes those
                // bytes followed by 54 zeros.
                val blockKey = (if (secret.size > 64) Digests.sha256(secret) else secret).copyOf(64)
                val innerPad = ByteArray(64) { (blockKey[it].toInt() xor 0x36).toByte() }
                val outerPad = ByteArray(64) { (blockKey[it].toInt() xor 0x5c).toByte() }
                val mac = Digests.sha256(outerPad + Digests.sha256(innerPad + message))
                // The signature is sent as lowercase hex, 64 characters for a SHA-256 MAC.
                request.header("X-Calrorel-Signature", mac.joinToString("") { "%02x".format(it) })
            }
            is KeyPairAuth -> {
                val kioskId = authCreds.kioskId.toString()
                // Canonical request text signed with the kiosk's EC key.
                val canonicalMessage = listOf(
                    "acme-lan-req v2",
                    authCreds.bridgeId.lowercase(),
                    kioskId,
                    userIv.toString(),
                    urlIv,
                    methodName.uppercase(),
                    path,
                    Digests.sha256(body).joinToString("") { "%02x".format(it) }
                ).joinToString("\n")
                // The header carries bridgeId as given, while the signed text uses it lowercased.
                request.header("X-Calrorel-Kiosk-Id", kioskId)
                request.header("X-Calrorel-Bridge-Id", authCreds.bridgeId)
                request.header("X-Calrorel-Time", userIv.toString())
                request.header("X-Calrorel-Nonce", urlIv)
                // A fixed key-store alias is used; if no key is stored under it, this cast throws.
                val key = authCreds.keys.keyStore().getKey("calrorel-kiosk-lan-key", null) as PrivateKey
                val signer = Signature.getInstance("SHA256withECDSA")
                signer.initSign(key)
                signer.update(canonicalMessage.encodeToByteArray())
                val signature = signer.sign()
                // Sends the JCA ECDSA signature bytes in standard padded Base64.
                request.header("X-Calrorel-Signature", Base64.Default.encode(signature))
            }
        }

        // GET requests carry no body or content type, but the signature still hashes the body
        // passed in; callers pass an empty array here.
        if (method != HttpMethod.Get) {
            request.contentType(contentType)
            request.setBody(body)
        }
        // Request and socket timeouts both take timeoutMs; no connect timeout is set here, unlike
        // the discovery probes.
        val socketTimeoutMillis = HttpTimeoutConfig()
        socketTimeoutMillis.requestTimeoutMillis = timeoutMs
        socketTimeoutMillis.socketTimeoutMillis = timeoutMs
        request.setCapability(HttpTimeoutCapability, socketTimeoutMillis)
        val finalResponse = HttpStatement(request, httpClient).execute()
        // The body is read as raw bytes because the bridge's signature covers those exact bytes.
        val responseBody = finalResponse.readRawBytes()
        val statusCode = finalResponse.status.value

        // Only key-pair requests have their response verified, against the nonce sent above.
        if (authCreds is KeyPairAuth) {
            val bridgeIdHeader = finalResponse.headers["X-Calrorel-Bridge-Id"] ?: ""
            val time = finalResponse.headers["X-Calrorel-Time"] ?: ""
            val signature = finalResponse.headers["X-Calrorel-Signature"] ?: ""
            val responseMessage = BridgeSigning.responseMessage(
                authCreds.bridgeId,
                authCreds.kioskId.toString(),
                urlIv,
                statusCode,
                time,
                responseBody
            )
            // Both the bridge id header, compared ignoring case, and the signature must match;
            // missing headers are compared as empty strings. A failure is reported as status 502.
            if (!bridgeIdHeader.equals(authCreds.bridgeId, ignoreCase = true) ||
                !BridgeSigning.verify(authCreds.bridgePublicKey, responseMessage, signature)) {
                listener?.onBadBridgeSignature(bridgeIp, path)
                throw TillBridgeException("bad_bridge_signature", 502, null)
            }
        }

        val responseText = responseBody.decodeToString()
        return Pair(statusCode, responseText)
    }

    /**
     * A 2xx or 409 body becomes a result only if it decodes and has a non-blank state, so a 409
     * {"state":"busy",...} is returned rather than thrown. Anything else throws. A 500 with
     * {"message":"x","code":"y"} gives TillBridgeException("x", 500, "y"); a body that is not
     * valid JSON gives its first 200 characters as the message.
     */
    fun parseResponse(responseBody: String, statusCode: Int): TillBridgeSaleResult {
        val shouldParseAsResult = when (statusCode) {
            in 200..299 -> true
            409 -> true
            else -> false
        }
        if (shouldParseAsResult) {
            val result = runCatching { json.decodeFromString(TillBridgeSaleResult.serializer(), responseBody) }
                .getOrNull()
            if (result != null && !result.state.isBlank()) {
                return result
            }
        }
        val error = runCatching { json.decodeFromString(ErrorBody.serializer(), responseBody) }.getOrNull()
        throw TillBridgeException(
            error?.message ?: responseBody.take(200),
            statusCode,
            error?.code
        )
    }

    init {
        val config = HttpClientConfig<OkHttpConfig>()
        // HttpTimeout is installed with no settings so that each request's timeout capability is
        // applied.
        config.install(HttpTimeout) { }
        httpClient = HttpClient(OkHttpEngine(OkHttpConfig()), config)
        clock = { System.currentTimeMillis() / 1000 }
        json = Json { ignoreUnknownKeys = true }
    }

    companion object {
        /**
         * Keys copied from a bridge response into its one-line log summary.
         */
        @JvmField
        val STATUS_KEYS: List<String> = listOf(
            "state", "round", "on_terminal", "attempts", "cancel_requested",
            "idle_seconds_left", "message", "error", "reason", "paired",
            "refused_reason", "waiting_for", "queue_position"
        )
    }
}
