package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Follows the default network through a NetworkAvailabilityCallback: whether one is available,
 * which one, and its capabilities; its listeners are told when a network becomes available.
 */
class NetworkMonitor(context: Context) {
    @JvmField val lock = Any()
    @JvmField var activeCallback: ConnectivityManager.NetworkCallback? = null
    @JvmField var activeNetwork: Network? = null
    @JvmField var available: Boolean? = null
    @JvmField var state: Map<String, Boolean> = emptyMap()
    @JvmField val listeners = mutableListOf<() -> Unit>()

    init {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        if (manager != null) {
            val callback = NetworkAvailabilityCallback(this)
            synchronized(lock) { activeCallback = callback }
            manager.registerDefaultNetworkCallback(callback)
        }
    }

    companion object {
        /** The capabilities the kiosk cares about, by name. */
        @JvmStatic
        fun capabilitiesOf(capabilities: NetworkCapabilities): Map<String, Boolean> = mapOf(
            "internet" to capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            "validated" to capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            "wifi" to capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
            "ethernet" to capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET),
            "cellular" to capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
        )
    }
}
