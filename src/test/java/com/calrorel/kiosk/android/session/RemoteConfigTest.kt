package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppConfigManager
import unnamed.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /** kiosk.config-url points the locator at the stand-in; its reply becomes the app's config and is cached. */
    @Test
    fun locatorSettingGivesTheAppItsConfig() = runBlocking {
        KioskServerStandIn().start().use { server ->
            val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
            prefs.set("kiosk.config-url", server.configUrl)
            val manager = AppConfigManager(prefs, this, "RU")
            val changed = CompletableDeferred<Unit>()
            manager.start("1.4.21", "android", "ru-RU") { changed.complete(Unit) }
            withTimeout(10_000) { changed.await() }
            val config = manager.appConfig()
            assertEquals(server.baseUrl, config.apiBaseUrl)
            assertEquals(server.realtimeUrl, config.realtimeUrl)
            assertEquals(config, AppConfigManager(prefs, this, "RU").appConfig())
        }
    }
}
