package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The kiosk's local till, as KioskViewModel builds it for the session: the settings, the register
 * and pin-pad connections (ConnectionManager), the sale journal and the till-command journal
 * (files/local-till/journal and /commands), the scope its work runs in, and the clock of each
 * journal (the first commit's RetryPolicy kinds 9 and 10, in the slot where PaymentProcessor's
 * core takes its clock).
 */
class KioskDevice(
    @JvmField val store: PreferenceStore,
    @JvmField val connectionManager: ConnectionManager,
    @JvmField val journal: JsonLogStore,
    @JvmField val scope: CoroutineScope,
    @JvmField val clock: () -> Long,
    @JvmField val commands: JsonLogStore,
    @JvmField val commandClock: () -> Long,
)
