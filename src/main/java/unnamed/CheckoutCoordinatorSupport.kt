package unnamed

/** WAITING and TRANSFERRED handoffs are still open; NONE, EXPIRED and CANCELED are over. */
fun KioskCartHandoffStatus.isActive(): Boolean =
    this == KioskCartHandoffStatus.WAITING || this == KioskCartHandoffStatus.TRANSFERRED

/**
 * The table locator the guest typed: blank means none; one longer than the keypad's 12 characters
 * (ContinueOnPhoneRequirements.tableLocatorMaxLength) is refused with IllegalArgumentException.
 */
fun parseTableLocator(code: String?): String? {
    val locator = code?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    require(locator.length <= 12) { "table locator longer than 12 characters" }
    return locator
}

/** The order note as sent: trimmed, and none when blank. */
fun normalizeNote(note: String?): String? = note?.trim()?.takeIf { it.isNotEmpty() }

/**
 * The handoff as the coordinator checks it, read from the manager's cartFlow: the kiosk it works for,
 * whether handoffs are on for it, its handoff (EMPTY when none), a cancel under way, and whether a
 * refresh may run (on, not disposed, a kiosk set).
 */
data class CheckoutHandoffState(
    val connection: KioskIdentity?,
    val available: Boolean,
    val handoff: KioskCartHandoffSnapshot,
    val cancelPending: Boolean,
    val canRefresh: Boolean,
)

/** A current read of the handoff manager's state under the coordinator's names. */
class CheckoutHandoffView(private val manager: KioskCartHandoffManager) {
    val value: CheckoutHandoffState
        get() {
            val snapshot = manager.cartFlow.value as CartSnapshot
            return CheckoutHandoffState(
                snapshot.cart, snapshot.enabled, snapshot.handoff.handoff ?: KioskCartHandoffSnapshot.EMPTY,
                snapshot.handoff.pending, snapshot.enabled && !manager.disposed && manager.lastRequest != null
            )
        }
}

val KioskCartHandoffManager.state: CheckoutHandoffView get() = CheckoutHandoffView(this)

/** The catalog is loaded for its kiosk (the checkout and the handoff need it). */
val CacheMonitorState.ready: Boolean get() = connection != null && catalog != null

/**
 * The visit an idle reset is asked for: the bound session's revision, its kiosk and company, the
 * cart (null when it has no lines), the handoff's status and the counter order in hand. A reset
 * goes through only while the visit still looks the same.
 */
data class VisitorSnapshot(
    val sessionId: Long,
    val kioskId: Int,
    val stationId: Int,
    val cart: CompanyCart?,
    val handoffStatus: KioskCartHandoffStatus,
    val counterOrder: KioskCounterOrderReceipt?,
)

/** The visit of a bound session as it stands; null while unbound. */
fun visitorSnapshotOf(
    session: KioskSessionBinding,
    cart: CompanyCart,
    handoff: CheckoutHandoffState,
    counter: KioskCounterOrderState,
): VisitorSnapshot? {
    val kiosk = session.kiosk ?: return null
    val revision = session.sessionRevision ?: return null
    if (!session.isBound) return null
    return VisitorSnapshot(
        revision, kiosk.kioskId, kiosk.companyId, cart.takeIf { it.items.isNotEmpty() },
        handoff.handoff.status, counter.receipt?.takeIf { counter.kiosk == kiosk }
    )
}

/** What a visitor reset does, by its position (KioskCheckoutCoordinator.resetVisitorSession). */
enum class VisitorResetAction {
    /** Nothing to reset. */
    NONE,
    /** The cart is dropped. */
    DISCARD_CART,
    /** The phone took the cart: the transferred handoff is finished. */
    FINISH_TRANSFER,
    /** A handoff that is over is forgotten, then the cart is dropped. */
    CLOSE_HANDOFF,
    /** The counter order shown is let go. */
    RELEASE_COUNTER_ORDER,
    /** A payment, a submission or a handoff the guest may still claim is under way: no reset. */
    BLOCKED,
}

/** The reset a visit of [owner] needs, from its handoff and counter order. */
fun visitorResetActionOf(owner: KioskIdentity, handoff: CheckoutHandoffState, counter: KioskCounterOrderState): VisitorResetAction {
    if (handoff.connection != owner || counter.kiosk != owner) return VisitorResetAction.BLOCKED
    if (counter.hasPendingCommand || counter.cardPayment != null || counter.qrPayment != null) return VisitorResetAction.BLOCKED
    if (counter.receipt != null) return VisitorResetAction.RELEASE_COUNTER_ORDER
    return when (handoff.handoff.status) {
        KioskCartHandoffStatus.NONE -> VisitorResetAction.DISCARD_CART
        KioskCartHandoffStatus.TRANSFERRED -> VisitorResetAction.FINISH_TRANSFER
        KioskCartHandoffStatus.EXPIRED, KioskCartHandoffStatus.CANCELED -> VisitorResetAction.CLOSE_HANDOFF
        KioskCartHandoffStatus.WAITING -> VisitorResetAction.BLOCKED
    }
}
