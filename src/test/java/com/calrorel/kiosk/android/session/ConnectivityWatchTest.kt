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
        val watch = launch { ConnectivityWatcher(manager, start.networkHandle, listener)(this) }
        repeat(3) { yield() }
        val callback = shadowOf(manager).networkCallbacks.single()
        suspend fun report(network: Network, validated: Boolean) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, capabilities)
            callback.onLinkPropertiesChanged(network, LinkProperties())
            repeat(3) { yield() }
        }
        report(start, true)
        assertEquals(0, rebuilds)
        callback.onLost(start)
        val next = ShadowNetwork.newInstance(2)
        report(next, false)
        assertEquals(0, rebuilds)
        report(next, true)
        assertEquals(1, rebuilds)
        watch.cancel()
        repeat(3) { yield() }
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }
}
