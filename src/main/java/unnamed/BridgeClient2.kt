/*
 * Talks to a bridge service over plain HTTP on the local network. It reads terminal status, pairs,
 * prints, and drives a sale through its steps: sale, charged, not charged, receipt check, cancel,
 * refund and settlement. Most calls go through send, which signs the request for the given bridge
 * kind and, for paired bridges, verifies the response signature. Each of those calls is wrapped in
 * exchange, which times and logs it with a summary built by summarize. parseResponse turns
 * sale-shaped replies into results or a BridgeException, while the discovery probes hello and
 * fetchStatus turn every failure except cancellation into null.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeSource
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * One instance owns a single OkHttp-backed client and a Json configuration that all calls share.
 * Methods hold no per-call state in fields, so concurrent calls only share the client, the clock
 * and the optional event handler.
 */
@OptIn(ExperimentalUuidApi::class)
class BridgeClient2 {
    /**
     * Notified only from send, when a paired bridge's response fails the bridge-id or signature
     * check, just before the exception is thrown.
     */
    var apiEventHandler: ApiEventHandler? = null

    /**
     * The per-request timeout blocks in send, hello and fetchStatus depend on HttpTimeout being
     * installed here.
     */
    val client = HttpClient(OkHttp) {
        install(HttpTimeout)
    }

    /**
     * Whole seconds since the epoch. This value goes into the time header and the signed message,
     * so signatures are built from seconds, not milliseconds.
     */
    val clock: () -> Long = { System.currentTimeMillis() / 1000 }

    /**
     * ignoreUnknownKeys lets decoding succeed when the bridge adds fields, and encodeDefaults
     * makes request bodies include fields left at their default values.
     */
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Unsigned status read. The HTTP code is ignored, so a non-2xx body that is not a valid
     * TerminalStatus surfaces as a decoding exception, not a BridgeException.
     */
    suspend fun status(host: String, port: Int): TerminalStatus {
        val (_, raw) = exchange("GET", "/status") {
            val response = client.get("http://$host:$port/status")
            response.status.value to response.bodyAsText()
        }
        return json.decodeFromString(TerminalStatus.serializer(), raw)
    }

    /**
     * Signed variant of status: send verifies the response signature first, then any non-2xx code
     * becomes a BridgeException carrying at most 200 characters of the body.
     */
    suspend fun secureStatus(host: String, bridge: PairedBridge, port: Int): TerminalStatus {
        val (code, raw) = exchange("GET", "/v2/status") {
            send(HttpMethod.Get, host, port, "/v2/status", ByteArray(0), bridge, 15000L, ContentType.Application.Json)
        }
        if (code !in 200..299) {
            throw BridgeException(raw.take(200), code, null)
        }
        return json.decodeFromString(TerminalStatus.serializer(), raw)
    }

    /**
     * Returns null on a non-2xx code or an undecodable body, but network errors and signature
     * failures from send still propagate as exceptions.
     */
    suspend fun setup(host: String, bridge: Bridge, port: Int): TerminalStatus? {
        val (code, raw) = exchange("POST", "/setup") {
            send(HttpMethod.Post, host, port, "/setup", ByteArray(0), bridge, 15000L, ContentType.Application.Json)
        }
        if (code in 200..299) {
            return runCatching { json.decodeFromString(TerminalStatus.serializer(), raw) }.getOrNull()
        }
        return null
    }

    /**
     * Calls send directly instead of going through exchange, so journal posts are not written to
     * the bridge log.
     */
    suspend fun postJournal(
        host: String,
        bridge: Bridge,
        paymentId: String,
        phases: List<String>,
        port: Int,
    ): Boolean {
        val body = json.encodeToString(JournalBody.serializer(), JournalBody(paymentId, phases))
        val (code, _) = send(
            HttpMethod.Post,
            host,
            port,
            "/kiosk/journal",
            body.encodeToByteArray(),
            bridge,
            15000L,
            ContentType.Application.Json,
        )
        // Only the status code matters; the response body is discarded.
        return code in 200..299
    }

    // Выполняет запрос и пишет в лог метод, путь, код, длительность и сводку ответа.
    suspend fun exchange(method: String, path: String, call: suspend () -> Pair<Int, String>): Pair<Int, String> {
        // A monotonic mark keeps the logged duration correct even if the wall clock moves during
        // the call.
        val started = TimeSource.Monotonic.markNow()
        try {
            val (code, raw) = call()
            Log2.write("bridge", "$method $path $code ${started.elapsedNow().inWholeMilliseconds}ms${summarize(raw)}")
            return code to raw
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log2.write("bridge", "$method $path no answer after ${started.elapsedNow().inWholeMilliseconds}ms: ${e.message}")
            throw e
        }
    }

    // Короткая сводка ответа для лога: известные поля и состояние карты.
    fun summarize(raw: String): String {
        // Any body that is not a JSON object, including an empty or plain-text error, yields an
        // empty summary instead of an exception.
        val parsed = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull() ?: return ""
        // Fields appear in STATUS_KEYS order, and absent or JSON-null keys are skipped. Primitives
        // are printed bare, while objects and arrays are printed as JSON cut to 120 characters.
        val fields = STATUS_KEYS.mapNotNull { key ->
            val value = parsed[key]
            if (value == null || value is JsonNull) {
                null
            } else {
                "$key=${(value as? JsonPrimitive)?.content ?: value.toString().take(120)}"
            }
        }
        // Example: {"paired":true,"state":"idle","card":{"ready":false,"reason":"no_card"}} gives
        // " state=idle paired=true card.ready=false card.reason=no_card". A card object without
        // ready prints card.ready=null.
        val card = (parsed["card"] as? JsonObject)?.let { card ->
            val ready = card["ready"]?.jsonPrimitive?.content
            val reason = (card["reason"] as? JsonPrimitive)?.content?.let { " card.reason=$it" } ?: ""
            " card.ready=$ready$reason"
        }
        // The leading space on each part lets the caller append the summary straight after the
        // duration.
        return (if (fields.isNotEmpty()) " " + fields.joinToString(" ") else "") + (card ?: "")
    }

    /**
     * Pairing is unsigned and sends the code as a JSON object {"code": ...}. The result variable
     * is named returnedCode so it does not clash with the code parameter.
     */
    suspend fun pair(host: String, code: String, port: Int): Boolean {
        val (returnedCode, _) = exchange("POST", "/pair") {
            val response = client.post("http://$host:$port/pair") {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("code", code) }.toString())
            }
            response.status.value to response.bodyAsText()
        }

        return returnedCode in 200..299
    }

    /**
     * Sends the raw bytes as an octet stream with a 60-second timeout. Success requires exactly
     * status 200 and a "printed" field whose content is "true", so a 201 reply or a non-JSON body
     * gives false.
     */
    suspend fun print(
        host: String,
        bridge: PairedBridge,
        body: ByteArray,
        port: Int,
    ): Boolean {
        val (code, raw) = exchange("POST", "/v2/print") {
            send(HttpMethod.Post, host, port, "/v2/print", body, bridge, 60000L, ContentType.Application.OctetStream)
        }
        val parsed = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull()
        return code == 200 && (parsed?.get("printed") as? JsonPrimitive)?.content == "true"
    }

    /**
     * The sale-step methods below always use port 9102, unlike the status, print and settlement
     * calls that take a port argument. Their results and errors are decided by post and
     * parseResponse.
     */
    suspend fun sale(
        host: String,
        bridge: Bridge,
        request: TillBridgeSaleRequest,
    ): TillBridgeSaleResult =
        post(
            host,
            9102,
            "/sale",
            bridge,
            json.encodeToString(TillBridgeSaleRequest.serializer(), request),
            30000L
        )

    /**
     * The order id is placed into the path as given, and that same path string is the one signed
     * and logged.
     */
    suspend fun findSale(
        host: String,
        bridge: Bridge,
        orderId: String,
        port: Int,
    ): TillBridgeSaleResult? {
        val path = "/sale?order_id=$orderId"
        val (code, raw) = exchange("GET", path) {
            send(HttpMethod.Get, host, port, path, ByteArray(0), bridge, 15000L, ContentType.Application.Json)
        }
        // A 404 means no sale with this order id and yields null. Every other code goes through
        // parseResponse.
        if (code == 404) return null
        return parseResponse(code, raw)
    }

    /**
     * A 2xx body that does not decode as RecentSales throws a serialization exception, not a
     * BridgeException.
     */
    suspend fun recentSales(
        host: String,
        bridge: Bridge,
        port: Int,
    ): List<RecentSale> {
        val (code, raw) = exchange("GET", "/sale/recent") {
            send(HttpMethod.Get, host, port, "/sale/recent", ByteArray(0), bridge, 15000L, ContentType.Application.Json)
        }
        if (code in 200..299) {
            return json.decodeFromString(RecentSales.serializer(), raw).sales
        } else {
            // The error text falls back to the first 200 characters of the raw body when it is not
            // an ErrorBody, and kioskCode is then null.
            val error = runCatching { json.decodeFromString(ErrorBody.serializer(), raw) }.getOrNull()
            throw BridgeException(
                message = error?.error ?: raw.take(200),
                code = code,
                kioskCode = error?.code,
            )
        }
    }

    /**
     * Uses a 20-second timeout, shorter than the 30 seconds of the other sale-step calls.
     */
    suspend fun cancel(
        host: String,
        bridge: Bridge,
        orderId: String,
        reason: String,
    ): TillBridgeSaleResult =
        post(
            host,
            9102,
            "/sale/cancel",
            bridge,
            json.encodeToString(CancelSaleRequest.serializer(), CancelSaleRequest(orderId, reason)),
            20000L
        )

    suspend fun unconfirmedCharge(
        host: String,
        bridge: Bridge,
        orderId: String,
        note: String,
    ): TillBridgeSaleResult =
        post(
            host,
            9102,
            "/sale/not-charged",
            bridge,
            json.encodeToString(NotChargedRequest.serializer(), NotChargedRequest(orderId, note)),
            30000L
        )

    suspend fun requestRefund(
        host: String,
        bridge: Bridge,
        orderId: String,
    ): TillBridgeSaleResult = post(
        host,
        9102,
        "/sale/refund",
        bridge,
        json.encodeToString(RefundRequest.serializer(), RefundRequest(orderId)),
        30000L
    )

    /**
     * Hits the same path as requestRefund; only the body differs by carrying the amount.
     */
    suspend fun requestPartialRefund(
        host: String,
        bridge: Bridge,
        orderId: String,
        amountMinor: RefundAmount,
    ): TillBridgeSaleResult = post(
        host,
        9102,
        "/sale/refund",
        bridge,
        json.encodeToString(
            PartialRefundRequest.serializer(),
            PartialRefundRequest(
                orderId,
                amountMinor
            )
        ),
        30000L
    )

    /**
     * Shared path for sale-step calls: encodes the JSON string as UTF-8, sends it signed and
     * logged, then lets parseResponse choose between result and error.
     */
    suspend fun post(
        host: String,
        port: Int,
        path: String,
        bridge: Bridge,
        body: String,
        timeoutMillis: Long,
    ): TillBridgeSaleResult {
        val (code, raw) = exchange("POST", path) {
            send(HttpMethod.Post, host, port, path, body.encodeToByteArray(), bridge, timeoutMillis, ContentType.Application.Json)
        }
        return parseResponse(code, raw)
    }

    /**
     * A result is returned only for a 2xx or 409 code whose body decodes with a non-blank orderId.
     * For example, a 409 that carries a full sale result comes back as a normal result, while a
     * 200 with a blank orderId throws.
     */
    fun parseResponse(code: Int, raw: String): TillBridgeSaleResult {
        if (code in 200..299 || code == 409) {
            val result = runCatching { json.decodeFromString(TillBridgeSaleResult.serializer(), raw) }.getOrNull()
            if (result != null && !result.orderId.isBlank()) {
                return result
            }
        }
        // Same error shape as recentSales: the message comes from ErrorBody, else from up to 200
        // characters of the raw body, and the HTTP code is kept.
        val error = runCatching { json.decodeFromString(ErrorBody.serializer(), raw) }.getOrNull()
        throw BridgeException(error?.error ?: raw.take(200), code, error?.code)
    }

    suspend fun markCharged(host: String, bridge: Bridge, orderId: String, paymentNumber: String, approvalCode: String?): TillBridgeSaleResult =
        post(
            host,
            9102,
            "/sale/charged",
            bridge,
            json.encodeToString(ChargedRequest.serializer(), ChargedRequest(orderId, paymentNumber, approvalCode)),
            30000L
        )

    suspend fun receiptChecked(host: String, bridge: Bridge, orderId: String, sold: Boolean, note: String): TillBridgeSaleResult =
        post(
            host,
            9102,
            "/sale/receipt-checked",
            bridge,
            json.encodeToString(ReceiptCheckedRequest.serializer(), ReceiptCheckedRequest(orderId, note, sold)),
            30000L
        )

    /**
     * Waits up to 60 seconds. A 2xx reply counts only when it decodes with a non-null status;
     * otherwise it is treated like an error body.
     */
    suspend fun settle(host: String, bridge: Bridge, requestId: String, port: Int): TillBridgeSettlement {
        val body = json.encodeToString(SettlementRequest.serializer(), SettlementRequest(requestId))
        val (code, raw) = exchange("POST", "/terminal/settlement") {
            send(
                HttpMethod.Post,
                host,
                port,
                "/terminal/settlement",
                body.encodeToByteArray(),
                bridge,
                60000L,
                ContentType.Application.Json,
            )
        }

        if (code in 200..299) {
            val reported = runCatching {
                json.decodeFromString(TillBridgeSettlement.serializer(), raw)
            }.getOrNull()

            if (reported?.status != null) {
                return reported
            }
        }
        val error = runCatching { json.decodeFromString(ErrorBody.serializer(), raw) }.getOrNull()
        throw BridgeException(error?.error ?: raw.take(200), code, error?.code)
    }

    /**
     * Discovery probe: returns null for any failure rather than throwing, so callers can scan
     * hosts with a short timeout that also caps connecting.
     */
    suspend fun hello(
        host: String,
        secrets: Map<String, String>,
        port: Int = 9102,
        timeoutMillis: Long = 1500L,
    ): TerminalHello? {
        return try {
            // A fresh random nonce per probe is sent in the query and included in the expected
            // signature, so a replayed response to an older probe does not verify.
            val nonce = Uuid.random().toHexString()
            val response = client.get("http://$host:$port/v2/hello?nonce=$nonce") {
                timeout { requestTimeoutMillis = timeoutMillis; connectTimeoutMillis = timeoutMillis }
            }

            // The raw bytes are read once and used both for JSON parsing and for the signature
            // check, so the check covers the exact body received.
            val bytes: ByteArray = response.readRawBytes()
            val parsed = runCatching { json.parseToJsonElement(bytes.decodeToString()).jsonObject }.getOrNull()
            // The id is lowercased before the lookup, so secrets must be keyed by lowercase bridge
            // id.
            val bridgeId = (parsed?.get("bridge_id") as? JsonPrimitive)?.content?.lowercase()
            val secret = bridgeId?.let { secrets[it] }
            // Built before the checks below, with an empty string for the kiosk id since no kiosk
            // is involved yet, and with empty strings for a missing id or time header.
            val expected = responseSignaturePayload(
                bridgeId ?: "",
                "",
                nonce,
                response.status.value,
                response.headers["X-Calrorel-Time"] ?: "",
                bytes,
            )
            // Null unless the status is 200, the body is a JSON object and the reported bridge id
            // has a known secret.
            if (response.status.value != 200 || parsed == null || secret == null) return null
            if (!isSignatureValid(secret, expected, response.headers["X-Calrorel-Signature"] ?: "")) return null

            // Keeps the names of roles whose ready value is true. For example,
            // {"till":{"ready":true},"printer":{"ready":false}} gives ["till"], and a missing
            // roles object gives an empty list.
            val roles = (parsed["roles"] as? JsonObject)?.entries?.filter {
                ((it.value as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true"
            }?.map { it.key } ?: emptyList()
            val build = (parsed["build"] as? JsonPrimitive)?.content ?: ""
            val cardReady = ((parsed["card"] as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true"
            // When the bridge does not report lan_auth, "v1+v2" is assumed.
            val lanAuth = (parsed["lan_auth"] as? JsonPrimitive)?.content ?: "v1+v2"
            TerminalHello(host, bridgeId, secret, build, roles, cardReady, lanAuth)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // Любой сбой означает «нет ответа»
            null
        }
    }

    companion object {
        // Поля ответа, которые попадают в строку лога обмена.
        val STATUS_KEYS = listOf(
            "state", "round", "on_terminal", "attempts", "cancel_requested",
            "idle_seconds_left", "message", "error", "reason", "paired",
            "refused_reason", "waiting_for", "queue_position"
        )
    }

    /**
     * Unsigned probe: returns null unless the status is 200 and the body holds a non-blank build
     * string and a roles object; any exception also gives null.
     */
    suspend fun fetchStatus(host: String, port: Int = 9102, timeoutMillis: Long = 1500L): ParsedStatus? {
        return try {
            val response = client.get("http://$host:$port/status") {
                timeout { requestTimeoutMillis = timeoutMillis; connectTimeoutMillis = timeoutMillis }
            }

            if (response.status.value != 200) return null
            val parsed = json.parseToJsonElement(response.bodyAsText()).jsonObject

            val buildString = (parsed["build"] as? JsonPrimitive)?.content?.takeIf { !it.isBlank() }

            val rolesRaw = parsed["roles"] as? JsonObject

            if (buildString == null || rolesRaw == null) return null
            val roles = rolesRaw.entries.filter {
                ((it.value as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true"
            }.map { it.key }

            val cardReady = ((parsed["card"] as? JsonObject)?.get("ready") as? JsonPrimitive)?.content == "true"
            // Paired is true only when the field's content is exactly "true", so a missing field
            // counts as not paired.
            val paired = (parsed["paired"] as? JsonPrimitive)?.content == "true"
            ParsedStatus(host, buildString, roles, cardReady, paired)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }
    }

    // Подписывает запрос ключом моста и проверяет подпись ответа у сопряжённого моста.
    suspend fun send(
        httpMethod: HttpMethod,
        host: String,
        port: Int,
        path: String,
        body: ByteArray,
        bridge: Bridge,
        timeoutMillis: Long,
        bodyType: ContentType,
    ): Pair<Int, String> {
        // Time and nonce are taken once per call and reused for the headers, the signed message
        // and the response check, so they must stay the same across all of them.
        val now = clock()
        val nonce = Uuid.random().toHexString()
        val response = client.request("http://$host:$port$path") {
            method = httpMethod
            val methodName = httpMethod.value
            when (bridge) {
                is SharedKeyBridge -> {
                    header("X-Calrorel-Time", now.toString())
                    // Shared-key message: seconds, method, path and a newline each, followed by
                    // the body bytes. The nonce is not part of this message.
                    val message = "$now\n$methodName\n$path\n".encodeToByteArray() +
                        body.decodeToString().encodeToByteArray()
                    // HMAC-SHA256 с блоком 64 байта
                    val key = bridge.secret.encodeToByteArray()
                    // Keys over 64 bytes are hashed first, and copyOf pads shorter keys with zero
                    // bytes to the 64-byte block size.
                    val block = (if (key.size > 64) sha256(key) else key).copyOf(64)
                    // Inner and outer padded keys of HMAC. The signature is sha256(outer +
                    // sha256(inner + message)) in lowercase hex.
                    val inner = ByteArray(64) { (block[it].toInt() xor 0x36).toByte() }
                    val outer = ByteArray(64) { (block[it].toInt() xor 0x5c).toByte() }
                    header(
                        "X-Calrorel-Signature",
                        sha256(outer + sha256(inner + message)).joinToString("") { "%02x".format(it) },
                    )
                }
                is PairedBridge -> {
                    // Каноническая строка запроса, подписываемая ключом киоска
                    val canonical = listOf(
                        "calrorel-lan-req v2",
                        bridge.bridgeId.lowercase(),
                        bridge.kioskId.toString(),
                        now.toString(),
                        nonce,
                        methodName.uppercase(),
                        path,
                        sha256(body).joinToString("") { "%02x".format(it) },
                    ).joinToString("\n")
                    header("X-Calrorel-Kiosk-Id", bridge.kioskId.toString())
                    header("X-Calrorel-Bridge-Id", bridge.bridgeId)
                    header("X-Calrorel-Time", now.toString())
                    header("X-Calrorel-Nonce", nonce)
                    // The signature covers the lowercased bridge id and the body hash, while the
                    // bridge-id header carries the id as stored.
                    header("X-Calrorel-Signature", bridge.signer.sign(canonical.encodeToByteArray()))
                }
            }
            // GET requests carry no body or content type even though an empty array is passed in.
            if (httpMethod != HttpMethod.Get) {
                contentType(bodyType)
                setBody(body)
            }
            // The timeout covers the whole request and socket inactivity; the connect timeout is
            // left at the client default.
            timeout { requestTimeoutMillis = timeoutMillis; socketTimeoutMillis = timeoutMillis }
        }

        // Non-2xx codes are returned to the caller, not thrown, because the client keeps Ktor's
        // default of not validating response status.
        val bytes: ByteArray = response.readRawBytes()
        val status = response.status.value
        if (bridge is PairedBridge) {
            val bridgeIdHeader = response.headers["X-Calrorel-Bridge-Id"] ?: ""
            val time = response.headers["X-Calrorel-Time"] ?: ""
            val signature = response.headers["X-Calrorel-Signature"] ?: ""
            val expected = responseSignaturePayload(
                bridge.bridgeId,
                bridge.kioskId.toString(),
                nonce,
                status,
                time,
                bytes,
            )
            // The bridge id header is compared without regard to case. Any mismatch or invalid
            // signature is handled the same way.
            if (!bridgeIdHeader.equals(bridge.bridgeId, ignoreCase = true) ||
                !isSignatureValid(bridge.bridgeKey, expected, signature)
            ) {
                apiEventHandler?.onBadSignature(host, path)
                // The handler is told first, then the call fails with code 502, so callers see a
                // bad signature as a BridgeException.
                throw BridgeException("bad_bridge_signature", 502, null)
            }
        }
        // The body is decoded as UTF-8 only after verification, so a paired caller never receives
        // unverified text.
        return status to bytes.decodeToString()
    }
}
