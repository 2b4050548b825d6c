/*
 * The card order on the till the setup wizard chose. Quick Resto: the order becomes a
 * table order on the till at the wizard's host (OrderFlow, on the server's plan for it): the till's
 * terminal takes the card and its register prints the check. The LAN till bridge: the kiosk's
 * pin-pad charges the card within a bridge sale (the bridge fiscalizes it); each phase is journaled
 * on the bridge (/kiosk/journal) and sent to the server as the sale's journal (POST
 * /kiosk/sales/{id}/events, without effects: the terminal payment is the card path's).
 * Each sale is kept in the sale engine's ledger as order-<order id> (route POS or BRIDGE), and each
 * is the handler of the server's sale commands for its route (ChecksGateway.pickDelegate).
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The session's bridge sale: the bridge the wizard kept (else one searched for on the LAN and the
 * server's list), the server's till secret, the kiosk's LAN key (on the JVM host, where there is no
 * AndroidKeyStore, kept in the app's files).
 */
internal fun KioskSession.bridgeSale(store: PreferenceStore, context: Context): BridgeCardSale {
    if (DeviceIdentity.installed == null) DeviceIdentity.installed = DeviceIdentity(File(context.filesDir, "lan-key"))
    val bridges = bridgeConnector
    val discovery = BridgeDiscovery(store, bridges::loadBridgeMap)
    val host = BridgeUrlProvider { discovery.getHost() ?: discovery.searchBridge() }
    // A paired bridge's reply whose signature fails is reported (kiosk_bridge_auth_failed) by ApiEventHandler's kind 2.
    val client = BridgeClient().apply { listener = BadBridgeSignatureHandler { ip, path -> ApiEventHandler(this@bridgeSale, 2).invoke(ip, path) } }
    return BridgeCardSale(BridgeHandshake(client, host, BridgeUrlProvider { api.getTillBridgeSecret() }, bridges), api)
}

/**
 * The sale engine's ledger follows a till route's sale (as OwnTillRoute.sync the own till's): added as order-<id>
 * (when its total is known), moved to [step].
 */
internal fun SalesLedger.follow(route: SaleRoute, orderId: Int, orderNumber: String?, totalMinor: Long?, step: TillProgressed?) {
    val saleId = "order-$orderId"
    if (findSale(saleId) == null) {
        addSale(Sale(saleId, route, totalMinor ?: return, OrderStatus.DRAFT, orderId.toString(), orderNumber, 1, 0L,
            Money.NONE, ReceiptFact.NONE, DeviceAvailability.FREE, null, null, null, null, null, null, null, null, false)) ?: return
    }
    step?.let { applyAction(saleId, it) }
}

/**
 * The card order as a Quick Resto table order: issued once on the server's plan, then run on the till. For the
 * sale commands (KioskSession.orderHandler) it re-runs the order on the till, prints its check again, and
 * cancels a live order (an unpaid table order removed from the till).
 */
class QuickRestoSale(private val api: ServerApi, store: PreferenceStore, scope: CoroutineScope) : OrderActionHandler {
    val flow by lazy { OrderFlow(store, "kiosk", TableOrderApi(), api, { Unit }, scope) }
    /** The sale engine's ledger (the kiosk's KioskDevice.sales). */
    var ledger: () -> SalesLedger? = { null }

    suspend fun pay(order: KioskCounterOrderReceipt, host: String): CardPaymentState {
        if (flow.findOrder(order.orderId) == null) {
            flow.issueOrder(order.orderId, order.orderNumber, api.getTillOrderPlan(order.orderId), host)
        } else {
            // Another attempt: a declined card is tried again.
            flow.fetchLockedOrder(order.orderId)
        }
        follow(flow.findOrder(order.orderId)!!)
        val progress = flow.runOrder(order.orderId)
        val run = progress.run
        follow(run)
        return when {
            // No cashier logged in at the till, or no answer from it: the run goes on at the next attempt.
            progress.blocked != null -> CardPaymentState(CardPaymentPhase.SEE_CASHIER, order.orderId, run.reason, "QUICKRESTO_" + progress.blocked.name)
            run.step == QuickRestoTillStep.FISCALIZED || run.step == QuickRestoTillStep.HANDED_TO_CASHIER || run.step == QuickRestoTillStep.PAID ->
                CardPaymentState(orderId = order.orderId)
            run.step == QuickRestoTillStep.DECLINED -> CardPaymentState(CardPaymentPhase.REFUSED_RETRYABLE, order.orderId, run.reason, "TERMINAL_DECLINED")
            else -> CardPaymentState(CardPaymentPhase.FAILED, order.orderId, run.reason, "QUICKRESTO_" + run.step.name)
        }
    }

    private fun follow(run: QuickRestoTillRun) {
        val step = when (run.step) {
            QuickRestoTillStep.ISSUED, QuickRestoTillStep.OPENING, QuickRestoTillStep.ADDING, QuickRestoTillStep.ITEMS_ADDED -> TillProgressed(OrderStatus.WAITING_FOR_TILL, Money.NONE, ReceiptFact.NONE, null, null)
            QuickRestoTillStep.CLOSED, QuickRestoTillStep.FISCALIZING -> TillProgressed(OrderStatus.RECEIPT_PRINTING, Money.NONE, ReceiptFact.NONE, null, null)
            QuickRestoTillStep.PAYING -> TillProgressed(OrderStatus.ON_TERMINAL, Money.NONE, ReceiptFact.NONE, null, null)
            QuickRestoTillStep.PAID -> TillProgressed(OrderStatus.RECEIPT_AFTER_PAY, Money.TAKEN, ReceiptFact.NONE, null, null)
            QuickRestoTillStep.HANDED_TO_CASHIER -> TillProgressed(OrderStatus.PAID, Money.TAKEN, ReceiptFact.NONE, null, null)
            QuickRestoTillStep.FISCALIZED -> TillProgressed(OrderStatus.PAID, Money.TAKEN, ReceiptFact.ISSUED, null, null)
            QuickRestoTillStep.FISCAL_FAILED -> TillProgressed(OrderStatus.NEEDS_RESOLUTION, Money.TAKEN, ReceiptFact.UNKNOWN, SaleIssue.PAID_NO_RECEIPT, null)
            QuickRestoTillStep.UNKNOWN -> TillProgressed(OrderStatus.NEEDS_RESOLUTION, Money.UNKNOWN, ReceiptFact.NONE, SaleIssue.PAYMENT_UNKNOWN, null)
            QuickRestoTillStep.SWITCHED_TO_COUNTER -> TillProgressed(OrderStatus.COUNTER, Money.NONE, ReceiptFact.NONE, null, null)
            QuickRestoTillStep.DECLINED, QuickRestoTillStep.FAILED, QuickRestoTillStep.CANCELLED, QuickRestoTillStep.ABANDONED -> TillProgressed(OrderStatus.ABANDONED, Money.NONE, ReceiptFact.NONE, null, null)
        }
        ledger()?.follow(SaleRoute.POS, run.orderId, run.orderNumber, run.plan.expectedTotalMinor, step)
    }

    private fun runOf(sale: Sale) = sale.orderId?.toIntOrNull()?.let(flow::findOrder)

    /** The order run on the till again: its card charged (with the check printed or handed over), declined, or not known yet. */
    override suspend fun open(sale: Sale): Any? {
        val run = runOf(sale)?.let { flow.runOrder(it.orderId).run.also(::follow) } ?: return PendingResult
        return when (run.step) {
            QuickRestoTillStep.PAID, QuickRestoTillStep.FISCALIZED, QuickRestoTillStep.HANDED_TO_CASHIER, QuickRestoTillStep.FISCAL_FAILED -> PaidResult(null)
            QuickRestoTillStep.DECLINED, QuickRestoTillStep.FAILED, QuickRestoTillStep.CANCELLED, QuickRestoTillStep.ABANDONED -> DeclinedResult
            else -> PendingResult
        }
    }

    /** The check printed again on the till (a fiscally failed order closed again); the other outcomes are staff's at the till. */
    override suspend fun actuate(sale: Sale, outcome: SaleResolution): String? {
        val run = runOf(sale) ?: return "Заказ не найден на этом киоске."
        if (outcome != SaleResolution.PRINT_RECEIPT) return "Это действие выполняется на кассе Quick Resto вручную; затем закройте заказ отметкой."
        val closed = flow.settleByOrderId(run.orderId)?.run?.also(::follow) ?: return "Заказ не найден на кассе киоска."
        return when (closed.step) {
            QuickRestoTillStep.FISCALIZED, QuickRestoTillStep.HANDED_TO_CASHIER -> null
            QuickRestoTillStep.FISCAL_FAILED -> "Касса снова не напечатала чек: ".plus(closed.reason ?: "").trimEnd(' ', ':')
            else -> "Чек ещё печатается; проверьте кассу и повторите."
        }
    }

    override suspend fun record(sale: Sale, outcome: SaleResolution, by: String, note: String?, rrn: String?): String? = null

    /** The live order cancelled: its unpaid table order removed from the till, the run ended (till_order_removed). */
    override suspend fun cancelLive(sale: Sale): String? {
        val run = runOf(sale) ?: return "Заказ не найден на этом киоске."
        return try {
            flow.orderLock(run.orderId).withLock {
                run.tillOrderId?.let { TableOrderApi().closeTable(run.host, it) }
                flow.rejectOrder(run, "server_cancelled")
            }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.message ?: ErrorText.messageOf(e)
        }
    }
}

/**
 * The card order as a bridge sale ([handshake]: the bridge found and paired as the server lists it, or by the till secret).
 * While the kiosk's till is the bridge, the bridge also prints the kiosk's receipts (PrinterNetwork.bridge).
 * For the sale commands it reads the bridge's sale, refunds or reprints its slip, records the person's word on
 * the card (charged or not) and cancels the live sale on the bridge.
 */
class BridgeCardSale(@JvmField val handshake: BridgeHandshake, private val api: ServerApi) : PrinterBridge, OrderActionHandler {
    /** The sale engine's ledger (the kiosk's KioskDevice.sales). */
    var ledger: () -> SalesLedger? = { null }

    suspend fun open(order: KioskCounterOrderReceipt): TillBridgeSaleResult {
        val receipt = order.terminalReceipt
        val lines = receipt?.lines.orEmpty().map { it as TerminalReceiptLine }.map { TillBridgeSaleLine(7, it.quantity, it.priceMinor.toLong(), it.name) }
        val request = TillBridgeSaleRequest(order.orderId.toString(), order.orderNumber, lines, receipt?.totalMinor ?: order.totalAmountMinor ?: 0L, null, null, TipsQrFlag.flow.value, null, 0)
        return handshake.startSession(request).also { journal(order, "sale_opened", it) }
    }

    /**
     * The pin-pad's approval: the bridge prints the receipt and the card slip. A receipt the register did not
     * confirm (fiscal_unknown) is marked checked once staff resolve the sale with their [checked] note.
     */
    suspend fun charged(order: KioskCounterOrderReceipt, payment: Payment, checked: String? = null): TillBridgeSaleResult {
        val id = order.orderId.toString()
        var sale = handshake.finishSession(id, payment.rrn)
        if (sale.state == "fiscal_unknown" && checked != null) sale = handshake.receiptChecked(id, true, checked)
        if (sale.state == "paid") handshake.slip(id)
        return sale.also { journal(order, "charged", it) }
    }

    suspend fun notCharged(order: KioskCounterOrderReceipt): TillBridgeSaleResult =
        handshake.notCharged(order.orderId.toString()).also { journal(order, "not_charged", it) }

    suspend fun cancel(order: KioskCounterOrderReceipt, reason: String): TillBridgeSaleResult =
        handshake.cancelSession(order.orderId.toString(), reason).also { journal(order, "cancelled", it) }

    /** Staff refund the bridge's sale of [orderId] (the card operations). */
    suspend fun refund(orderId: Int): TillBridgeSaleResult =
        handshake.refund(orderId.toString()).also { journal(orderId, "refunded", it) }

    /** The bridge's recent sales, as the card operations list them (GET /sale/recent). */
    suspend fun recent(): List<TillBridgeRecentSale> = handshake.runWithRetry { bridge, auth -> handshake.client.getRecentSales(bridge, auth, 9102) }

    /** A print job for the printer behind the bridge at [host] (/v2/print, signed with the kiosk's key the bridge verified). */
    override suspend fun print(host: String, data: ByteArray): Boolean =
        handshake.resolveBridgeAuth(host)?.let { handshake.client.printReceipt(host, it, data, 9102) } ?: false

    /** The phase on the bridge's journal and in the server's sale journal. */
    private suspend fun journal(order: KioskCounterOrderReceipt, phase: String, sale: TillBridgeSaleResult) = journal(order.orderId, phase, sale, order)

    private suspend fun journal(orderId: Int, phase: String, sale: TillBridgeSaleResult, order: KioskCounterOrderReceipt? = null) {
        // The sale engine's ledger follows the bridge's sale: added once the bridge opened it.
        ledger()?.follow(SaleRoute.BRIDGE, orderId, order?.orderNumber, order?.let { it.terminalReceipt?.totalMinor ?: it.totalAmountMinor }, progressOf(sale))
        val line = buildJsonObject { put("order_id", orderId); put("phase", phase); put("state", sale.state) }
        handshake.send("kiosk", listOf(line))
        val event = SaleEvent(UUID.randomUUID().toString(), "bridge_$phase", Clock.System.now().toString(), SaleRef(orderId.toString(), sale.state))
        runCatching { api.postSaleEvents("bridge-$orderId", arrayListOf(event)) }
            .onFailure { if (it is CancellationException) throw it; RemoteLogger.logLine("bridge", "journal: " + it.message) }
    }

    /** The bridge's sale state as the engine's step (as OwnTillRoute reads the own till's journal). */
    private fun progressOf(sale: TillBridgeSaleResult): TillProgressed? = when (sale.state) {
        "card_waiting" -> TillProgressed(OrderStatus.ON_TERMINAL, Money.NONE, ReceiptFact.NONE, null, null)
        "paid", "refunded" -> TillProgressed(OrderStatus.PAID, Money.TAKEN, ReceiptFact.ISSUED, null, null)
        "card_unknown" -> TillProgressed(OrderStatus.NEEDS_RESOLUTION, Money.UNKNOWN, ReceiptFact.NONE, SaleIssue.PAYMENT_UNKNOWN, null)
        "fiscal_unknown" -> TillProgressed(OrderStatus.NEEDS_RESOLUTION, Money.TAKEN, ReceiptFact.UNKNOWN, SaleIssue.RECEIPT_UNKNOWN, null)
        "cancelled" -> TillProgressed(OrderStatus.ABANDONED, Money.NONE, ReceiptFact.NONE, null, null)
        else -> null
    }

    /** The bridge's answer for the sale's card: charged, not charged, or not known yet. */
    override suspend fun open(sale: Sale): Any? = when (handshake.findSession(sale.orderId ?: "")?.state) {
        "paid", "refunded" -> PaidResult(null)
        "cancelled" -> DeclinedResult
        else -> PendingResult
    }

    /** The receipt outcomes on the bridge: the card refunded, the slip printed again. */
    override suspend fun actuate(sale: Sale, outcome: SaleResolution): String? {
        val orderId = sale.orderId?.toIntOrNull() ?: return "no order"
        return when (outcome) {
            SaleResolution.REFUND -> refund(orderId).state.takeIf { it != "refunded" }
            SaleResolution.PRINT_RECEIPT -> { handshake.slip(orderId.toString()); null }
            else -> "«${outcome.name.lowercase()}» is not done on this till"
        }
    }

    /** The person's word on the card: charged (the bridge prints the receipt) or not charged. */
    override suspend fun record(sale: Sale, outcome: SaleResolution, by: String, note: String?, rrn: String?): String? {
        val orderId = sale.orderId?.toIntOrNull() ?: return "no order"
        when (outcome) {
            SaleResolution.MARK_PAID -> journal(orderId, "charged", handshake.finishSession(orderId.toString(), rrn ?: ""))
            SaleResolution.MARK_NOT_CHARGED -> journal(orderId, "not_charged", handshake.notCharged(orderId.toString()))
            else -> Unit
        }
        return null
    }

    /** The live sale cancelled on the bridge; the bridge's refusal is the error. */
    override suspend fun cancelLive(sale: Sale): String? = try {
        val orderId = sale.orderId?.toIntOrNull() ?: 0
        journal(orderId, "cancelled", handshake.cancelSession(orderId.toString(), "server_cancelled"))
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.message ?: ErrorText.messageOf(e)
    }
}
