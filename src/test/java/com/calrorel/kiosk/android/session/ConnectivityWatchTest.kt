package com.calrorel.kiosk.android.session

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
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
import unnamed.ConnectivityListener
import unnamed.ConnectivityWatcher

@RunWith(RobolectricTestRunner::class)
class ConnectivityWatchTest {
    /** The view model's watch: only a validated network other than the one it started on makes it rebuild its core. */
    @Test
    fun newValidatedNetworkRebuilds() = runBlocking {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        var rebuilds = 0
        val listener = object : ConnectivityListener { override fun rebuildCore() { rebuilds++ } }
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
        // The snapshots are taken in order: one rebuild, for the validated new network only.
        until { rebuilds > 0 }
        assertEquals(1, rebuilds)
        watch.cancel()
        until { shadowOf(manager).networkCallbacks.isEmpty() }
    }
}
