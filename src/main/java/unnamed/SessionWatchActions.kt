package unnamed

/**
 * The server's cart of the current visit moved to [version] (kind 0; KioskSession.syncCartVersion): unless the
 * kiosk's cart page already has that version, the cart is read again (CartSyncController.onCartChanged, which
 * falls back to a full sync); true once the kiosk holds that version or a later one, false for a stale visit or
 * a cart not yet synced.
 */
class CartVersionTask(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val version: Long, val continuation: Any?, val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val visitId = session.currentVisitId(sessionId, requestId) ?: return false
        val sync = session.cartSyncer
        val page = sync.pageState.value.reference ?: return false
        sync.onCartChanged(visitId, page.cartSessionId ?: return false, version.toInt())
        return (sync.pageState.value.reference?.cartVersion ?: return false) >= version
    }
}
