/*
 * What the session's payment side (settleSale, closeQrPayment, awaitQrPaymentResult) reads and no file held,
 * written from those calls: the settle's outcome, the QR close's result, the sale's code as the ledger names
 * it, the QR close and the wait for the QR payment's end (the kind-switch lambdas QrCloseTask and IdTask).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * A sale settled (settleSale): the own till ledger's [sale] (null: none for that order), the refusal of a settle
 * step or the sale's conflict as [error], and the close of the matching order as [status] (its result's name).
 */
class SaleOutcome(val sale: Sale?, val error: String? = null, val status: String? = null)

/**
 * The sale's state as settleSale reads it, named as the ledger names it: a
 * parked sale by its issue, any other by its step. Two names differ: a parked sale whose payment is not known is
 * `card_unknown` (the ledger's `payment_unknown`), an abandoned one `cancelled` (the ledger's `abandoned`; the
 * journal's `cancelled` and `timed_out` both reach the ledger as abandoned).
 */
val Sale.code: String
    get() = when {
        step == OrderStatus.NEEDS_RESOLUTION && issue == SaleIssue.PAYMENT_UNKNOWN -> "card_unknown"
        step == OrderStatus.NEEDS_RESOLUTION -> issue?.name?.lowercase() ?: "needs_resolution"
        step == OrderStatus.ABANDONED -> "cancelled"
        else -> step.name.lowercase()
    }

/** The own till ledger's sale of order [orderKey] (its sale id `order-<order id>`); null without an own till. */
internal fun KioskSession.saleOf(orderKey: String): Sale? = device?.sales?.findSale("order-$orderKey")

/**
 * The settle step of a parked sale, as the server's `recheck_sale` runs it (SaleCommands): the terminal asked and
 * its answer kept in the ledger; a refusal is the outcome's error.
 */
internal suspend fun KioskSession.recheckSale(orderKey: String): SaleOutcome {
    val till = device ?: return SaleOutcome(null, "not_found: no own till")
    return when (val outcome = SaleCommands(till.sales, ChecksGateway(this)).recheckSale("order-$orderKey")) {
        is Accepted -> SaleOutcome(outcome.sale)
        is Refusal -> SaleOutcome(saleOf(orderKey), outcome.code + ": " + outcome.message)
    }
}

/** What a close did: closed, or why not (each read by its name). */
class QrCloseResult(val result: QrCloseStatus?, val failure: QrCloseFailure?)

enum class QrCloseStatus { CLOSED }

/** The order is not the one in hand, is paid, or its QR payment is still open (closed only with force). */
enum class QrCloseFailure { NOT_IN_HAND, PAID, OPEN }

/**
 * Closes the order [orderId] whose payment ended (with [force], a QR payment still open too): the order is read
 * again from the server, its cart ends and the visit moves on, and the counter runtime lets the order go.
 */
class QrCloseTask(val session: KioskSession, val orderId: Int, val force: Boolean, val continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val qr = session.qrPayments
        qr.syncCurrentOrder()
        val order = qr.loadOrder(orderId) ?: return QrCloseResult(null, QrCloseFailure.NOT_IN_HAND)
        val status = order.qrPayment?.status
        if (order.paymentStatus == OrderPaymentAggregateStatus.PAID) return QrCloseResult(null, QrCloseFailure.PAID)
        if (!force && (status == QrPaymentStatus.CREATED || status == QrPaymentStatus.PENDING)) return QrCloseResult(null, QrCloseFailure.OPEN)
        session.sessions.sessionState.value.sessionRevision?.let { session.checkout.placeCounterOrder(it, orderId) }
        return if (qr.releaseOrder(orderId)) QrCloseResult(QrCloseStatus.CLOSED, null) else QrCloseResult(null, QrCloseFailure.NOT_IN_HAND)
    }
}

/**
 * The session's order-id steps (kind 5): waits until the order [id] has no open QR payment (paid, cancelled,
 * expired or let go), and answers the counter runtime's state then.
 */
class IdTask(val session: KioskSession, val id: Int, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = session.qrPayments.state.first { state ->
        val status = state.qrPayment?.takeIf { it.orderId == id }?.qrPayment?.status
        status != QrPaymentStatus.CREATED && status != QrPaymentStatus.PENDING
    }
}
