/*
 * Stand-in for the LAN till bridge (the cafe's bridge box beside its register and card terminal
 * cannot be had here; this is not it). It serves, on loopback (port 9102 unless told), the HTTP
 * endpoints the app's TillBridgeClient calls: /status, /v2/status, /setup, /pair, /v2/hello?nonce,
 * /v2/print, /sale, /sale?order_id, /sale/recent, /sale/charged, /sale/not-charged,
 * /sale/receipt-checked, /sale/cancel, /sale/refund, /sale/slip, /terminal/settlement and
 * /kiosk/journal. It keeps state: its pairing code (the till secret), the code a kiosk paired with,
 * the kiosk keys it trusts, sales with their states, fiscal and refund documents, printed jobs and
 * the journal. Requests are checked as the app signs them: v1 HMAC-SHA256 with the paired code over
 * time, method, path and body; v2 SHA256withECDSA with the kiosk's key over the canonical request,
 * answered with the bridge's own EC signature over the request's nonce, status, time and body.
 */
package com.calrorel.kiosk.standin.bridge

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receive
import io.ktor.server.request.uri
import io.ktor.server.response.header
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class TillBridgeStandIn(
    /** The till secret shown on the bridge, which a kiosk pairs with. */
    val pairingCode: String,
    val bridgeId: String = "bridge-" + UUID.randomUUID().toString().take(8),
    private val port: Int = 9102,
    private val host: String = "127.0.0.1",
) : AutoCloseable {
    private val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    /** The bridge's public key (base64 X.509), as the server lists it in /kiosk/till-bridges. */
    val publicKey: String = Base64.getEncoder().encodeToString(keyPair.public.encoded)

    private val json = Json { ignoreUnknownKeys = true }
    private var server: EmbeddedServer<*, *>? = null
    private var pairedCode: String? = null
    /** Dish photos are set up by the kiosk's /setup (the setup wizard's bridge step). */
    private var photoReady = false
    private val trustedKiosks = HashMap<String, PublicKey>()
    private val seenNonces = HashSet<String>()
    private val sales = LinkedHashMap<String, Sale>()
    private var documentNumber = 0
    private val settlements = ArrayList<String>()

    /** Admin switch: the register does not confirm the receipts it prints (a charged sale waits as fiscal_unknown until checked). */
    @Volatile var receiptUnconfirmed = false

    /** Lines the kiosk posted to /kiosk/journal, with the device that sent them. */
    val journal = ArrayList<Pair<String, JsonElement>>()

    /** Raw documents the kiosk sent to /v2/print. */
    val printed = ArrayList<ByteArray>()

    /** http://127.0.0.1:PORT once started. */
    lateinit var baseUrl: String
        private set

    class Sale(val orderId: String, val orderNumber: String, val totalMinor: Long) {
        var state = "card_waiting"
        var round = 1
        var cancelReason: String? = null
        var bank: JsonObject? = null
        var fiscal: JsonObject? = null
        var refundDocument: JsonObject? = null
        var refundAmountMinor: Long? = null
        var slips = 0
        /** The kiosk asked for the tips QR after payment (tips_qr). */
        var tipsQr = false
    }

    /** Trusts a kiosk's LAN key, as the server hands the bridge the keys kiosks registered. */
    @Synchronized
    fun trustKiosk(kioskId: Int, publicKey: String) {
        trustedKiosks[kioskId.toString()] = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)))
    }

    @Synchronized
    fun sale(orderId: String): Sale? = sales[orderId]

    fun start(): TillBridgeStandIn {
        val engine = embeddedServer(CIO, port = port, host = host) {
            routing {
                get("/status") { call.reply(null, HttpStatusCode.OK, synchronized(this@TillBridgeStandIn) { status() }.body) }
                get("/v2/status") { call.signed { status() } }
                post("/setup") { call.signed { photoReady = true; status() } }
                post("/pair") { call.pair() }
                get("/v2/hello") { call.hello() }
                post("/v2/print") { call.signed { body -> synchronized(this@TillBridgeStandIn) { printed += body }; ok(buildJsonObject { put("printed", true) }) } }
                get("/sale") { call.signed { saleByQuery(call.request.queryParameters["order_id"]) } }
                get("/sale/recent") { call.signed { ok(buildJsonObject { put("sales", recent()) }) } }
                post("/sale") { call.signed { body -> openSale(parse(body)) } }
                post("/sale/charged") { call.signed { body -> step(parse(body), "card_waiting", "card_unknown") { sale, input -> charge(sale, input) } } }
                post("/sale/not-charged") { call.signed { body -> step(parse(body), "card_waiting", "card_unknown") { sale, _ -> sale.state = "cancelled"; sale.cancelReason = "not_charged" } } }
                post("/sale/receipt-checked") { call.signed { body -> step(parse(body), "fiscal_unknown") { sale, input -> receiptChecked(sale, input) } } }
                post("/sale/cancel") { call.signed { body -> step(parse(body), "card_waiting", "card_unknown") { sale, input -> sale.state = "cancelled"; sale.cancelReason = input["reason"]?.jsonPrimitive?.content } } }
                post("/sale/refund") { call.signed { body -> step(parse(body), "paid") { sale, input -> refund(sale, input) } } }
                post("/sale/slip") { call.signed { body -> step(parse(body), "paid", "refunded") { sale, _ -> sale.slips++ } } }
                post("/terminal/settlement") { call.signed { body -> settle(parse(body)) } }
                post("/kiosk/journal") { call.signed { body -> journal(parse(body)) } }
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

    // ---- replies ----

    private class Reply(val status: HttpStatusCode, val body: JsonObject)

    private fun ok(body: JsonObject) = Reply(HttpStatusCode.OK, body)

    private fun error(status: HttpStatusCode, message: String, code: String?) =
        Reply(status, buildJsonObject { put("error", message); code?.let { put("code", it) } })

    private fun parse(body: ByteArray): JsonObject = json.parseToJsonElement(body.decodeToString()).jsonObject

    /** Answers [body]; for a v2 caller ([v2Caller]: its kiosk id and nonce) signed over the exact bytes sent. */
    private suspend fun ApplicationCall.reply(v2Caller: Pair<String, String>?, status: HttpStatusCode, body: JsonObject) {
        val bytes = body.toString().encodeToByteArray()
        val time = (System.currentTimeMillis() / 1000).toString()
        response.header("X-Calrorel-Bridge-Id", bridgeId)
        response.header("X-Calrorel-Time", time)
        if (v2Caller != null) {
            response.header("X-Calrorel-Signature", sign(responseMessage(v2Caller.first, v2Caller.second, status.value, time, bytes)))
        }
        respondBytes(bytes, ContentType.Application.Json, status)
    }

    private fun responseMessage(kioskId: String, nonce: String, status: Int, time: String, body: ByteArray) =
        listOf("acme-lan-res v2", bridgeId.lowercase(), kioskId, time, nonce, status.toString(), hex(sha256(body)))
            .joinToString("\n").encodeToByteArray()

    private fun sign(message: ByteArray): String {
        val signer = Signature.getInstance("SHA256withECDSA")
        signer.initSign(keyPair.private)
        signer.update(message)
        return Base64.getEncoder().encodeToString(signer.sign())
    }

    // ---- pairing and request checks ----

    private suspend fun ApplicationCall.pair() {
        val raw = receive<ByteArray>().decodeToString().trim()
        // The kiosk sends the code as JSON {"code": ...} or as the bare code.
        val code = if (raw.startsWith("{")) json.parseToJsonElement(raw).jsonObject["code"]?.jsonPrimitive?.content else raw
        val reply = synchronized(this@TillBridgeStandIn) {
            if (code == pairingCode) {
                pairedCode = code
                ok(buildJsonObject { put("paired", true) })
            } else {
                error(HttpStatusCode.Forbidden, "pairing", "wrong_code")
            }
        }
        reply(null, reply.status, reply.body)
    }

    private suspend fun ApplicationCall.hello() {
        val nonce = request.queryParameters["nonce"] ?: ""
        reply("" to nonce, HttpStatusCode.OK, buildJsonObject {
            put("bridge_id", bridgeId)
            put("build", BUILD)
            put("roles", roles())
            put("card", buildJsonObject { put("ready", true) })
            put("lan_auth", "v1+v2")
        })
    }

    /** Checks the caller's signature, then answers with [handle]'s reply (signed for a v2 caller). */
    private suspend fun ApplicationCall.signed(handle: (ByteArray) -> Reply) {
        val body = if (request.httpMethod.value == "GET") ByteArray(0) else receive<ByteArray>()
        val kioskId = request.headers["X-Calrorel-Kiosk-Id"]
        val nonce = request.headers["X-Calrorel-Nonce"] ?: ""
        val refusal = synchronized(this@TillBridgeStandIn) { if (kioskId != null) checkV2(kioskId, nonce, body) else checkV1(body) }
        val reply = refusal ?: synchronized(this@TillBridgeStandIn) { handle(body) }
        reply(kioskId?.let { it to nonce }, reply.status, reply.body)
    }

    private fun ApplicationCall.freshTime(): Long? =
        request.headers["X-Calrorel-Time"]?.toLongOrNull()?.takeIf { abs(System.currentTimeMillis() / 1000 - it) <= 300 }

    private fun ApplicationCall.checkV1(body: ByteArray): Reply? {
        val code = pairedCode ?: return error(HttpStatusCode.PreconditionFailed, "pairing", "not_paired")
        val time = freshTime() ?: return error(HttpStatusCode.Unauthorized, "unauthorized", "time")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(code.encodeToByteArray(), "HmacSHA256"))
        val expected = hex(mac.doFinal("$time\n${request.httpMethod.value}\n${request.uri}\n".encodeToByteArray() + body))
        return if (MessageDigest.isEqual(expected.encodeToByteArray(), (request.headers["X-Calrorel-Signature"] ?: "").encodeToByteArray())) null
        else error(HttpStatusCode.Unauthorized, "unauthorized", "signature")
    }

    private fun ApplicationCall.checkV2(kioskId: String, nonce: String, body: ByteArray): Reply? {
        val key = trustedKiosks[kioskId] ?: return error(HttpStatusCode.Unauthorized, "unauthorized", "unknown_kiosk")
        if (!bridgeId.equals(request.headers["X-Calrorel-Bridge-Id"], ignoreCase = true)) return error(HttpStatusCode.Unauthorized, "unauthorized", "wrong_bridge")
        val time = freshTime() ?: return error(HttpStatusCode.Unauthorized, "unauthorized", "time")
        val canonical = listOf(
            "acme-lan-req v2", bridgeId.lowercase(), kioskId, time.toString(), nonce,
            request.httpMethod.value.uppercase(), request.uri, hex(sha256(body)),
        ).joinToString("\n").encodeToByteArray()
        val valid = runCatching {
            val verifier = Signature.getInstance("SHA256withECDSA")
            verifier.initVerify(key)
            verifier.update(canonical)
            verifier.verify(Base64.getDecoder().decode(request.headers["X-Calrorel-Signature"] ?: ""))
        }.getOrDefault(false)
        if (!valid) return error(HttpStatusCode.Unauthorized, "unauthorized", "signature")
        if (!seenNonces.add(nonce)) return error(HttpStatusCode.Unauthorized, "unauthorized", "replay")
        return null
    }

    // ---- state ----

    private fun roles() = buildJsonObject {
        put("fiscal", buildJsonObject { put("ready", true) })
        put("terminal", buildJsonObject { put("ready", true) })
        put("photo", buildJsonObject { put("ready", photoReady) })
    }

    private fun status(): Reply = ok(buildJsonObject {
        put("build", BUILD)
        put("roles", roles())
        put("card", buildJsonObject { put("ready", true) })
        put("paired", pairedCode != null)
        put("pairing", buildJsonObject { put("paired", pairedCode != null) })
        put("pairing_closed", false)
        put("device_key", buildJsonObject { put("registered", trustedKiosks.isNotEmpty()) })
    })

    private fun saleJson(sale: Sale) = buildJsonObject {
        put("order_id", sale.orderId)
        put("round", sale.round)
        put("state", sale.state)
        put("can_cancel", sale.state == "card_waiting" || sale.state == "card_unknown")
        put("on_terminal", sale.state == "card_waiting")
        sale.cancelReason?.let { put("cancel_reason", it) }
        sale.bank?.let { put("bank", it) }
        sale.fiscal?.let { put("fiscal", it) }
        sale.refundDocument?.let { put("refund_document", it); put("refund_kind", if (sale.refundAmountMinor == sale.totalMinor) "full" else "partial") }
        sale.refundAmountMinor?.let { put("refund_amount_minor", it) }
    }

    private fun saleByQuery(orderId: String?): Reply {
        val sale = orderId?.let { sales[it] } ?: return error(HttpStatusCode.NotFound, "sale_not_found", null)
        return ok(saleJson(sale))
    }

    private fun recent() = JsonArray(sales.values.reversed().take(20).map { sale ->
        buildJsonObject {
            put("order_id", sale.orderId)
            put("order_number", sale.orderNumber)
            put("state", sale.state)
            put("total_minor", sale.totalMinor)
            put("can_refund", sale.state == "paid")
            put("can_cancel", sale.state == "card_waiting" || sale.state == "card_unknown")
            put("can_check_receipt", sale.state == "fiscal_unknown")
            put("has_slip", sale.bank != null)
            put("slip_pending", false)
        }
    })

    private fun openSale(input: JsonObject): Reply {
        val orderId = input["order_id"]?.jsonPrimitive?.content ?: return error(HttpStatusCode.BadRequest, "order_id required", null)
        val lines = input["lines"]?.jsonArray ?: JsonArray(emptyList())
        val total = input["total_minor"]?.jsonPrimitive?.longOrNull ?: return error(HttpStatusCode.BadRequest, "total_minor required", null)
        val sum = lines.sumOf { line ->
            val item = line.jsonObject
            (item["price_minor"]?.jsonPrimitive?.longOrNull ?: 0L) * (item["quantity"]?.jsonPrimitive?.longOrNull ?: 0L)
        }
        if (lines.isNotEmpty() && sum != total) return error(HttpStatusCode.UnprocessableEntity, "lines do not add up to total_minor", "total_mismatch")
        // A repeated sale for the same order answers the sale already under way; after a card not charged it opens the next round.
        val sale = sales.getOrPut(orderId) { Sale(orderId, input["order_number"]?.jsonPrimitive?.content ?: "", total) }
        if (sale.state == "cancelled" && sale.cancelReason == "not_charged") { sale.state = "card_waiting"; sale.round++; sale.cancelReason = null }
        sale.tipsQr = input["tips_qr"]?.jsonPrimitive?.content == "true"
        return ok(saleJson(sale))
    }

    /** Runs [change] on the body's sale when it is in one of [from]; other states answer 409 with the sale. */
    private fun step(input: JsonObject, vararg from: String, change: (Sale, JsonObject) -> Unit): Reply {
        val orderId = input["order_id"]?.jsonPrimitive?.content
        val sale = orderId?.let { sales[it] } ?: return error(HttpStatusCode.NotFound, "sale_not_found", null)
        if (sale.state !in from) return Reply(HttpStatusCode.Conflict, saleJson(sale))
        change(sale, input)
        return ok(saleJson(sale))
    }

    private fun charge(sale: Sale, input: JsonObject) {
        sale.bank = buildJsonObject {
            put("rrn", input["rrn"]?.jsonPrimitive?.content ?: "")
            input["auth_code"]?.let { put("auth_code", it) }
            put("amount_minor", sale.totalMinor)
        }
        if (receiptUnconfirmed) {
            sale.state = "fiscal_unknown"
            return
        }
        sale.fiscal = document("sell", sale.totalMinor)
        sale.state = "paid"
    }

    /** Staff checked the register: a printed receipt is the sale's fiscal document. */
    private fun receiptChecked(sale: Sale, input: JsonObject) {
        if (input["printed"]?.jsonPrimitive?.content != "true") {
            sale.state = "fiscal_failed"
            return
        }
        sale.fiscal = document("sell", sale.totalMinor)
        sale.state = "paid"
    }

    private fun refund(sale: Sale, input: JsonObject) {
        val amount = input["amount_minor"]?.jsonPrimitive?.longOrNull ?: sale.totalMinor
        sale.refundAmountMinor = amount
        sale.refundDocument = document("sell_return", amount)
        sale.state = "refunded"
    }

    private fun document(operation: String, sumMinor: Long) = buildJsonObject {
        put("number", ++documentNumber)
        put("operation", operation)
        put("sum_minor", sumMinor)
        put("fiscal_sign", (1_000_000_000L + documentNumber * 7919L).toString())
        put("at", System.currentTimeMillis() / 1000)
    }

    private fun settle(input: JsonObject): Reply {
        val requestId = input["request_id"]?.jsonPrimitive?.content ?: return error(HttpStatusCode.BadRequest, "request_id required", null)
        val replayed = requestId in settlements
        if (!replayed) settlements += requestId
        val paid = sales.values.filter { it.state == "paid" }
        return ok(buildJsonObject {
            put("request_id", requestId)
            put("status", "ok")
            put("accepted", true)
            put("slip", JsonArray(listOf(JsonPrimitive("SETTLEMENT"), JsonPrimitive("sales: ${paid.size}"), JsonPrimitive("total: ${paid.sumOf { it.totalMinor }}"))))
            put("replayed", replayed)
        })
    }

    private fun journal(input: JsonObject): Reply {
        val device = input["device"]?.jsonPrimitive?.content ?: ""
        input["lines"]?.jsonArray?.forEach { line -> journal += device to line }
        return ok(buildJsonObject { put("ok", true) })
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    companion object {
        const val BUILD = "standin-1"

        /** Alone: java -cp ... com.calrorel.kiosk.standin.bridge.TillBridgeStandIn --code CODE [--port N] */
        @JvmStatic
        fun main(args: Array<String>) {
            val code = args.getOrNull(args.indexOf("--code") + 1)?.takeIf { "--code" in args } ?: "123456"
            val port = args.getOrNull(args.indexOf("--port") + 1)?.takeIf { "--port" in args }?.toInt() ?: 9102
            val bridge = TillBridgeStandIn(code, port = port).start()
            println("till bridge stand-in ${bridge.bridgeId} at ${bridge.baseUrl}, code $code, key ${bridge.publicKey}")
            Thread.currentThread().join()
        }
    }
}
