package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiClient
import unnamed.ApiException
import unnamed.AppConfig
import unnamed.Environment
import unnamed.PageFetcher
import unnamed.PinningMode
import unnamed.PinningPolicy
import unnamed.ApiNetworkException

@RunWith(RobolectricTestRunner::class)
class PairingCallsTest {
    private val server = KioskServerStandIn().start()
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val attempt = mapOf("X-Pairing-Attempt-Token" to "a".repeat(43))

    @After
    fun stop() {
        PageFetcher.fetcher = null
        server.close()
    }

    private suspend fun data(response: io.ktor.client.statement.HttpResponse): JsonObject =
        Json.parseToJsonElement(response.bodyAsText()).jsonObject["data"]!!.jsonObject

    /** The code the kiosk shows is approved on the server; the status poll then reports the kiosk paired. */
    @Test
    fun codeShownThenApprovedIsPaired() = runBlocking {
        val issued = data(client.requestPairingCode(attempt + ("X-Kiosk-Session-Token" to "s".repeat(43)), JsonObject(emptyMap())))
        assertEquals("pending", data(client.getPairingStatus(attempt))["status"]!!.jsonPrimitive.content)
        val kioskId = server.approvePairing(issued["code"]!!.jsonPrimitive.content)
        val status = data(client.getPairingStatus(attempt))
        assertEquals("PAIRED", status["code"]!!.jsonPrimitive.content)
        assertEquals(kioskId, status["kiosk_id"]!!.jsonPrimitive.content.toInt())
    }

    /** A refused request surfaces as ApiException with the server's status and code. */
    @Test
    fun refusedRequestIsApiException() {
        val e = assertThrows(ApiException::class.java) { runBlocking { client.requestPairingCode(attempt, JsonObject(emptyMap())) } }
        assertEquals(400, e.status)
        assertEquals("KIOSK_PAIRING_TOKENS_REQUIRED", e.code)
    }

    /** An installed enforcing TLS policy refuses plain http before any request; the built-in one (report only) lets it through. */
    @Test
    fun installedPolicyRefusesPlainHttp() {
        PageFetcher.install(null, null)
        runBlocking { client.getPairingStatus(attempt) }
        PageFetcher.fetcher!!.policy.value = PinningPolicy(1, PinningMode.ENFORCE, Instant.DISTANT_FUTURE, emptyMap())
        val e = assertThrows(ApiNetworkException::class.java) { runBlocking { client.getPairingStatus(attempt) } }
        assertEquals("http://127.0.0.1 is not allowed by the TLS policy", e.message)
    }
}
