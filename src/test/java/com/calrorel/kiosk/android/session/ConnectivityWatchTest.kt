package com.calrorel.kiosk.android.session

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.CatalogProduct
import unnamed.ConnectivityListener
import unnamed.ConnectivityWatcher
import unnamed.KioskViewModel
import unnamed.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class ConnectivityWatchTest {
    /** The view model's watch: only a validated network other than the one it started on is a restore. */
    @Test
    fun newValidatedNetworkRestores() = runBlocking {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        var rebuilds = 0
        val listener = object : ConnectivityListener { override fun onConnectivityRestored() { rebuilds++ } }
        val start = ShadowNetwork.newInstance(1)
        suspend fun until(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!done()) { assertTrue(System.currentTimeMillis() < end); yield() }
        }
        val watch = launch { ConnectivityWatcher(manager, start.networkHandle, listener)(this) }
        until { shadowOf(manager).networkCallbacks.isNotEmpty() }
        val callback = shadowOf(manager).networkCallbacks.single()
        fun report(network: Network, validated: Boolean) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, capabilities)
            callback.onLinkPropertiesChanged(network, LinkProperties())
        }
        report(start, true)
        callback.onLost(start)
        val next = ShadowNetwork.newInstance(2)
        report(next, false)
        report(next, true)
        // The snapshots are taken in order: one restore, for the validated new network only.
        until { rebuilds > 0 }
        assertEquals(1, rebuilds)
        watch.cancel()
        until { shadowOf(manager).networkCallbacks.isEmpty() }
    }

    /** Network back after a loss (the view model's watch): the bound session refreshes its owners, so a catalog change it was not told about shows. */
    @Test
    fun networkBackRefreshesTheBoundKiosk() {
        val server = KioskServerStandIn().start()
        val models = ViewModelStore()
        try {
            val app = RuntimeEnvironment.getApplication()
            PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
            val vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
            awaitMain { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
            val session = vm.sessionFlow.value.session!!
            session.requestPairingCode()
            awaitMain { session.uiState().value.pairingCode != null }
            server.approvePairing(session.uiState().value.pairingCode!!)
            session.refreshPairingStatus()
            fun onionRings() = (session.venueRepository.stateFlow.value.catalog?.catalog?.products as List<CatalogProduct>?)?.firstOrNull { it.id == 202 }
            awaitMain { onionRings()?.isAvailable == true }
            // Taken off sale while the kiosk is offline: no word of it reaches the kiosk.
            server.store.setAvailable(202, false)
            val manager = app.getSystemService(ConnectivityManager::class.java)!!
            val callbacks = shadowOf(manager).networkCallbacks.toList()
            manager.activeNetwork?.let { lost -> callbacks.forEach { it.onLost(lost) } }
            val next = ShadowNetwork.newInstance(7)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            callbacks.forEach {
                it.onAvailable(next)
                it.onCapabilitiesChanged(next, capabilities)
                it.onLinkPropertiesChanged(next, LinkProperties())
            }
            awaitMain { onionRings()?.isAvailable == false }
            // The same session did it (no core rebuilt).
            assertTrue(vm.sessionFlow.value.session === session)
        } finally {
            models.clear()
            server.close()
        }
    }

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
