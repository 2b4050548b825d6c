package unnamed

import java.net.Inet4Address
import java.net.NetworkInterface
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Looks for till bridges on the kiosk's network: every address of its /24 (the setting
 * "kiosk.till.bridge.subnet", e.g. "192.168.1", or else the tablet's own site-local IPv4 address)
 * is probed on the bridge port, 32 at a time.
 */
class BridgeScanner(private val settings: PreferenceStore, private val client: BridgeClient) {

    /** Bridges whose signed hello verifies with one of [keys] (bridge id to public key). */
    suspend fun collect(keys: Map<String, String>): List<TillBridgeHello> =
        probe { host -> client.helloHandshake(host, keys) }

    /** Bridges answering the unsigned status probe; one already paired counts as keyed. */
    suspend fun discover(): List<BridgeInfo> =
        probe { host -> client.fetchStatus(host) }.map { BridgeInfo(it.host, null, null, it.build, it.paired) }

    suspend fun <T : Any> probe(call: suspend (String) -> T?): List<T> {
        val hosts = candidates()
        val permits = Semaphore(32)
        return coroutineScope {
            hosts.map { host -> async { permits.withPermit { call(host) } } }.awaitAll().filterNotNull()
        }
    }

    fun candidates(): List<String> {
        val own = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
            ?.hostAddress
        val prefix = settings.get("kiosk.till.bridge.subnet")?.trim()?.trimEnd('.')?.takeIf { it.isNotEmpty() }
            ?: own?.substringBeforeLast('.')
            ?: return emptyList()
        return (1..254).map { "$prefix.$it" }.filter { it != own }
    }
}

/** A bridge found by a search: where it answers and, when its hello verified, its id and key. */
class BridgeInfo(
    val advertisedHost: String,
    val bridgeId: String?,
    val publicKey: String?,
    val build: String,
    val keyed: Boolean,
) {
    fun isKeyed() = keyed
}
