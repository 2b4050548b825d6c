package unnamed

import kotlin.time.TimeSource

/**
 * Finds the bridge: probes the saved host, and if it does not answer, searches for bridges
 * at most once a minute. When several are found and exactly one is keyed, connects to that one.
 */
class BridgeDiscovery(
    private val settings: PreferenceStore,
    scanner: suspend () -> Map<String, String>,
) {
    private val client = BridgeClient()
    private val bridgeScanner = BridgeScanner(settings, client)
    private val scanner: suspend () -> Map<String, String> = scanner
    private var lastSearch: TimeSource.Monotonic.ValueTimeMark? = null // start of the last search, throttles new ones

    /** The saved bridge host, or null. */
    fun getHost(): String? = (settings.get("kiosk.till.bridge.host") ?: "").trim().takeIf { it.isNotEmpty() }

    /** Save [host] as the bridge (no-op if blank). Also fills the printer host if it's empty. */
    fun setHost(host: String) {
        // A blank or whitespace-only host returns here, so nothing is written.
        val clean = host.trim().ifEmpty { return }
        settings.set("kiosk.till.bridge.host", clean)
        // The printer host is filled only while it is blank and is never overwritten.
        if (settings.get("kiosk.receipt.printer.host").orEmpty().isBlank()) {
            settings.set("kiosk.receipt.printer.host", clean)
        }
    }

    /**
     * Returns a bridge host: the saved one if it answers, otherwise the single keyed bridge (or the
     * only bridge) found by a search (the saved host is updated). Null if none.
     */
    suspend fun searchBridge(): String? {
        // Prefer the explicitly saved bridge; fall back to the printer host.
        val saved = (settings.get("kiosk.till.bridge.host") ?: "").trim().takeIf { it.isNotEmpty() }
            ?: (settings.get("kiosk.receipt.printer.host") ?: "").trim().takeIf { it.isNotEmpty() }

        // A failing scanner counts as finding nothing. Empty nonces skip both the handshake and
        // the nonce-based search.
        val nonces = runCatching { scanner() }.getOrDefault(emptyMap())

        if (saved != null && nonces.isNotEmpty() && client.helloHandshake(saved, nonces) != null) {
            // The saved value may have come from the printer host. It is stored as the bridge host
            // only when no bridge host is saved yet.
            if (getHost() == null) setHost(saved)
            return saved
        }
        if (saved != null && client.fetchStatus(saved) != null) {
            if (getHost() == null) setHost(saved)
            return saved
        }

        val sinceLast = lastSearch
        // Searches are throttled. Within 60 s of the previous search this returns null, although
        // the saved-host probes above still run on every call.
        if (sinceLast != null && sinceLast.elapsedNow().inWholeMilliseconds < 60_000L) return null
        // The mark is taken before searching, so a search that finds nothing also starts the 60 s
        // wait.
        lastSearch = TimeSource.Monotonic.markNow()

        if (nonces.isNotEmpty()) {
            val found = bridgeScanner.collect(nonces).map { BridgeInfo(it.host, it.bridgeId, it.publicKey, it.build, true) }
            val keyed = found.filter { it.isKeyed() }
            // Exactly one keyed bridge wins. With none keyed, a bridge is chosen only if exactly
            // one was found. For example, 3 found with 1 keyed picks that one, while 2 found with
            // 0 keyed gives null.
            val target = when {
                keyed.size == 1 -> keyed.first()
                keyed.isEmpty() && found.size == 1 -> found.first()
                else -> null
            }
            if (target != null) {
                val host = target.advertisedHost
                KioskLog.log("bridge", "search: ${found.size} keyed bridge(s), connecting to $host")
                setHost(host)
                return host
            }
        }

        // This runs when the nonce path found no single target or when there were no nonces.
        val devices = bridgeScanner.discover()
        val foundKeyed = devices.filter { it.isKeyed() }
        val scanTarget = when {
            foundKeyed.size == 1 -> foundKeyed.first()
            foundKeyed.isEmpty() && devices.size == 1 -> devices.first()
            else -> null
        }
        KioskLog.log("bridge", "search: ${devices.size} bridge(s) ${devices.joinToString(", ") { it.advertisedHost }}" +
            if (scanTarget != null) ", connecting to ${scanTarget.advertisedHost}" else "")
        if (scanTarget == null) return null
        val host = scanTarget.advertisedHost
        // A target without an advertised host gives null, and nothing is saved.
        return if (host != null) { setHost(host); host } else null
    }
}
