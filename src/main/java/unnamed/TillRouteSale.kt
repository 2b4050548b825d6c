/*
 * The card order on the till the setup wizard chose (issue 19). Quick Resto: the order becomes a
 * table order on the till at the wizard's host (OrderFlow, on the server's plan for it): the till's
 * terminal takes the card and its register prints the check. The LAN till bridge: the kiosk's
 * pin-pad charges the card within a bridge sale (the bridge fiscalizes it); each phase is journaled
 * on the bridge (/kiosk/journal) and sent to the server as the sale's journal (POST
 * /kiosk/sales/{id}/events, without effects: the terminal payment is the card path's).
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.coroutines.CancellationException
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
    return BridgeCardSale(BridgeHandshake(client, host, BridgeUrlProvider { catalogRepository.getTillBridgeSecret() }, bridges), catalogRepository)
}

/** The card order as a Quick Resto table order: issued once on the server's plan, then run on the till. */
class QuickRestoSale(private val api: ServerApi, store: PreferenceStore, scope: CoroutineScope) {
    private val flow by lazy { OrderFlow(store, "kiosk", TableOrderApi(), api, { Unit }, scope) }

    suspend fun pay(order: KioskCounterOrderReceipt, host: String): CardPaymentState {
        if (flow.findOrder(order.orderId) == null) {
            flow.issueOrder(order.orderId, order.orderNumber, api.getTillOrderPlan(order.orderId), host)
        } else {
            // Another attempt: a declined card is tried again.
            flow.fetchLockedOrder(order.orderId)
        }
        val progress = flow.runOrder(order.orderId)
        val run = progress.run
        return when {
            // No cashier logged in at the till, or no answer from it: the run goes on at the next attempt.
            progress.blocked != null -> CardPaymentState(PaymentState2.SEE_CASHIER, order.orderId, run.reason, "QUICKRESTO_" + progress.blocked.name)
            run.step == OrderStatus2.FISCALIZED || run.step == OrderStatus2.HANDED_TO_CASHIER || run.step == OrderStatus2.PAID ->
                CardPaymentState(orderId = order.orderId)
            run.step == OrderStatus2.DECLINED -> CardPaymentState(PaymentState2.REFUSED_RETRYABLE, order.orderId, run.reason, "TERMINAL_DECLINED")
            else -> CardPaymentState(PaymentState2.FAILED, order.orderId, run.reason, "QUICKRESTO_" + run.step.name)
        }
    }
}

/**
 * The card order as a bridge sale ([handshake]: the bridge found and paired as the server lists it, or by the till secret).
 * While the kiosk's till is the bridge, the bridge also prints the kiosk's receipts (PrinterNetwork.bridge).
 */
class BridgeCardSale(@JvmField val handshake: BridgeHandshake, private val api: ServerApi) : PrinterBridge {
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
    private suspend fun journal(order: KioskCounterOrderReceipt, phase: String, sale: TillBridgeSaleResult) = journal(order.orderId, phase, sale)

    private suspend fun journal(orderId: Int, phase: String, sale: TillBridgeSaleResult) {
        val line = buildJsonObject { put("order_id", orderId); put("phase", phase); put("state", sale.state) }
        handshake.send("kiosk", listOf(line))
        val event = SaleEvent(UUID.randomUUID().toString(), "bridge_$phase", Clock.System.now().toString(), SaleRef(orderId.toString(), sale.state))
        runCatching { api.postSaleEvents("bridge-$orderId", arrayListOf(event)) }
            .onFailure { if (it is CancellationException) throw it; RemoteLogger.logLine("bridge", "journal: " + it.message) }
    }
}
