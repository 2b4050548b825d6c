package com.calrorel.kiosk.android.telemetry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.Analytics
import unnamed.AnalyticsOwner
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.KioskAnalyticsManager
import unnamed.LifecycleEventHandler
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenName
import unnamed.ServerApi

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val server = KioskServerStandIn().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))

    private val models = ViewModelStore()

    @After
    fun stop() {
        models.clear()
        scope.cancel()
        server.close()
    }

    private fun <T> awaitSingle(read: () -> List<T>): T {
        val until = System.currentTimeMillis() + 30_000
        while (read().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
        return read().single()
    }

    /** A tracked event goes to the PostHog-style host with the screen shown. */
    @Test
    fun eventReachesPostHogHost() {
        val analytics = Analytics(RuntimeEnvironment.getApplication(), scope, "test")
        analytics.enqueue { analytics.setup("phc_kiosk", server.baseUrl) }
        analytics.screen(ScreenName.CART)
        analytics.track("cart_item_added", mapOf("item_count" to 2))
        analytics.flush()
        val event = awaitSingle { server.postHogEvents().filter { it["event"]?.jsonPrimitive?.content == "cart_item_added" } }
        val properties = event["properties"]!!.jsonObject
        assertEquals("cart", properties["screen_name"]!!.jsonPrimitive.content)
        assertEquals("phc_kiosk", event["api_key"]!!.jsonPrimitive.content)
    }

    /** A visit's event is stored, batched and sent to the kiosk API, which acknowledges it durably. */
    @Test
    fun visitEventReachesApi() {
        val session = "s".repeat(43)
        val kioskId = runBlocking {
            val attempt = mapOf("X-Pairing-Attempt-Token" to "a".repeat(43), "X-Kiosk-Session-Token" to session)
            val issued = Json.parseToJsonElement(client.requestPairingCode(attempt, JsonObject(emptyMap())).bodyAsText())
            server.approvePairing(issued.jsonObject["data"]!!.jsonObject["code"]!!.jsonPrimitive.content)
        }
        client.tokenProvider = { session }
        val manager = KioskAnalyticsManager(ServerApi(client, "ru"), PreferenceStore(RuntimeEnvironment.getApplication(), 0), scope, "Test")
        runBlocking { manager.updateSession(AnalyticsOwner(kioskId, 7), 1L) }
        manager.trackInteraction(7, 1L, "catalog_viewed", "catalog")

        val batch = awaitSingle { server.analyticsBatches() }
        val event = batch["events"]!!.jsonArray.single().jsonObject
        assertEquals("catalog_viewed", event["event_name"]!!.jsonPrimitive.content)
        assertEquals("android", batch["session"]!!.jsonObject["device_platform"]!!.jsonPrimitive.content)
    }

    /**
     * The session's lifecycle from the app's root: on resume the view model's session counts as foregrounded and
     * tracks it; on pause it leaves the foreground and sends the product events queued so far.
     */
    @Test
    fun pauseSendsTheForegroundEvent() {
        PreferenceStore(RuntimeEnvironment.getApplication(), 0).set("kiosk.config-url", server.configUrl)
        val vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()))[KioskViewModel::class.java]
        val until = System.currentTimeMillis() + 30_000
        while (vm.sessionFlow.value.session?.config?.posthogHost != server.baseUrl && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(LifecycleEventHandler(4, vm))
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        awaitSingle { server.postHogEvents().filter { it["event"]?.jsonPrimitive?.content == "kiosk_app_foregrounded" } }
        assertFalse(vm.sessionFlow.value.session!!.sessions.reportOnBind)
    }
}
