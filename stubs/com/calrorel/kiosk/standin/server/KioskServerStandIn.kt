/*
 * Stand-in for the kiosk server (the app's backend cannot be had here; this is not it). It serves,
 * on a loopback port, the endpoints the app calls through ServerApi/KioskApi and its other hosts:
 * the /kiosk/... API with replies wrapped in {"ok": true, "data": ...} (bearer token from pairing, X-Device-Id,
 * the "build" query parameter recorded), the region config, the app-update manifest and APK,
 * screensaver media, the realtime websocket, a PostHog-style batch endpoint and OTLP logs. It keeps
 * real state (StandInStore) and offers admin calls both as methods and over HTTP under /admin/.
 * The TLS policy is signed by the real server; the stand-in serves one signed with a key of its own.
 */
package com.calrorel.kiosk.standin.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.header
import io.ktor.server.request.receive
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** [catalog]: the company and menu it serves, by default the catalog.json that ships with it. */
class KioskServerStandIn(
    private val port: Int = 0,
    private val host: String = "127.0.0.1",
    catalog: String = shippedCatalog(),
) : AutoCloseable {
    val store = StandInStore(catalog)
    val realtime = RealtimeHub()
    private var server: EmbeddedServer<*, *>? = null

    /** http://127.0.0.1:PORT once started: the app's apiBaseUrl, mediaBaseUrl, uploadBaseUrl and PostHog host. */
    lateinit var baseUrl: String
        private set

    /** ws://127.0.0.1:PORT/connection/websocket: the app's realtimeUrl. */
    val realtimeUrl: String get() = baseUrl.replaceFirst("http", "ws") + "/connection/websocket"

    /** The region config endpoint (the app's config locator). */
    val configUrl: String get() = "$baseUrl/config"

    fun start(): KioskServerStandIn {
        val engine = embeddedServer(CIO, port = port, host = host) {
            install(WebSockets)
            routing {
                webSocket("/connection/websocket") {
                    realtime.serve(this, call.request.queryParameters["cf_protocol"] == "protobuf")
                }
                kioskApi()
                otherHosts()
                admin()
                // The TLS policy (the app's TlsPolicyLoader): an enforcing one with no pins, signed with the
                // stand-in's own key, as it has not the server's.
                get("/.well-known/example-tls-policy.json") { policyFetches++; call.respondText(tlsPolicy, ContentType.Application.Json) }
                get("/.well-known/example-tls-policy.sig") { call.respondText(policySignature) }
            }
        }
        engine.start(wait = false)
        server = engine
        val actualPort = runBlocking { engine.engine.resolvedConnectors().first().port }
        baseUrl = "http://$host:$actualPort"
        return this
    }

    /** How often the TLS policy document was fetched. */
    @Volatile var policyFetches = 0
        private set
    private val tlsPolicy = """{"version":1,"mode":"ENFORCE","expiresAt":"2100-01-01T00:00:00Z","pins":{}}"""
    private val policySignature: String by lazy {
        val key = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().private
        Base64.getEncoder().encodeToString(Signature.getInstance("SHA256withECDSA").apply { initSign(key); update(tlsPolicy.encodeToByteArray()) }.sign())
    }

    override fun close() {
        server?.stop(100, 1000)
        server = null
    }

    // ---- admin calls (also served under /admin/) ----

    fun pairingRequests(): List<JsonObject> = store.pairingRequests()

    /** Approves the pairing request showing [code]; returns the new kiosk's id. */
    fun approvePairing(code: String, name: String? = null): Int = store.approvePairing(code, name).id

    fun rejectPairing(code: String, message: String? = null) = store.rejectPairing(code, message)

    /** Unpairs a kiosk from the server side and tells it over realtime. */
    fun deactivateKiosk(kioskId: Int) {
        val kiosk = store.kiosk(kioskId)
        store.unpair(kiosk)
        realtime.publish(kioskId, "kiosk.deactivated", buildJsonObject {
            put("kiosk_id", kioskId)
            put("company_id", store.companyId)
            put("device_public_id", kiosk.deviceId ?: "kiosk-$kioskId")
            put("reason_code", "deactivated")
            put("revision", kiosk.configVersion)
        })
    }

    fun pushEvent(kioskId: Int, type: String, payload: JsonElement = JsonObject(emptyMap())): JsonObject {
        store.kiosk(kioskId)
        return realtime.publish(kioskId, type, payload)
    }

    /** Queues a till or diagnostic command for the kiosk and announces it; returns the command id. */
    fun enqueueTillCommand(kioskId: Int, type: String, params: JsonObject = JsonObject(emptyMap())): String {
        val command = store.enqueueCommand(store.kiosk(kioskId), type, params)
        val event = if (type == "upload_logs" || type == "dump_state" || type == "run_checks") "kiosk.diagnostic_command" else "kiosk.till_command"
        realtime.publish(kioskId, event, buildJsonObject { put("command_id", command.id); put("type", type) })
        return command.id
    }

    fun updateKioskConfig(kioskId: Int, patch: JsonObject) {
        store.updateConfig(store.kiosk(kioskId), patch)
        realtime.publish(kioskId, "kiosk.updated", buildJsonObject { put("config_version", store.kiosk(kioskId).configVersion) })
    }

    /** Stop-list change for a product, variant, modifier or bundle; every kiosk is told the catalog changed. */
    fun setCatalogAvailability(entityId: Int, isAvailable: Boolean) {
        store.setAvailable(entityId, isAvailable)
        store.kiosks().filter { it.active }.forEach {
            realtime.publish(it.id, "kiosk.catalog_changed", buildJsonObject { put("revision", store.catalogRevision) })
        }
    }

    /** The checkout's table and guest-name steps on or off; every kiosk is told the catalog changed. */
    fun setCheckoutSteps(tableLocator: Boolean, guestName: Boolean) {
        store.setCheckoutSteps(tableLocator, guestName)
        store.kiosks().filter { it.active }.forEach {
            realtime.publish(it.id, "kiosk.catalog_changed", buildJsonObject { put("revision", store.catalogRevision) })
        }
    }

    /** Server errors: the next [count] /kiosk/... requests (-1: all until [recover]) get HTTP 500 in the error shape. */
    fun fail(count: Int = -1) = failures.set(count)

    fun recover() = failures.set(0)

    private val failures = AtomicInteger()

    fun publishUpdate(versionCode: Long, version: String, apk: ByteArray, notes: String? = null) {
        store.publishUpdate(versionCode, version, apk, notes)
        store.kiosks().filter { it.active }.forEach {
            realtime.publish(it.id, "kiosk.update_available", buildJsonObject { put("version_code", versionCode); put("version", version) })
        }
    }

    /** Lists a LAN till bridge for the company's kiosks (GET /kiosk/till-bridges). */
    fun registerTillBridge(bridgeId: String, publicKey: String?, hosts: List<String>) = store.registerTillBridge(bridgeId, publicKey, hosts)

    /** Where the server hands a kiosk's registered LAN key on (the till bridges trust it): kiosk id, public key. */
    var deviceKeyListener: ((Int, String) -> Unit)? = null

    fun setOrderStatus(orderId: Int, status: String) = store.setOrderStatus(orderId, status)

    fun completeQrPayment(orderId: Int, succeeded: Boolean) = store.completeQr(orderId, succeeded)

    /** The orders with how they are paid and the payment events the kiosk sent (terminal rounds, order events). */
    fun orders(): List<JsonObject> = store.orders().map {
        JsonObject(store.orderJson(baseUrl, it) + buildJsonObject {
            put("payment_method", it.paymentMethod)
            put("terminal_status", it.terminalStatus)
            put("terminal_events", JsonArray(it.terminalEvents.toList()))
            put("order_events", JsonArray(it.events.toList()))
        })
    }

    /** The guest's phone took the cart over; the kiosk is told over realtime. */
    fun transferCartHandoff(kioskId: Int): Int = store.transferHandoff(store.kiosk(kioskId)).also {
        realtime.publish(kioskId, "cart_handoff.updated", buildJsonObject { put("cart_handoff_id", it) })
    }

    fun addLoyaltyGuest(phone: String, balanceMinor: Int, name: String? = null) = store.addGuest(phone, balanceMinor, name)

    fun loyaltyVerificationCode(verificationId: String): String? = store.verificationCode(verificationId)

    fun heartbeats(kioskId: Int): List<JsonObject> = synchronized(store) { store.kiosk(kioskId).heartbeats.toList() }

    fun tillStatuses(kioskId: Int): List<JsonObject> = synchronized(store) { store.kiosk(kioskId).tillStatuses.toList() }

    fun commandResults(kioskId: Int): List<JsonObject> = store.commandResults(store.kiosk(kioskId))

    fun analyticsBatches(): List<JsonObject> = synchronized(store) { store.analyticsBatches.toList() }

    fun saleEvents(): List<JsonObject> = synchronized(store) { store.saleEvents.toList() }

    fun terminalResolutions(): List<JsonObject> = synchronized(store) { store.resolutions.toList() }

    fun postHogEvents(): List<JsonObject> = synchronized(store) { store.postHogEvents.toList() }

    fun otlpLogRecords(): List<JsonObject> = synchronized(store) { store.otlpLogRecords.toList() }

    /** Uploaded log files with their metadata; gzip bodies are unpacked to text. */
    fun uploadedLogs(): List<JsonObject> = synchronized(store) {
        store.uploads.map { u ->
            buildJsonObject {
                put("id", u.id)
                put("kiosk_id", u.kioskId)
                put("received_at", u.receivedAt.toString())
                put("meta", JsonObject(u.meta.mapValues { JsonPrimitive(it.value) }))
                put("size", u.bytes.size)
                put("text", unpack(u.bytes).toString(Charsets.UTF_8))
            }
        }
    }

    // ---- HTTP ----

    private fun ok(data: JsonElement?): String = buildJsonObject { put("ok", true); put("data", data ?: JsonNull) }.toString()

    private suspend fun ApplicationCall.fail(e: StandInApiError) {
        val body = buildJsonObject {
            put("error", buildJsonObject { put("code", e.code); put("message", e.message) })
            put("details", e.details ?: JsonObject(emptyMap()))
        }
        respondText(body.toString(), ContentType.Application.Json, HttpStatusCode.fromValue(e.status))
    }

    private fun unpack(bytes: ByteArray): ByteArray =
        if (bytes.size > 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()) GZIPInputStream(ByteArrayInputStream(bytes)).readBytes() else bytes

    private suspend fun ApplicationCall.bodyBytes(): ByteArray = unpack(receive<ByteArray>())

    private suspend fun ApplicationCall.json(): JsonObject {
        val text = bodyBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return JsonObject(emptyMap())
        return Json.parseToJsonElement(text) as? JsonObject ?: throw StandInApiError(400, "BAD_REQUEST", "a JSON object is expected")
    }

    /** Runs one handler and answers {"ok": true, "data": ...}, or the error shape for a refusal or a malformed body. */
    private suspend fun ApplicationCall.answer(wrap: Boolean = true, handler: suspend () -> JsonElement?) {
        try {
            if (wrap && failures.getAndUpdate { if (it > 0) it - 1 else it } != 0) throw StandInApiError(500, "INTERNAL", "server error (stand-in)")
            val data = handler()
            respondText(if (wrap) ok(data) else (data ?: JsonNull).toString(), ContentType.Application.Json)
        } catch (e: StandInApiError) {
            fail(e)
        } catch (e: SerializationException) {
            fail(StandInApiError(400, "BAD_REQUEST", e.message ?: "malformed JSON"))
        } catch (e: IllegalArgumentException) {
            fail(StandInApiError(400, "BAD_REQUEST", e.message ?: "malformed request"))
        } catch (e: RuntimeException) {
            e.printStackTrace()
            fail(StandInApiError(500, "INTERNAL", e.toString()))
        }
    }

    /** The paired kiosk behind the bearer token; notes the build the app reported. */
    private fun ApplicationCall.kiosk(): StandInStore.Kiosk {
        val token = request.header("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        val kiosk = store.kioskByToken(token) ?: throw StandInApiError(401, "KIOSK_UNAUTHORIZED", "no paired kiosk for this token")
        request.queryParameters["build"]?.let { kiosk.lastBuild = it }
        return kiosk
    }

    /** A demo request must carry a token from /kiosk/demo/access. */
    private fun ApplicationCall.demo() {
        val token = request.header("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        if (!store.demoToken(token)) throw StandInApiError(401, "KIOSK_DEMO_UNAUTHORIZED", "no demo access for this token")
    }

    private fun ApplicationCall.intParam(name: String): Int =
        parameters[name]?.toIntOrNull() ?: throw StandInApiError(404, "NOT_FOUND", "bad $name")

    private fun Route.kioskApi() = route("/kiosk") {
        post("/pairing/request-code") {
            call.answer {
                store.requestPairingCode(
                    call.request.header("X-Pairing-Attempt-Token"), call.request.header("X-Kiosk-Session-Token"),
                    call.request.header("X-Device-Id"), call.json(),
                ).let { reply -> reply.str("pairing_url")?.let { JsonObject(reply + ("pairing_url" to JsonPrimitive(baseUrl + it))) } ?: reply }
            }
        }
        get("/pairing/status") { call.answer { store.pairingStatus(call.request.header("X-Pairing-Attempt-Token")) } }
        post("/pairing/cancel") { call.answer { store.cancelPairing(call.request.header("X-Pairing-Attempt-Token")) } }
        post("/unpair") { call.answer { store.unpair(call.kiosk()) } }
        post("/device-key") {
            call.answer {
                val kiosk = call.kiosk()
                kiosk.publicKey = call.json().str("public_key") ?: throw StandInApiError(422, "KIOSK_DEVICE_KEY_INVALID", "public_key is required")
                deviceKeyListener?.invoke(kiosk.id, kiosk.publicKey!!)
                buildJsonObject { put("registered", true) }
            }
        }
        get("/config") { call.answer { store.config(call.kiosk()) } }
        put("/fiscal") {
            call.answer {
                val kiosk = call.kiosk()
                store.setFiscalVat(kiosk, call.json()).also {
                    realtime.publish(kiosk.id, "kiosk.updated", buildJsonObject { put("config_version", kiosk.configVersion) })
                }
            }
        }
        post("/heartbeat") { call.answer { store.heartbeat(call.kiosk(), call.json()) } }
        post("/till/status") { call.answer { store.tillStatus(call.kiosk(), call.json()); buildJsonObject { put("stored", true) } } }
        get("/till-profile") { call.answer { store.tillProfile(call.kiosk()) } }
        get("/till-bridges") { call.answer { call.kiosk(); store.tillBridges() } }
        post("/till/terminal-close-day-events") { call.answer { store.closeDayEvents(call.kiosk(), call.json()) } }
        get("/till/commands/pending") {
            call.answer {
                val query = call.request.queryParameters
                store.pendingCommands(call.kiosk(), query["diagnostics"] == "true", query["sale_engine"] == "true")
            }
        }
        post("/till/commands/{id}/result") { call.answer { store.commandResult(call.kiosk(), call.parameters["id"]!!, call.json()) } }
        post("/realtime/subscription-token") {
            call.answer {
                val kiosk = call.kiosk()
                val body = call.json()
                val requested = body["channel"]
                val channel = when {
                    requested is JsonPrimitive && requested !is JsonNull -> requested.content
                    requested is JsonObject -> "${requested.str("type") ?: requested.str("kind") ?: "kiosk"}:${requested.str("id")}"
                    else -> null
                }
                if (channel == null) {
                    buildJsonObject { put("channel", JsonNull); put("token", realtime.issueConnectionToken(kiosk.id)) }
                } else {
                    if (channel != "kiosk:${kiosk.id}") throw StandInApiError(403, "REALTIME_CHANNEL_FORBIDDEN", "no access to $channel")
                    buildJsonObject { put("channel", channel); put("token", realtime.issueSubscriptionToken(channel)) }
                }
            }
        }
        get("/catalog") { call.answer { call.kiosk(); store.catalog(call.request.queryParameters["locale"]) } }
        post("/demo/access") { call.answer { store.demoAccess(call.json().str("code")) } }
        get("/demo/companies") { call.answer { call.demo(); store.demoCompanies(call.request.queryParameters["query"], call.request.queryParameters["locale"]) } }
        get("/demo/companies/{id}/catalog") { call.answer { call.demo(); store.demoCatalog(call.intParam("id"), call.request.queryParameters["locale"]) } }
        get("/catalog/collections/{id}") { call.answer { call.kiosk(); store.collection(call.intParam("id"), call.request.queryParameters["locale"]) } }
        get("/screensaver-media") { call.answer { call.kiosk(); store.screensaver(baseUrl, call.request.queryParameters["locale"]) } }
        get("/cart") { call.answer { store.currentCart(call.kiosk()) } }
        post("/cart") { call.answer { store.fetchCart(call.kiosk(), call.json()) } }
        put("/cart") { call.answer { store.putCart(call.kiosk(), call.json()) } }
        patch("/cart/fulfillment-mode") { call.answer { store.setFulfillmentMode(call.kiosk(), call.json()) } }
        post("/cart/upsale-offers") { call.answer { store.upsaleOffers(call.kiosk(), call.json()) } }
        get("/cart/loyalty") { call.answer { store.loyalty(call.kiosk(), call.request.queryParameters["cart_session_id"]) } }
        post("/cart/loyalty/guest") { call.answer { store.attachGuest(call.kiosk(), call.json()) } }
        delete("/cart/loyalty/guest") { call.answer { store.clearGuest(call.kiosk(), call.request.queryParameters["cart_session_id"]) } }
        post("/cart/loyalty/verification") { call.answer { store.startVerification(call.kiosk(), call.json()) } }
        post("/cart/loyalty/verification/confirm") { call.answer { store.confirmVerification(call.kiosk(), call.json()) } }
        post("/cart/loyalty/registration") { call.answer { store.register(call.kiosk(), call.json()) } }
        put("/cart/loyalty/spend") { call.answer { store.spend(call.kiosk(), call.json()) } }
        delete("/cart/loyalty/spend") { call.answer { store.cancelSpend(call.kiosk(), call.request.queryParameters["cart_session_id"]) } }
        post("/cart-handoffs") { call.answer { store.createHandoff(call.kiosk(), baseUrl, call.request.header("Idempotency-Key"), call.json()) } }
        get("/cart-handoffs/current") { call.answer { store.currentHandoff(call.kiosk(), baseUrl) } }
        post("/cart-handoffs/{id}/cancel") { call.answer { store.cancelHandoff(call.kiosk(), baseUrl, call.intParam("id"), call.json()) } }
        post("/orders") { call.answer { store.createOrder(call.kiosk(), baseUrl, call.request.header("Idempotency-Key"), call.json()) } }
        get("/orders/{id}") { call.answer { store.getOrder(call.kiosk(), baseUrl, call.intParam("id")) } }
        post("/orders/{id}/events") { call.answer { store.orderEvents(call.kiosk(), call.intParam("id"), call.json()) } }
        get("/orders/{id}/till-order") { call.answer { store.tillOrderPlan(call.kiosk(), call.intParam("id")) } }
        post("/orders/{id}/till-order/events") { call.answer { store.tillOrderEvent(call.kiosk(), call.intParam("id"), call.json()) } }
        get("/orders/{id}/terminal-payment") { call.answer { store.terminalPayment(call.kiosk(), call.intParam("id")) } }
        post("/orders/{id}/terminal-payment/events") { call.answer { store.terminalEvent(call.kiosk(), call.intParam("id"), call.json()) } }
        post("/orders/{id}/terminal-payment/refund") { call.answer { store.refund(call.kiosk(), call.intParam("id"), call.json()) } }
        post("/orders/{id}/qr/cancel") { call.answer { store.cancelQr(call.kiosk(), baseUrl, call.intParam("id")) } }
        post("/terminal-payment-resolutions") { call.answer { store.terminalResolutions(call.kiosk(), call.json()) } }
        post("/sales/{saleId}/events") { call.answer { store.saleEvents(call.kiosk(), call.parameters["saleId"]!!, call.json()) } }
        post("/analytics/events") { call.answer { store.analytics(call.kiosk(), call.json()) } }
        post("/logs") {
            call.answer {
                val kiosk = call.kiosk()
                // Upload metadata (kind, command_id, from, to, sale_id) may come as headers or as query parameters.
                val meta = LinkedHashMap<String, String>()
                for (name in listOf("kind", "command_id", "from", "to", "sale_id")) {
                    (call.request.queryParameters[name] ?: call.request.header(name))?.let { meta[name] = it }
                }
                store.upload(kiosk, meta, call.receive<ByteArray>())
            }
        }
        // The app's update check: the manifest is plain JSON, not wrapped; 404 when nothing is published.
        get("/android/manifest") { manifest(call) }
    }

    private suspend fun manifest(call: ApplicationCall) {
        val manifest = store.manifest(baseUrl)
        if (manifest == null) {
            call.fail(StandInApiError(404, "KIOSK_UPDATE_NOT_FOUND", "no build published"))
        } else {
            call.respondText(manifest.toString(), ContentType.Application.Json)
        }
    }

    private fun Route.otherHosts() {
        get("/kiosk-android/latest.json") { manifest(call) }
        get("/kiosk-android/{file}") {
            val update = store.update
            if (update == null || call.parameters["file"] != "kiosk-${update.versionCode}.apk") {
                call.fail(StandInApiError(404, "NOT_FOUND", "no such build"))
            } else {
                call.respondBytes(update.apk, ContentType.parse("application/vnd.android.package-archive"))
            }
        }
        // Region config: {"ok": true, "data": {api_url, realtime_url, media_url, upload_url}} pointing here.
        get("/config") {
            call.answer(wrap = false) {
                buildJsonObject {
                    put("ok", true)
                    put("data", buildJsonObject {
                        put("api_url", baseUrl)
                        put("realtime_url", realtimeUrl)
                        put("media_url", "$baseUrl/media")
                        put("upload_url", baseUrl)
                        put("posthog_host", baseUrl)
                        put("posthog_token", "stand-in")
                        put("country", "RU")
                        put("build", JsonPrimitive(call.request.queryParameters["build"]))
                    })
                }
            }
        }
        get("/media/{key}") {
            val key = call.parameters["key"]!!
            val file = store.mediaFile(key)
            val color = store.screensaverColor(key)
            if (file != null) {
                call.respondBytes(file, if (key.endsWith(".mp4")) ContentType.Video.MP4 else ContentType.Image.PNG)
            } else if (color == null) {
                call.fail(StandInApiError(404, "NOT_FOUND", "no such media"))
            } else {
                val image = BufferedImage(270, 480, BufferedImage.TYPE_INT_RGB)
                val graphics = image.createGraphics()
                graphics.color = Color.decode(color)
                graphics.fillRect(0, 0, image.width, image.height)
                graphics.dispose()
                val out = ByteArrayOutputStream()
                ImageIO.write(image, "png", out)
                call.respondBytes(out.toByteArray(), ContentType.Image.PNG)
            }
        }
        // PostHog-style capture: {"api_key", "batch": [...]} (possibly gzip), single events, and flags.
        for (path in listOf("/batch", "/batch/", "/capture", "/capture/", "/e", "/e/", "/i/v0/e", "/i/v0/e/")) {
            post(path) { call.answer(wrap = false) { store.postHogBatch(call.json()); buildJsonObject { put("status", 1) } } }
        }
        for (path in listOf("/flags", "/flags/", "/decide", "/decide/")) {
            post(path) {
                call.answer(wrap = false) {
                    call.json()
                    buildJsonObject {
                        put("featureFlags", JsonObject(emptyMap()))
                        put("featureFlagPayloads", JsonObject(emptyMap()))
                        put("errorsWhileComputingFlags", false)
                    }
                }
            }
        }
        // OTLP/HTTP JSON logs as the analytics SDK exports them.
        post("/i/v1/logs") {
            call.answer(wrap = false) {
                store.otlpLogs(call.request.queryParameters["token"], call.json())
                buildJsonObject { put("partialSuccess", JsonObject(emptyMap())) }
            }
        }
    }

    private fun Route.admin() = route("/admin") {
        get("/pairing") { call.answer(wrap = false) { JsonArray(pairingRequests()) } }
        post("/pairing/{code}/approve") {
            call.answer(wrap = false) { buildJsonObject { put("kiosk_id", approvePairing(call.parameters["code"]!!, call.json().str("name"))) } }
        }
        post("/pairing/{code}/reject") {
            call.answer(wrap = false) { rejectPairing(call.parameters["code"]!!, call.json().str("message")); buildJsonObject { put("rejected", true) } }
        }
        get("/kiosks") {
            call.answer(wrap = false) {
                JsonArray(store.kiosks().map { k ->
                    buildJsonObject { put("id", k.id); put("name", k.name); put("active", k.active); put("device_id", nullable(k.deviceId)); put("build", nullable(k.lastBuild)) }
                })
            }
        }
        post("/kiosks/{id}/deactivate") { call.answer(wrap = false) { deactivateKiosk(call.intParam("id")); buildJsonObject { put("deactivated", true) } } }
        post("/kiosks/{id}/config") { call.answer(wrap = false) { updateKioskConfig(call.intParam("id"), call.json()); store.config(store.kiosk(call.intParam("id"))) } }
        post("/kiosks/{id}/events") {
            call.answer(wrap = false) {
                val body = call.json()
                pushEvent(call.intParam("id"), body.str("type") ?: throw StandInApiError(422, "BAD_REQUEST", "type is required"), body["payload"] ?: JsonObject(emptyMap()))
            }
        }
        post("/kiosks/{id}/till-commands") {
            call.answer(wrap = false) {
                val body = call.json()
                val type = body.str("type") ?: throw StandInApiError(422, "BAD_REQUEST", "type is required")
                buildJsonObject { put("id", enqueueTillCommand(call.intParam("id"), type, body.obj("params") ?: JsonObject(emptyMap()))) }
            }
        }
        get("/kiosks/{id}/command-results") { call.answer(wrap = false) { JsonArray(commandResults(call.intParam("id"))) } }
        get("/kiosks/{id}/heartbeats") { call.answer(wrap = false) { JsonArray(heartbeats(call.intParam("id"))) } }
        get("/kiosks/{id}/till-status") { call.answer(wrap = false) { JsonArray(tillStatuses(call.intParam("id"))) } }
        post("/kiosks/{id}/handoff/transfer") { call.answer(wrap = false) { buildJsonObject { put("id", transferCartHandoff(call.intParam("id"))) } } }
        post("/till-bridges") {
            call.answer(wrap = false) {
                val body = call.json()
                val id = body.str("bridge_id") ?: throw StandInApiError(422, "BAD_REQUEST", "bridge_id is required")
                registerTillBridge(id, body.str("public_key"), body.arr("hosts").map { it.jsonPrimitive.content })
                store.tillBridges()
            }
        }
        get("/orders") { call.answer(wrap = false) { JsonArray(orders()) } }
        post("/orders/{id}/status") {
            call.answer(wrap = false) {
                setOrderStatus(call.intParam("id"), call.json().str("status") ?: "")
                store.orderJson(baseUrl, store.order(call.intParam("id")))
            }
        }
        post("/orders/{id}/qr") {
            call.answer(wrap = false) {
                completeQrPayment(call.intParam("id"), call.json().str("outcome") == "succeeded")
                store.orderJson(baseUrl, store.order(call.intParam("id")))
            }
        }
        post("/catalog/{id}/availability") {
            call.answer(wrap = false) {
                setCatalogAvailability(call.intParam("id"), call.json()["available"]?.toString() != "false")
                buildJsonObject { put("revision", store.catalogRevision) }
            }
        }
        post("/loyalty/guests") {
            call.answer(wrap = false) {
                val body = call.json()
                addLoyaltyGuest(body.str("phone") ?: "", body.int("balance_minor") ?: 0, body.str("name"))
                buildJsonObject { put("stored", true) }
            }
        }
        get("/loyalty/verifications/{id}") { call.answer(wrap = false) { buildJsonObject { put("code", nullable(loyaltyVerificationCode(call.parameters["id"]!!))) } } }
        post("/update") {
            call.answer(wrap = false) {
                val versionCode = call.request.queryParameters["version_code"]?.toLongOrNull() ?: throw StandInApiError(422, "BAD_REQUEST", "version_code is required")
                publishUpdate(versionCode, call.request.queryParameters["version"] ?: versionCode.toString(), call.receive<ByteArray>(), call.request.queryParameters["notes"])
                store.manifest(baseUrl)
            }
        }
        get("/analytics") { call.answer(wrap = false) { JsonArray(analyticsBatches()) } }
        get("/sale-events") { call.answer(wrap = false) { JsonArray(saleEvents()) } }
        get("/terminal-resolutions") { call.answer(wrap = false) { JsonArray(terminalResolutions()) } }
        get("/logs") { call.answer(wrap = false) { JsonArray(uploadedLogs()) } }
        get("/posthog") { call.answer(wrap = false) { JsonArray(postHogEvents()) } }
        get("/otlp") { call.answer(wrap = false) { JsonArray(otlpLogRecords()) } }
        get("/realtime") { call.answer(wrap = false) { JsonArray(realtime.published.toList()) } }
    }

    companion object {
        fun shippedCatalog(): String =
            KioskServerStandIn::class.java.getResourceAsStream("catalog.json")!!.use { it.readBytes().toString(Charsets.UTF_8) }

        /** Runs the stand-in alone: `--port N` (default: an ephemeral port); prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.indexOf("--port").takeIf { it >= 0 }?.let { args[it + 1].toInt() } ?: 0
            val standIn = KioskServerStandIn(port).start()
            println("kiosk server stand-in: ${standIn.baseUrl} (realtime ${standIn.realtimeUrl})")
            Thread.currentThread().join()
        }
    }
}
