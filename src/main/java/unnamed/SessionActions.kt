/*
 * The kiosk session's action lambdas (R8 merged them into kind-switch classes; the kind numbers are
 * the ones KioskSession passes). Each runs one user action on the session's owners, for the visit
 * the caller still holds. Bodies are written from the action's name, its callers and the owner it
 * runs on.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The cart's visit for a still-current session and request; null for a stale caller. */
internal fun KioskSession.currentVisitId(sessionId: Long, requestId: Long): Int? =
    if (isCurrentVisit(sessionId, requestId)) activeVisitId() else null

/**
 * Cart actions with one text argument: 0 applies a promo (loyalty) code and 1 the guest's loyalty
 * phone to the synced cart (KioskLoyaltyManager, a stale cart version sent once more); 4 places a QR
 * order (with the guest's confirmed name) and 6 a counter order with that note (the order's guest_name),
 * at the table the cart holds; 8 removes the item with
 * that id; 10 starts continue-on-phone at that table; 11 sets the cart's table locator (4, 6, 10 and
 * 11 through the checkout coordinator, which checks the visit).
 */
class CartTextAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val text: String?, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val checkout = session.checkout
        val table = session.activeVisitId()?.let { session.cartStore.cartFor(it).tableLocator }
        when (kind) {
            4 -> return checkout.checkoutCart(sessionId, requestId, table, KioskPaymentMethod.QR, session.guestNameState().value.confirmedName)
            6 -> return checkout.checkoutCart(sessionId, requestId, table, KioskPaymentMethod.COUNTER, text)
            10 -> return checkout.startCartHandoff(sessionId, requestId, text)
            11 -> return checkout.assignCartTableLocator(sessionId, requestId, text ?: return false)
        }
        val visitId = session.currentVisitId(sessionId, requestId) ?: return null
        val value = text ?: return false
        val api = session.api
        return when (kind) {
            0 -> session.loyalty.runCommandWithRetry(visitId, retry = true) {
                LoyaltySession(it, api.startGuestLoyaltyByCode(it.cartSessionId, value))
            } == ResultStatus.SUCCESS
            1 -> session.loyalty.runCommandWithRetry(visitId, retry = true) {
                LoyaltySession(it, api.startGuestLoyaltyByContact(it.cartSessionId, value))
            } == ResultStatus.SUCCESS
            else -> {
                if (session.cartItems().none { it.id == value }) return false
                session.cartStore.editItems(visitId) { items -> items.filterNot { it.id == value } }
                true
            }
        }
    }
}

/**
 * Whole-cart actions: 1 clears the cart's lines; 2 confirms the checkout of
 * the order in hand (its cart is done); 3 resumes a submission in flight; 4 cancels the checkout (the
 * counter must be idle and the cart goes out again); 5 submits the cart (syncs it with the server).
 */
class CartAction(val session: KioskSession, val sessionId: Long, val requestId: Long, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val checkout = session.checkout
        when (kind) {
            1 -> {
                // The lines go as one edit, so the cart sync empties the server's cart too (the coordinator's
                // resetCart drops the server cart instead, as after a checkout).
                val visitId = session.currentVisitId(sessionId, requestId) ?: return false
                session.cartStore.editItems(visitId) { emptyList() }
                return true
            }
            2 -> return checkout.placeCounterOrder(sessionId, session.qrPayments.currentOrder()?.orderId ?: return false)
            3 -> return checkout.lookupCounterOrder(sessionId)
            4 -> return checkout.isCounterReleasable()
        }
        val visitId = session.currentVisitId(sessionId, requestId) ?: return false
        return session.cartSyncer.syncCart(visitId)
    }
}

/**
 * Adds [item] to the cart (kinds 1, 2, 4: product screen, with upsale, quick add); the line's id, or null when it was there.
 * The same line again (CartItemUtils.isSameLine: the product or bundle with the same configuration) is more of that line.
 */
class ItemAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val item: CartItem, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val visitId = session.currentVisitId(sessionId, requestId) ?: return null
        val line = session.cartItems().firstOrNull { it.id != item.id && CartItemUtils.isSameLine(it, item) }
            ?: return if (session.cartStore.addItems(visitId, listOf(item))) item.id else null
        session.cartStore.editItems(visitId) { items ->
            items.map { if (it.id == line.id) CartItem.copy(it, null, it.quantity + item.quantity, 0L, 0L, 0L, 0L, null, null, 0x3FFF and 128.inv()) else it }
        }
        return line.id
    }
}

/** Sets an item's quantity (kind 2); the server prices it again on the next sync. */
class CartEditAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val itemId: String?, val quantity: Int, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val visitId = session.currentVisitId(sessionId, requestId) ?: return false
        if (itemId == null || quantity < 1 || session.cartItems().none { it.id == itemId }) return false
        session.cartStore.editItems(visitId) { items ->
            items.map { if (it.id == itemId) CartItem.copy(it, null, quantity, 0L, 0L, 0L, 0L, null, null, 0x3FFF and 128.inv()) else it }
        }
        return true
    }
}

/** Puts [item] in the place of the item [itemId] (kind 1: the product screen's edit). */
class ReplaceAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val itemId: String?, val item: CartItem, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val visitId = session.currentVisitId(sessionId, requestId) ?: return false
        if (itemId == null || session.cartItems().none { it.id == itemId }) return false
        session.cartStore.editItems(visitId) { items -> items.map { if (it.id == itemId) item else it } }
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
 * waiting one and 10 retries a cancel still pending; 8 refreshes the handoff from the server; 12 starts
 * it again for the current visit at the cart's table.
 */
class SessionIdTask(val kind: Int, val sessionId: Long, val session: KioskSession) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val checkout = session.checkout
        return when (kind) {
            1 -> checkout.completeCounterHandoff(sessionId)
            3 -> checkout.acceptCounterHandoff(sessionId)
            5 -> checkout.abandonCounterHandoff(sessionId)
            8 -> checkout.readHandoffState(sessionId)
            10 -> checkout.cancelCartHandoff(sessionId)
            else -> {
                val table = session.activeVisitId()?.let { session.cartStore.cartFor(it).tableLocator }
                checkout.startCartHandoff(sessionId, session.sessions.revisionState.value, table)
            }
        }
    }
}

/**
 * The order number steps: shown (kind 3) the order's cart is done and the visit moves on; acknowledged
 * (the guest saw it) the server hears the number was shown and the order is let go.
 */
class OrderNumberAction private constructor(val session: KioskSession, val sessionId: Long, val orderId: Int, val kind: Int) : suspend () -> Any? {
    constructor(session: KioskSession, sessionId: Long, orderId: Int, continuation: Any?, kind: Int) : this(session, sessionId, orderId, kind)
    constructor(orderId: Int, sessionId: Long, continuation: Any?, session: KioskSession) : this(session, sessionId, orderId, 0)

    override suspend fun invoke(): Any? = when (kind) {
        3 -> session.checkout.placeCounterOrder(sessionId, orderId)
        else -> session.checkout.confirmOrderPlacement(sessionId, orderId)
    }
}

/**
 * Keyed session steps: 5 loads the catalog in that locale (true once it came); 1 looks up the sale of the order
 * with that key in the own till's ledger (null: none); 0 settles it as the server's recheck_sale does.
 */
class KeyedTask(val session: KioskSession, val key: String, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> session.recheckSale(key)
        1 -> session.saleOf(key)
        else -> session.venueRepository.switchLocale(key) != null
    }
}

/**
 * The session's plain callbacks (R8 merged them into one class): 6 gives the device info the cart
 * sync sends with a cart (the build and the device); 7 gives the bound kiosk's id (the bridge
 * repository's device id), null while unbound. The one-argument kinds are the failure handlers of
 * tracked actions: a continue-on-phone step (1, 3, 14, 15) reports to the handoff, a QR or counter
 * order (4, 5) to the counter runtime, whose state shows the code.
 */
@Suppress("UNCHECKED_CAST")
class SessionCallback<R>(val session: KioskSession, val kind: Int) : () -> R, (Throwable) -> R {
    override fun invoke(): R = when (kind) {
        6 -> session.deviceInfo() as R
        else -> session.sessions.sessionState.value.takeIf { it.isBound }?.kiosk?.kioskId as R
    }

    override fun invoke(error: Throwable): R {
        when (kind) {
            4, 5 -> session.scope.launch { session.qrPayments.reportFailure(error) }
            else -> session.handoff.reportError(error)
        }
        return Unit as R
    }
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
    override suspend fun invoke(): Any? = session.checkout.resetVisitorSession(snapshot)
}

/**
 * The session's QR steps (kind 2): the QR payment of the order in hand is cancelled on the server and
 * the order fetched again, so its state shows the cancel; false when no QR payment is open.
 */
class SessionStep(val session: KioskSession, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val order = session.qrPayments.state.value.qrPayment ?: return false
        session.api.cancelQrPayment(order.orderId)
        session.qrPayments.syncCurrentOrder()
        return true
    }
}

/** What a visitor's reset runs under (KioskSession.resetVisitorState): it finishes even when its caller is cancelled. */
object ResetGuard {
    val element: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.NonCancellable
}

/**
 * The session's visitor work (kind 22, resetVisitorState, on each new visit): the last visitor's own answers go, so
 * the next guest is asked again: the age gate, the guest's name, an open auto or catalog collection.
 */
class SessionWork(val session: KioskSession, val continuation: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        session.ageGate.value = false
        session.guestNames.reset()
        session.closeAutoCollection("reset")
        if (session.collections.state.value.collectionId != null) session.collections.close()
    }
}
