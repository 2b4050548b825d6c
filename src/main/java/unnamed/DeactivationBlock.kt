package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * What the "kiosk.deactivated" listener (DeactivationCallback) works with, wired as KioskSession.kt
 * wires it: the pairing ([connectionHolder]), realtime ([realtime]) and the session's [scope]; events
 * are ignored once [closed].
 */
class DeactivationHandler {
    @JvmField var closed = false
    lateinit var connectionHolder: ConnectionHolder
    lateinit var realtime: RealtimeClient
    lateinit var scope: CoroutineScope
}

/** A valid "kiosk.deactivated" event: the kiosk it names, the device, the server's reason code and revision. */
class DeactivationEvent(@JvmField val kiosk: KioskIdentity, @JvmField val deviceId: String, @JvmField val reason: String, @JvmField val revision: Long)

/**
 * The deactivation the listener starts (kind 23): when the event names the kiosk this device is
 * paired as, the pairing is forgotten with the event's reason as its message, as a refused
 * credential is (KioskPairingManager.onUnauthorized); the session then unbinds and the pairing card
 * shows. The pairing keeps no device id or server revision, so the event's are not compared.
 */
class DeactivationBlock(private val tasks: DeactivationHandler, private val event: DeactivationEvent, continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        23 -> {
            val pairing = tasks.connectionHolder.manager
            pairing.mutex.withLock {
                if (!pairing.closed && pairing.state.value.connection == event.kiosk) {
                    pairing.clearPairing()
                    pairing.emitState(PairingState.IDLE, event.reason)
                }
            }
        }
        else -> throw IllegalArgumentException("DeactivationBlock kind $kind")
    }
}
