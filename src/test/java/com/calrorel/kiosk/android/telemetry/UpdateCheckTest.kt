package com.calrorel.kiosk.android.telemetry

import org.robolectric.RuntimeEnvironment
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AnalyticsClient
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.AppUpdateHelper
import unnamed.Environment
import unnamed.UpdateApi
import unnamed.UpdateBuild
import unnamed.UpdateEventSender
import unnamed.UpdateManager

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val server = KioskServerStandIn().start()
    private val helper = AppUpdateHelper(RuntimeEnvironment.getApplication())
    private var checks = 0
    private val manager = UpdateManager(
        ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)),
        UpdateApi(helper), UpdateEventSender { _, _, _ -> }, null, Runnable {}, AnalyticsClient { checks++ }, null,
    )

    @After
    fun stop() = server.close()

    /** The manifest names a newer build, but its APK address is plain http: the update is refused before any download. */
    @Test
    fun newerBuildWithHttpApkIsRefused() {
        server.publishUpdate(helper.installedVersionCode + 1, "9.0", ByteArray(16))
        val e = assertThrows(IllegalArgumentException::class.java) { runBlocking { manager.checkForUpdate() } }
        assertEquals("в манифесте нет https-адреса сборки", e.message)
        assertEquals(2, checks)
        assertNull(manager.state.value.build)
    }

    /** Nothing published: the manifest's 404 falls back to latest.json, whose 404 means no update. */
    @Test
    fun nothingPublishedIsNoUpdate() = runBlocking {
        assertNull(manager.checkForUpdate())
    }

    /** The build's bytes arrive in full (progress to 100) but their digest is not the manifest's: refused, nothing kept. */
    @Test
    fun downloadWithWrongDigestIsRefused() {
        val version = helper.installedVersionCode + 1
        server.publishUpdate(version, "9.0", ByteArray(16) { it.toByte() })
        val build = UpdateBuild(version, "9.0", "${server.baseUrl}/kiosk-android/kiosk-$version.apk", "00".repeat(32), 16)
        val progress = mutableListOf<Int>()
        val e = assertThrows(IllegalStateException::class.java) { runBlocking { UpdateApi(helper).download(build) { progress += it } } }
        assertEquals("sha256 сборки не сходится", e.message)
        assertEquals(100, progress.last())
        assertFalse(AppUpdateHelper.getUpdateFile(helper, build).parentFile!!.listFiles()!!.any())
    }
}
