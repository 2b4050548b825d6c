package com.calrorel.kiosk.android.telemetry

import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.RemoteLogger

@RunWith(RobolectricTestRunner::class)
class NetworkTimingTest {
    /** A call that gets no answer is logged under "network", its demo-link token masked. */
    @Test
    fun failedCallIsLoggedWithMaskedPath() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        val base = "http://127.0.0.1:$port"
        val client = ApiClient(AppConfig(base, base, base, base, Environment.TEST, null, null))
        while (RemoteLogger.logChannel.tryReceive().isSuccess) Unit
        runCatching { client.get("/kiosk/demo/links/secret-token", null) }
        val lines = generateSequence { RemoteLogger.logChannel.tryReceive().getOrNull() as String? }.toList()
        val network = lines.filter { "[network]" in it }
        assertTrue(lines.toString(), network.any { "GET 127.0.0.1/kiosk/demo/links/:token ConnectException" in it })
        assertTrue(lines.toString(), network.none { "secret-token" in it })
    }
}
