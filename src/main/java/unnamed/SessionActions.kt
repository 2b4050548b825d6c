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

/** The cart's visit for a still-current session and request; null for a stale caller. */
fun KioskSession.currentVisitId(sessionId: Long, requestId: Long): Int? =
    if (isCurrentVisit(sessionId, requestId)) activeVisitId() else null

/**
 * Cart actions with one text argument: 8 removes the item with that id; 10 starts continue-on-phone at
 * that table; 11 sets the cart's table locator, 6 places a counter order with that note (both through the
 * checkout coordinator, which checks the visit).
 */
class CartTextAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val text: String?, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (kind == 11) return session.visitors.assignCartTableLocator(sessionId, requestId, text ?: return false)
        if (kind == 6) {
            // A counter order from the cart, at the table the cart holds, with the guest's note.
            val table = session.activeVisitId()?.let { session.cartStore.cartFor(it).tableLocator }
            return session.visitors.checkoutCart(sessionId, requestId, table, KioskPaymentMethod.COUNTER, text)
        }
        val visitId = session.currentVisitId(sessionId, requestId) ?: return null
        return when (kind) {
            8 -> {
                val itemId = text ?: return false
                if (session.cartItems().none { it.id == itemId }) return false
                session.cartStore.editItems(visitId) { items -> items.filterNot { it.id == itemId } }
                true
            }
            10 -> {
                // The phone takes over the cart the server holds, so it must be in step first.
                val cart = session.cartSyncer.loadedPage(visitId) ?: return null
                startHandoff(session.handoff, cart, text)
            }
            else -> noBody("CartTextAction", kind)
        }
    }
}

/**
 * Whole-cart actions: 1 clears the cart (its lines go as one edit, so the cart sync empties the server's
 * cart too; the checkout coordinator's resetCart drops the server cart instead, as after a checkout);
 * 5 submits it (syncs it with the server).
 */
class CartAction(val session: KioskSession, val sessionId: Long, val requestId: Long, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val visitId = session.currentVisitId(sessionId, requestId) ?: return false
        return when (kind) {
            1 -> {
                session.cartStore.editItems(visitId) { emptyList() }
                true
            }
            5 -> session.cartSyncer.syncCart(visitId)
            else -> noBody("CartAction", kind)
        }
    }
}

/** Sets an item's quantity (kind 2); the server prices it again on the next sync. */
class CartEditAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val itemId: String?, val quantity: Int, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (kind != 2) noBody("CartEditAction", kind)
        val visitId = session.currentVisitId(sessionId, requestId) ?: return false
        if (itemId == null || quantity < 1 || session.cartItems().none { it.id == itemId }) return false
        session.cartStore.editItems(visitId) { items ->
            items.map { if (it.id == itemId) CartItem.copy(it, null, quantity, 0L, 0L, 0L, 0L, null, null, 0x3FFF and 128.inv()) else it }
        }
        return true
    }
}

/** Sets the cart's fulfillment mode on the server (kind 1). */
class ModeAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val mode: FulfillmentMode, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val visitId = session.currentVisitId(sessionId, requestId) ?: return false
        return session.cartSyncer.syncCart(visitId, mode)
    }
}

/**
 * Continue-on-phone steps for the session, through the checkout coordinator (it checks the session):
 * 1 acknowledges a closed handoff (the kiosk forgets it); 3 takes over a transferred one; 5 cancels the
 * waiting one, 10 retries a cancel left pending.
 */
class SessionIdTask(val kind: Int, val sessionId: Long, val session: KioskSession) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val visitors = session.visitors
        return when (kind) {
            1 -> visitors.completeCounterHandoff(sessionId)
            3 -> visitors.acceptCounterHandoff(sessionId)
            5 -> visitors.abandonCounterHandoff(sessionId)
            10 -> visitors.cancelCartHandoff(sessionId)
            else -> noBody("SessionIdTask", kind)
        }
    }
}
