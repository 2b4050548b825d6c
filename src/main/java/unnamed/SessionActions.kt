/*
 * The kiosk session's action lambdas (R8 merged them into kind-switch classes; the kind numbers are
 * the ones KioskSession passes). Each runs one user action on the session's owners, for the visit
 * the caller still holds. Bodies are written from the action's name and call site; a kind whose
 * body nothing in the tree tells throws (README lists them).
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private fun noBody(name: String, kind: Int): Nothing =
    throw UnsupportedOperationException("$name kind $kind: body not in the tree")

/**
 * The session's plain callbacks (R8 merged them into one class): 6 gives the device info the cart
 * sync sends with a cart (the build and the device); 7 gives the bound kiosk's id (the bridge
 * repository's device id), null while unbound; the one-argument kinds are failure handlers.
 */
@Suppress("UNCHECKED_CAST")
class SessionCallback<R>(val session: KioskSession, val kind: Int) : () -> R, (Throwable) -> R {
    override fun invoke(): R = when (kind) {
        6 -> session.deviceInfo() as R
        7 -> session.sessions.sessionState.value.takeIf { it.isBound }?.kiosk?.kioskId as R
        else -> noBody("SessionCallback", kind)
    }

    override fun invoke(p1: Throwable): R = noBody("SessionCallback", kind)
}

/**
 * Counts the session's refreshes: each connectivity restore adds one, so observers of [ticks] run
 * again even when nothing else changed.
 */
class RefreshTicker(store: PreferenceStore, environmentName: String) {
    val ticks = MutableStateFlow(0L)
}

/**
 * Whether a tracked session action went through (R8 merged the outcome mappers into one class; the
 * kind numbers are the ones KioskSession passes): 0 the action's Boolean verdict; 1, 27 and 28 an
 * item was added (its id); 2 and 3 continue-on-phone was cancelled (a CANCELED handoff); 21 and 23
 * continue-on-phone started (a handoff); 24 a QR payment started; 26 a counter order was placed.
 */
class SessionOutcome(val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = when (kind) {
        2, 3 -> (result as KioskCartHandoffSnapshot?)?.status == KioskCartHandoffStatus.CANCELED
        1, 21, 23, 24, 26, 27, 28 -> result != null
        else -> result == true
    }
}

/** The idle visitor reset (kind 1): the checkout coordinator resets the visit the snapshot was taken of. */
class VisitorResetTask(val session: KioskSession, val snapshot: VisitorSnapshot, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = session.visitors.resetVisitorSession(snapshot)
}
