/*
 * Runs an endless discovery loop that, every 20 seconds, retries the payment terminal and then the
 * register while each is still disconnected. Each check reads ConnectionManager state without the
 * lock, then takes owner.mutex and checks again before searching, so a connection made while
 * waiting for the lock is kept. Any exception from a search is swallowed by runCatching and tried
 * again on the next round.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Background loop that retries terminal and register discovery.
 *
 * Every 20 seconds, while the terminal or the register is not connected, it searches again
 * based on the current link settings. Failures are ignored and retried on the next round.
 */
internal class RelayHostMonitor(private val owner: ConnectionManager) {

    suspend fun run(scope: CoroutineScope) {
        val m = owner.mutex
        val p = owner.prefs
        while (true) {
            // Pause between discovery rounds.
            delay(20_000L)

            // ── PC relays / PinPad ───────────────────────────────────────────────
            val terminal = owner.terminalLinkState.value

            if (owner.terminalState.value == null) {
                // USB and BRIDGE links never search here and PC_RELAY and TTK always do; any other
                // link searches only when a host is set or the saved relay host is non-blank, so
                // an empty host with no saved value means no search.
                val needsDiscovery: Boolean = when (terminal.link) {
                    TerminalKind.USB, TerminalKind.BRIDGE -> false
                    TerminalKind.PC_RELAY, TerminalKind.TTK -> true
                    else -> terminal.host.isNotEmpty() ||
                            !p.get("android.local_till.terminal_relay_host").isNullOrBlank()
                }
                if (needsDiscovery) {
                    runCatching {
                        m.withLock {
                            if (owner.terminalState.value == null) {
                                if (terminal.link == TerminalKind.PC_RELAY) owner.searchPinpadRelay(ArrayList())
                                else owner.restoreTerminal()
                            }
                        }
                    }
                }
            }

            // ── Registers ────────────────────────────────────────────────────────
            if (owner.usbConnectionState.value != null) continue // already connected, skip
            val reg = owner.shtrihLinkState.value
            if (reg.link == UsbModeKind.USB) continue   // USB mode: nothing to discover
            val needsDiscovery = reg.link == UsbModeKind.NETWORK || reg.host.isNotEmpty() ||
                    !p.get("android.local_till.register_net_host").isNullOrBlank()

            if (!needsDiscovery) continue

            runCatching {
                m.withLock {
                    if (owner.usbConnectionState.value == null) {
                        owner.searchShtrihOnNetwork(ArrayList())
                    }
                }
            }
        }
    }
}
