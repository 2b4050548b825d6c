package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A cart line's buttons (LaunchTask, from CartItemRenderer), run on the screen's scope for the
 * session and request the screen holds: kind 0 removes the line, 1 takes one off (down to one), 2
 * adds one. The session refuses a stale visit; the cart sync sends the change to the server.
 */
class LaunchCoroutine(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val item: CartItem, val continuation: Any?, val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(item: CartItem, session: KioskSession, sessionId: Long, requestId: Long, continuation: Any?) :
        this(session, sessionId, requestId, item, continuation, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> session.removeCartItem(sessionId, requestId, item.id)
            1 -> if (item.quantity > 1) session.updateCartItemQuantity(sessionId, requestId, item.id, item.quantity - 1)
            else -> session.updateCartItemQuantity(sessionId, requestId, item.id, item.quantity + 1)
        }
    }
}
