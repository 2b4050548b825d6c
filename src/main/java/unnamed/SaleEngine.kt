/*
 * The sale engine's types that SalesLedger, Sale and SaleCommands name and no file holds, written
 * from their calls and serializers (com.calrorel.kiosk.engine: Finality, ReceiptFact, WaitReason,
 * Refusal, SaleIssue, Resolution, the device's state, the outbox entry), the transition
 * (SaleFlowUtils.transition) for the decisions they record, the own route: the till's journal
 * (PaymentProcessor) moved into the ledger as the sale goes, and its handler for the sale commands.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A step's phase: the sale starting, going on, parked for a person, or done. */
enum class Finality { START, LIVE, PARKED, FINAL }

/** Whether the sale's fiscal receipt was issued (ReceiptFact). */
@Serializable
enum class ReceiptFact { @SerialName("none") NONE, @SerialName("issued") ISSUED, @SerialName("unknown") UNKNOWN }

/** The device (register, pin-pad) the sale holds: free, or busy with an operation. */
@Serializable
enum class DeviceAvailability { @SerialName("free") FREE, @SerialName("busy") BUSY }

/** Why a sale waits (WaitReason). */
@Serializable
enum class WaitReason { @SerialName("till_busy") TILL_BUSY, @SerialName("shift_change") SHIFT_CHANGE, @SerialName("searching") SEARCHING }

/** Refusal.Kind. */
@Serializable
enum class SaleRefusalKind { @SerialName("declined") DECLINED, @SerialName("receipt_refused") RECEIPT_REFUSED, @SerialName("cancelled") CANCELLED }

/** The refusal that ended a sale (com.calrorel.kiosk.engine.Refusal). */
@Serializable
@SerialName("com.calrorel.kiosk.engine.Refusal")
data class SaleRefusal(val kind: SaleRefusalKind, val message: String? = null)

object SaleRefusalSerializer : KSerializer<SaleRefusal> by SaleRefusal.serializer()

/** What a parked sale needs a person for (SaleIssue). */
@Serializable
enum class SaleIssue {
    @SerialName("payment_unknown") PAYMENT_UNKNOWN,
    @SerialName("receipt_unknown") RECEIPT_UNKNOWN,
    @SerialName("void_failed") VOID_FAILED,
    @SerialName("paid_no_receipt") PAID_NO_RECEIPT,
    @SerialName("refund_due") REFUND_DUE,
    @SerialName("order_not_in_pos") ORDER_NOT_IN_POS,
}

/** How a parked sale was resolved (Resolution). */
@Serializable
enum class SaleResolution {
    @SerialName("mark_paid") MARK_PAID,
    @SerialName("mark_not_charged") MARK_NOT_CHARGED,
    @SerialName("refund") REFUND,
    @SerialName("print_receipt") PRINT_RECEIPT,
    @SerialName("void_receipt") VOID_RECEIPT,
    @SerialName("resend_to_pos") RESEND_TO_POS,
    @SerialName("close_without_action") CLOSE_WITHOUT_ACTION,
    @SerialName("auto") AUTO,
}

/** The companion Sale's Java names (its serializer). */
class SaleCompanion {
    fun serializer(): KSerializer<Sale> = SaleSerializer.INSTANCE as KSerializer<Sale>
}

/** One change of a sale, kept in the ledger's outbox until the server takes it. */
@Serializable
data class SaleOutboxEntry(
    @JvmField val entryId: String,
    @JvmField val saleId: String,
    @JvmField val sequence: Int,
    @JvmField val at: Long,
    @JvmField val kind: String,
    @JvmField val from: OrderStatus,
    @JvmField val to: OrderStatus,
    @Serializable(with = SaleKSerializer::class) @JvmField val sale: Sale,
    @kotlinx.serialization.Transient @JvmField val effect: Any? = null,
)

object SaleKSerializer : KSerializer<Sale> by (SaleSerializer.INSTANCE as KSerializer<Sale>)

/** A decision recorded on a sale (SalesLedger.recordSale); its class name names the outbox entry. */
sealed class OrderDecision

/** The sale left while live (a new sale started, or it was cancelled on the device): parked for a person. */
object NoopDecision : OrderDecision()

/** The device answered: it is free again. */
object BusyDecision : OrderDecision()

/** The terminal's answer to an unknown payment: charged (amend, with the bank's rrn) or not. */
data class PaidDecision(val amend: Boolean = false, val rrn: String? = null) : OrderDecision()

/** A person's resolution of a parked sale. */
data class SaleAction(val outcome: SaleResolution, val by: String, val note: String?, val rrn: String?) : OrderDecision()

/** The own till's journal moved the sale on: its step, money and receipt as the journal has them. */
data class TillProgressed(val step: OrderStatus, val money: Money, val receipt: ReceiptFact, val issue: SaleIssue?, val rrn: String?) : OrderDecision()

class SaleTransitionException(message: String) : Exception(message)

object SaleFlowUtils {
    /** The sale after [decision] at [now]; a decision its step does not take throws. */
    @JvmStatic
    @Throws(SaleTransitionException::class)
    fun transition(sale: Sale, decision: OrderDecision, now: Long): Sale {
        fun refuse(): Nothing = throw SaleTransitionException("The sale is ${sale.step.name.lowercase()}")
        fun next(step: OrderStatus = sale.step, money: Money = sale.money, receipt: ReceiptFact = sale.receipt,
                 device: DeviceAvailability = sale.device, issue: SaleIssue? = sale.issue, resolution: SaleResolution? = sale.resolution,
                 resolvedBy: String? = sale.resolvedBy, rrn: String? = sale.rrn, note: String? = sale.note, attempt: Int = sale.attempt) =
            Sale(sale.saleId, sale.route, sale.amountMinor, step, sale.orderId, sale.orderNumber, attempt,
                if (step != sale.step) now else sale.enteredAt, money, receipt, device, sale.waitReason, sale.refusal,
                sale.orderRefusedCode, issue, resolution, resolvedBy, rrn, note, sale.guestLeft)
        return when (decision) {
            NoopDecision -> if (sale.isLive()) next(OrderStatus.NEEDS_RESOLUTION, issue = sale.issue ?: SaleIssue.PAYMENT_UNKNOWN) else sale
            BusyDecision -> next(device = DeviceAvailability.FREE)
            is PaidDecision -> if (sale.money != Money.UNKNOWN) refuse()
                else if (decision.amend) next(money = Money.TAKEN, rrn = decision.rrn ?: sale.rrn) else next(money = Money.NONE)
            is SaleAction -> {
                if (!sale.isParked()) refuse()
                val money = when (decision.outcome) {
                    SaleResolution.MARK_PAID -> Money.TAKEN
                    SaleResolution.MARK_NOT_CHARGED, SaleResolution.REFUND -> Money.NONE
                    else -> sale.money
                }
                val receipt = when (decision.outcome) {
                    SaleResolution.PRINT_RECEIPT -> ReceiptFact.ISSUED
                    SaleResolution.VOID_RECEIPT -> ReceiptFact.NONE
                    else -> sale.receipt
                }
                next(OrderStatus.RESOLVED, money, receipt, resolution = decision.outcome, resolvedBy = decision.by,
                    rrn = decision.rrn ?: sale.rrn, note = decision.note)
            }
            // A declined or unprinted round may be followed by another round of the same order: the next attempt.
            is TillProgressed -> if (sale.step == OrderStatus.ABANDONED && decision.step.phase == Finality.LIVE)
                next(decision.step, decision.money, decision.receipt, issue = null, attempt = sale.attempt + 1)
                else if (sale.step.phase == Finality.FINAL) refuse()
                else next(decision.step, decision.money, decision.receipt, issue = decision.issue, rrn = decision.rrn ?: sale.rrn)
        }
    }
}

/** What the terminal says about a sale's payment (ChecksGateway.open). */
data class PaidResult(val rrn: String?)
object DeclinedResult
object PendingResult

/** A sale command's outcome: the sale as it now stands, or a refusal with its code. */
sealed class Outcome
data class Accepted(val sale: Sale) : Outcome()
data class Refusal(val code: String, val message: String) : Outcome()

/** The device side of a sale's route, as the sale commands use it; each action answers an error text, or null when done. */
interface OrderActionHandler {
    suspend fun open(sale: Sale): Any?
    suspend fun actuate(sale: Sale, outcome: SaleResolution): String?
    suspend fun record(sale: Sale, outcome: SaleResolution, by: String, note: String?, rrn: String?): String?
    suspend fun cancelLive(sale: Sale): String?
}

/**
 * The own route: the sale of the kiosk's own till (its journal in [TillSale]'s processor), kept in
 * the engine's ledger as order-<order id> and acted on for the sale commands.
 */
class OwnTillRoute(private val session: KioskSession, private val device: KioskDevice) : OrderActionHandler {
    private val processor get() = device.processor
    private val sales get() = device.sales

    /** Adds the journal's sale to the ledger, or moves it to where the journal now has it. */
    fun sync(order: Order): Sale? {
        val saleId = "order-" + order.request.orderId
        if (sales.findSale(saleId) == null) {
            val sale = Sale(saleId, SaleRoute.OWN, order.request.totalMinor, OrderStatus.DRAFT, order.request.orderId,
                order.request.orderNumber, 1, 0L, Money.NONE, ReceiptFact.NONE, DeviceAvailability.FREE, null, null, null, null, null, null, null, null, false)
            sales.addSale(sale) ?: return null
        }
        val step = progressOf(order) ?: return sales.findSale(saleId)
        return sales.applyAction(saleId, step) ?: sales.findSale(saleId)
    }

    /** The journal's state as the engine's step, money and receipt; null while it has not moved. */
    private fun progressOf(order: Order): TillProgressed? {
        val printed = if (order.fiscal != null) ReceiptFact.ISSUED else ReceiptFact.NONE
        val rrn = order.payment?.rrn
        return when (order.state) {
            "fiscal_printing" -> TillProgressed(OrderStatus.RECEIPT_PRINTING, Money.NONE, ReceiptFact.NONE, null, null)
            "card_waiting" -> TillProgressed(OrderStatus.ON_TERMINAL, Money.NONE, printed, null, null)
            "cancelling" -> TillProgressed(OrderStatus.CANCELLING, Money.NONE, printed, null, null)
            "paid", "refunded" -> TillProgressed(OrderStatus.PAID, Money.TAKEN, printed, null, rrn)
            "card_unknown" -> TillProgressed(OrderStatus.NEEDS_RESOLUTION, Money.UNKNOWN, printed, SaleIssue.PAYMENT_UNKNOWN, null)
            "fiscal_unknown" -> TillProgressed(OrderStatus.NEEDS_RESOLUTION, Money.NONE, ReceiptFact.UNKNOWN, SaleIssue.RECEIPT_UNKNOWN, null)
            "void_failed", "void_unknown" -> TillProgressed(OrderStatus.NEEDS_RESOLUTION, Money.NONE, printed, SaleIssue.VOID_FAILED, null)
            "cancelled", "card_declined", "card_failed", "fiscal_refused", "fiscal_failed", "timed_out" ->
                TillProgressed(OrderStatus.ABANDONED, Money.NONE, printed, null, null)
            else -> null
        }
    }

    private fun journal(sale: Sale) = processor.lookupSale(sale.orderId ?: "").takeIf { it.second }?.first

    /** The journal's answer for the sale's card: charged (with the bank's rrn), not charged, or not known yet. */
    override suspend fun open(sale: Sale): Any? {
        val order = journal(sale) ?: return PendingResult
        return when (order.state) {
            "paid", "refunded" -> PaidResult(order.payment?.rrn)
            "card_declined", "cancelled", "card_failed" -> DeclinedResult
            else -> PendingResult
        }
    }

    /** The receipt outcomes on the register and the pin-pad: refund, the slip printed again, the receipt voided. */
    override suspend fun actuate(sale: Sale, outcome: SaleResolution): String? {
        val orderId = sale.orderId ?: return "no order"
        when (outcome) {
            SaleResolution.REFUND -> session.tillSale?.refund(orderId.toInt()) ?: return "no own till"
            SaleResolution.PRINT_RECEIPT -> processor.reprintSlip(orderId)
            SaleResolution.VOID_RECEIPT -> processor.voidPayment(orderId, "server")
            else -> return "«${outcome.name.lowercase()}» is not done on this till"
        }
        journal(sale)?.let(::sync)
        return null
    }

    /** The person's word on the card recorded in the journal and posted to the server (as staff resolve it). */
    override suspend fun record(sale: Sale, outcome: SaleResolution, by: String, note: String?, rrn: String?): String? {
        val till = session.tillSale ?: return "no own till"
        val orderId = sale.orderId?.toIntOrNull() ?: return "no order"
        when (outcome) {
            SaleResolution.MARK_PAID -> till.resolveUnknown(orderId, true, rrn, note ?: by)
            SaleResolution.MARK_NOT_CHARGED -> till.resolveUnknown(orderId, false, rrn, note ?: by)
            else -> Unit
        }
        return null
    }

    /**
     * The live sale cancelled on the till (its receipt voided); the journal's refusal is the error. The guest's
     * card order then ends as the guest's own cancel ends it (its terminal payment abandoned on the server).
     */
    override suspend fun cancelLive(sale: Sale): String? = try {
        processor.cancelOrder(sale.orderId ?: "", "guest")
        session.qrPayments.state.value.cardPayment?.takeIf { it.orderId.toString() == sale.orderId }?.let { session.payment.abandon(it, "server_cancelled") }
        null
    } catch (e: ApiRequestException) {
        e.message ?: e.errorMessage
    }
}

/** SaleRoute's companion: its serializer. */
class SaleRouteCompanion {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<SaleRoute> = SaleRoute.`$cachedSerializer$delegate`.value as KSerializer<SaleRoute>
}

/** The ledger's publisher of each recorded change: a remote log line "sale_<kind>" with the steps. */
class SaleEventPublisher {
    fun publish(entry: SaleOutboxEntry) =
        RemoteLogger.logLine("engine", "sale_${entry.kind} ${entry.saleId}: ${entry.from.name.lowercase()} -> ${entry.to.name.lowercase()}")

    companion object {
        @JvmField val DEFAULT = SaleEventPublisher()
    }
}

/**
 * The ledger's outbox to the server's sale journal: each entry is posted as its sale's event
 * (POST /kiosk/sales/{id}/events: the entry's id, kind, time, the order and the step it moved to) and
 * leaves the outbox once the server acknowledges it (SalesLedger.acknowledgeOutbox); a failed post is
 * sent again after [retryMillis]. The session runs it while the kiosk is bound.
 */
class SaleOutboxSender(private val ledger: SalesLedger, private val api: ServerApi, private val retryMillis: Long = 5_000L) {
    suspend fun run() = ledger.salesStateFlow.collectLatest {
        while (ledger.outbox.isNotEmpty() && !send()) delay(retryMillis)
    }

    /** Posts the outbox sale by sale; false when a sale's post failed (the others are still sent). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun send(): Boolean =
        (ledger.outbox as List<SaleOutboxEntry>).groupBy { it.saleId }.map { (saleId, entries) -> send(saleId, entries) }.all { it }

    private suspend fun send(saleId: String, entries: List<SaleOutboxEntry>): Boolean = try {
        val events = entries.mapTo(ArrayList()) {
            SaleEvent(it.entryId, it.kind, Instant.ofEpochMilli(it.at).toString(), SaleRef(it.sale.orderId, it.to.name.lowercase()), it.effect as? PaymentAction)
        }
        ledger.acknowledgeOutbox(ArrayList(api.postSaleEvents(saleId, events).acknowledged))
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        RemoteLogger.logLine("engine", "sale outbox $saleId: " + ErrorText.messageOf(e))
        false
    }
}
