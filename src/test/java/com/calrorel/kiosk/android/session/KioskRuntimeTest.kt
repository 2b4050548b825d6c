package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.KioskIdentity
import unnamed.KioskRuntimeManager
import unnamed.PreferenceStore
import unnamed.RealtimeClient
import unnamed.RealtimeProvider
import unnamed.RealtimeTokenSource
import unnamed.ServerApi

@RunWith(RobolectricTestRunner::class)
class KioskRuntimeTest {
    private val server = KioskServerStandIn().start()
    private val api = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val realtime = RealtimeClient(server.realtimeUrl, RealtimeTokenSource(api), RealtimeProvider(), scope)
    private val runtime = KioskRuntimeManager(ServerApi(api, "ru"), realtime, PreferenceStore(RuntimeEnvironment.getApplication(), 0), scope, "test")

    @After
    fun stop() {
        runBlocking { realtime.close() }
        scope.cancel()
        server.close()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    /** Owned by a paired kiosk, the runtime loads its config; a config change on the server reaches it as kiosk.updated and is loaded again. */
    @Test
    fun ownerConfigFollowsKioskUpdated() = runBlocking {
        val kioskId = RealtimeTest.pairKiosk(api, server)
        runtime.setOwner(KioskIdentity(kioskId, 7))
        await { runtime.publicState.value.available }
        val first = runtime.publicState.value.config!!
        assertEquals(kioskId, first.kioskId)
        await { server.realtime.subscribers("kiosk:$kioskId") == 1 }
        server.updateKioskConfig(kioskId, buildJsonObject { put("name", "Hall 2") })
        await { runtime.publicState.value.config?.name == "Hall 2" }
        assertEquals(first.configVersion + 1, runtime.publicState.value.config!!.configVersion)
    }

    /** A config of another company than the owner's is refused and not shown. */
    @Test
    fun configOfAnotherOwnerIsRefused() = runBlocking {
        val kioskId = RealtimeTest.pairKiosk(api, server)
        runtime.setOwner(KioskIdentity(kioskId, 8))
        await { runtime.publicState.value.message == "KIOSK_CONFIG_OWNER_MISMATCH" }
        assertFalse(runtime.publicState.value.available)
        assertEquals(null, runtime.publicState.value.config)
    }

    /** A load the server fails is tried again (RefreshRetryLoop) until the config is there. */
    @Test
    fun failedLoadIsRetried() = runBlocking {
        val kioskId = RealtimeTest.pairKiosk(api, server)
        server.fail(1)
        runtime.setOwner(KioskIdentity(kioskId, 7))
        await { runtime.publicState.value.message != null }
        await { runtime.publicState.value.available }
        assertEquals(kioskId, runtime.publicState.value.config!!.kioskId)
    }
}
