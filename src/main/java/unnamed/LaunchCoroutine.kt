package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A cart line's buttons (LaunchTask, from CartItemRenderer), run on the screen's scope for the
 * session and request the screen holds: kind 0 removes the line, 1 takes one off (down to one), 2
 * adds one. The session refuses a stale visit; the cart sync sends the change to the server.
 */
class LaunchCoroutine(
    val store: KioskSession, val key: Long, val timestamp: Long, val source: CartItem, val continuation: Any?, val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(source: CartItem, store: KioskSession, key: Long, timestamp: Long, continuation: Any?) :
        this(store, key, timestamp, source, continuation, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> store.removeCartItem(key, timestamp, source.id)
            1 -> if (source.quantity > 1) store.updateCartItemQuantity(key, timestamp, source.id, source.quantity - 1)
            else -> store.updateCartItemQuantity(key, timestamp, source.id, source.quantity + 1)
        }
    }
}
