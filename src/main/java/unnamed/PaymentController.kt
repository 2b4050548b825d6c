/*
 * The session's card payment: a terminal_card order is charged on the pin-pad and each
 * round's outcome goes to the server's terminal payment (GET /kiosk/orders/{id}/terminal-payment,
 * POST .../terminal-payment/events, POST /kiosk/terminal-payment-resolutions). Written from
 * KioskSession's calls (payment, cancelPending, state, mutableState, qrPayments, terminal).
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The card payment as the session shows it (not `PaymentState`: that name is
 * the screens' enum): its [phase], the order on the terminal, the terminal's or server's
 * message, and [cashierPending] while the outcome waits for staff.
 */
data class CardPaymentState(
    val phase: CardPaymentPhase = CardPaymentPhase.IDLE,
    val orderId: Int? = null,
    val message: String? = null,
    val errorCode: String? = null,
    val cashierPending: Boolean = false,
)

/**
 * The kiosk's card terminal: the pin-pad the till found ([pinpad]: ConnectionManager's
 * SberMsbDriver over USB serial or the PC relay, or a TTK terminal), and the LAN till bridge's sale
 * ([bridge]: its link, host, till secret and the server's bridge list) for a kiosk set up with it.
 */
class TerminalGateway(private val pinpad: suspend () -> Any?, @JvmField val bridge: BridgeCardSale? = null) {
    /** The driver last found; dismissPayment reads whether it is still there. */
    @Volatile private var driver: PaymentDriver? = null

    fun isConnected(): Boolean = driver != null

    suspend fun find(): PaymentDriver? = (pinpad() as? PaymentDriver).also { driver = it }
}

class PaymentController(
    val qrPayments: QrPaymentRepository,
    private val api: ServerApi,
    val terminal: TerminalGateway,
) {
    /** The till the setup wizard chose (its saved outcome) and the Quick Resto table orders (KioskSession.tillSales). */
    var tillSettings: () -> SetupSettings? = { null }
    var quickResto: QuickRestoSale? = null
    /**
     * The staff sheet's "API through sale events" (EngineSettings.effectsEnabled): the outcome reaches the server's
     * terminal payment as a sale event's effect (POST /kiosk/sales/order-{id}/events) instead of the direct call.
     */
    var saleEvents: () -> Boolean = { false }

    val mutableState = MutableStateFlow(CardPaymentState())
    val state: StateFlow<CardPaymentState> = mutableState.asStateFlow()
    private val mutex = Mutex()
    private var attempt = 0L

    private fun publish(state: CardPaymentState) {
        mutableState.value = state
    }

    /** A start, retry or abort takes over: a state that is not waiting on the terminal goes back to idle. */
    fun cancelPending() {
        val current = state.value
        if (current.phase != CardPaymentPhase.PAYING && current.phase != CardPaymentPhase.CONFIRMING && !current.cashierPending) {
            publish(CardPaymentState())
        }
    }

    /**
     * One round for [order]: the server's terminal payment must still await a charge; the pin-pad
     * charges the receipt's total; an approval is confirmed to the server (the order is paid), a
     * decline or a charge that never started may be retried, and an outcome the terminal did not
     * give is reported unknown, then resolved from the pin-pad's record of the request.
     */
    suspend fun pay(order: KioskCounterOrderReceipt): CardPaymentState = mutex.withLock {
        val orderId = order.orderId
        val status = try {
            api.getTerminalPaymentStatus(orderId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return@withLock finish(CardPaymentState(CardPaymentPhase.FAILED, orderId, e.message, ErrorText.messageOf(e)))
        }
        // The served status as a PaymentStatus (by its label); a canceled order has none.
        when (PaymentStatus.entries.firstOrNull { it.label == status }) {
            PaymentStatus.AWAITING, PaymentStatus.CHARGING -> Unit
            PaymentStatus.CONFIRMED, PaymentStatus.CONFIRMED_AFTER_CANCEL -> return@withLock finish(CardPaymentState(orderId = orderId))
            PaymentStatus.NEEDS_REVIEW -> return@withLock finish(CardPaymentState(CardPaymentPhase.SEE_CASHIER, orderId, cashierPending = true))
            else -> return@withLock finish(CardPaymentState(CardPaymentPhase.FAILED, orderId, errorCode = "TERMINAL_PAYMENT_" + status.uppercase()))
        }
        val till = tillSettings()
        // Quick Resto: the till's terminal takes the card and its register prints the check.
        if (till?.option == TillOption.QUICK_RESTO && till.host != null && quickResto != null) {
            publish(CardPaymentState(CardPaymentPhase.PAYING, orderId))
            return@withLock finish(tillStep(orderId) { quickResto!!.pay(order, till.host) }!!)
        }
        val bridge = terminal.bridge.takeIf { till?.option == TillOption.WINDOWS }
        val driver = terminal.find()
            ?: return@withLock finish(CardPaymentState(CardPaymentPhase.REFUSED_RETRYABLE, orderId, errorCode = "TERMINAL_NOT_CONNECTED"))
        // The bridge's sale is opened before the card: it prints the receipt once the card is charged.
        if (bridge != null) tillStep(orderId) { bridge.open(order); null }?.let { return@withLock finish(it.copy(phase = CardPaymentPhase.REFUSED_RETRYABLE)) }
        val amount = order.terminalReceipt?.totalMinor ?: order.totalAmountMinor ?: 0L
        attempt += 1
        val requestId = (orderId.toLong() * 256 + attempt % 256) and 0xFFFFFFFFL
        // The request as the pin-pad's status query names it, should its outcome be lost.
        val call = TerminalCall(driver.driver, "%08X".format(requestId), amount, "", Clock.System.now().toEpochMilliseconds(), 1)
        publish(CardPaymentState(CardPaymentPhase.PAYING, orderId))
        evidence(orderId, opened = true)
        val payment = try {
            driver.performTransaction(TransactionRequest(requestId, amount.toString(16), TransactionType.SALE))
        } catch (e: CancellationException) {
            throw e
        } catch (e: TerminalException) {
            return@withLock unknown(order, call, e.message ?: "outcome unknown", report = true)
        } catch (e: Throwable) {
            // Nothing was charged (the terminal was not ready or refused before the bank).
            evidence(orderId, closed = true)
            if (bridge != null) tillStep(orderId) { bridge.notCharged(order); null }
            return@withLock finish(CardPaymentState(CardPaymentPhase.REFUSED_RETRYABLE, orderId, e.message, "TERMINAL_NOT_CHARGED"))
        }
        when {
            payment != null && payment.success && bridge != null -> {
                // Charged: the bridge prints the receipt on the register; a receipt it did not print waits with the cashier.
                val sale = runCatching { bridge.charged(order, payment) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                val fiscal = sale?.fiscal
                if (sale?.state == "paid" && fiscal != null) confirm(order, payment, call, fiscal)
                else unknown(order, call, "bridge receipt: " + (sale?.state ?: "no answer"), report = true)
            }
            payment != null && payment.success -> confirm(order, payment, call)
            else -> {
                evidence(orderId, closed = true)
                if (bridge != null) tillStep(orderId) { bridge.notCharged(order); null }
                finish(CardPaymentState(CardPaymentPhase.REFUSED_RETRYABLE, orderId, payment?.errorMessage ?: payment?.message, "TERMINAL_DECLINED"))
            }
        }
    }

    /** The guest gave up on a card order: its terminal payment is abandoned and the order canceled. */
    suspend fun abandon(order: KioskCounterOrderReceipt, reason: String): CardPaymentState = mutex.withLock {
        if (tillSettings()?.option == TillOption.WINDOWS) terminal.bridge?.let { bridge -> tillStep(order.orderId) { bridge.cancel(order, reason); null } }
        try {
            report(order.orderId, "card_abandoned", Abandon(reason)) { api.abandonRounds(order.orderId, emptyList(), reason) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return@withLock finish(CardPaymentState(CardPaymentPhase.FAILED, order.orderId, e.message, ErrorText.messageOf(e)))
        }
        evidence(order.orderId, told = true)
        finish(CardPaymentState(CardPaymentPhase.CANCELLED, order.orderId))
    }

    /** The guest pays at the counter instead: the terminal payment is switched and the order waits for the cashier. */
    suspend fun switchToCounter(order: KioskCounterOrderReceipt): CardPaymentState = mutex.withLock {
        try {
            report(order.orderId, "card_switched_to_counter", SwitchToCounter(ArrayList<PaymentRound>())) { api.switchToCounter(order.orderId, emptyList()) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return@withLock finish(CardPaymentState(CardPaymentPhase.REFUSED_RETRYABLE, order.orderId, e.message, ErrorText.messageOf(e)))
        }
        evidence(order.orderId, told = true, switched = true)
        finish(CardPaymentState(CardPaymentPhase.SEE_CASHIER, order.orderId))
    }

    /** A charge the server was not told of waits with the cashier like an unknown one (the resolution tells it). */
    private suspend fun confirm(order: KioskCounterOrderReceipt, payment: Payment, call: TerminalCall, fiscal: JsonObject = fiscalOf(order)): CardPaymentState {
        publish(CardPaymentState(CardPaymentPhase.CONFIRMING, order.orderId))
        evidence(order.orderId, closed = true, paid = bankOf(payment))
        try {
            report(order.orderId, "card_confirmed", Confirm(fiscal, bankOf(payment))) { api.confirmTerminalPayment(order.orderId, fiscal, bankOf(payment), null, null) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            evidence(order.orderId, refusal = ErrorText.messageOf(e))
            return unknown(order, call, "confirm failed: " + ErrorText.messageOf(e), report = false)
        }
        evidence(order.orderId, told = true)
        return finish(CardPaymentState(orderId = order.orderId))
    }

    /** The round whose outcome the terminal did not give, until staff resolve it. */
    private var unresolved: Pair<KioskCounterOrderReceipt, TerminalCall>? = null

    private suspend fun unknown(order: KioskCounterOrderReceipt, call: TerminalCall, reason: String, report: Boolean): CardPaymentState {
        unresolved = order to call
        // Not reaching the server leaves the round unknown on the kiosk alone; staff resolve it the same way.
        val reported = report && runCatching { report(order.orderId, "card_unknown", Unrecognized(reason = reason)) { api.reportUnknownEvent(order.orderId, emptyList(), null, reason) } }
            .onFailure { if (it is CancellationException) throw it }.isSuccess
        evidence(order.orderId, closed = true, told = reported, unknown = reason, reported = reported)
        return finish(CardPaymentState(CardPaymentPhase.SEE_CASHIER, order.orderId, reason, cashierPending = true))
    }

    /**
     * Staff check a round reported unknown on the pin-pad's record of its request: approved or not
     * done is posted as the resolution (the order paid or canceled); any other answer leaves it
     * with the cashier.
     */
    suspend fun resolveUnknown(note: String): CardPaymentState = mutex.withLock {
        val (order, call) = unresolved ?: return@withLock state.value
        val found = terminal.find()?.let { driver -> runCatching { driver.getStatus(call) }.getOrNull() }
        val charged = when {
            found == null -> return@withLock state.value
            found.success -> true
            found.code != null -> false
            else -> return@withLock finish(state.value.copy(message = found.errorMessage))
        }
        val resolution = TerminalResolution(order.orderId, charged, emptyList(), if (charged) bankOf(found) else null, note, Clock.System.now().toString())
        report(order.orderId, "card_resolved", Resolution(charged, emptyList<PaymentRound>(), resolution.bank, note, resolution.resolvedAt)) { api.postTerminalResolutions(listOf(resolution)) }
        evidence(order.orderId, told = true, paid = resolution.bank as? JsonObject)
        unresolved = null
        // The bridge's sale follows the pin-pad's record: a charge gets its receipt, else the round ends.
        if (tillSettings()?.option == TillOption.WINDOWS) terminal.bridge?.let { bridge ->
            tillStep(order.orderId) { if (charged) bridge.charged(order, found, note) else bridge.notCharged(order); null }
        }
        finish(if (charged) CardPaymentState(orderId = order.orderId) else CardPaymentState(CardPaymentPhase.FAILED, order.orderId, found.errorMessage, "TERMINAL_PAYMENT_ORDER_CANCELED"))
    }

    /**
     * Staff refund a card order sold through the bridge (the card operations, by its id and total as
     * the bridge lists it): the bridge refunds the card and prints the return receipt, and the server is told (POST .../terminal-payment/refund); its answer is the status.
     */
    suspend fun refund(orderId: Int, totalMinor: Long): String = mutex.withLock {
        val bridge = checkNotNull(terminal.bridge) { "KIOSK_REFUND_NO_BRIDGE" }
        val sale = bridge.refund(orderId)
        check(sale.state == "refunded") { "KIOSK_REFUND_" + sale.state.uppercase() }
        api.refundPayment(KioskTerminalRefundReport(orderId, sale.refundKind ?: "refund", sale.refundAmountMinor ?: totalMinor, sale.refundBank, sale.refundDocument, null))
            .also { qrPayments.syncCurrentOrder() }
    }

    /** The outcome to the server: as the sale event's [effect] while the sheet's switch is on, else by the [direct] call. */
    internal suspend fun report(orderId: Int, type: String, effect: PaymentAction, direct: suspend () -> Unit) {
        if (!saleEvents()) return direct()
        val event = SaleEvent(UUID.randomUUID().toString(), type, Clock.System.now().toString(), SaleRef(orderId.toString()), effect)
        val outcome = api.postSaleEvents("order-$orderId", arrayListOf(event)).outcomes[event.eventId]
        if (outcome is SaleEventRejected) throw IllegalStateException(outcome.code)
    }

    /**
     * The card order's evidence kept with it (KioskCardEvidence): a round [opened] or [closed] (the pin-pad's rounds carry no
     * register documents), the outcome [told] to the server, the bank's approval, a switch to the counter, a refused
     * confirmation, an unknown outcome and whether it was reported.
     */
    private suspend fun evidence(
        orderId: Int, opened: Boolean = false, closed: Boolean = false, told: Boolean = false, paid: JsonObject? = null,
        switched: Boolean = false, refusal: String? = null, unknown: String? = null, reported: Boolean = false,
    ) = qrPayments.recordCardEvidence(orderId) { e ->
        KioskCardEvidence(
            e.orderId, e.roundsStarted + (if (opened) 1 else 0), if (told) e.roundsStarted else e.roundsAcknowledged,
            if (closed && e.openRound != null) e.rounds + e.openRound else e.rounds, if (opened) PaymentRound() else e.openRound.takeUnless { closed },
            paid ?: e.paid, e.switchToCounter || switched, refusal ?: e.confirmRefusal, e.settleRefusal, unknown ?: e.unknownReason,
            e.unknownReported || reported,
        )
    }

    /** A step on the chosen till; its failure is the payment's (null when it gave no state). */
    private suspend fun tillStep(orderId: Int, block: suspend () -> CardPaymentState?): CardPaymentState? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        CardPaymentState(CardPaymentPhase.FAILED, orderId, e.message, ErrorText.messageOf(e))
    }

    private suspend fun finish(state: CardPaymentState): CardPaymentState {
        // The order in hand follows the server (paid, canceled, under review).
        qrPayments.syncCurrentOrder()
        publish(state)
        return state
    }

    companion object {
        fun bankOf(payment: Payment): JsonObject = buildJsonObject {
            put("rrn", payment.rrn)
            put("auth_code", payment.authCode)
            put("card_mask", payment.cardNumber)
            put("terminal_id", payment.terminalId)
            put("amount_minor", payment.amountMinor)
            put("slip", buildJsonArray { payment.slipLines.forEach { add(JsonPrimitive(it)) } })
        }

        /** The receipt the charge was for: the order's terminal receipt (the server fiscalizes it). */
        fun fiscalOf(order: KioskCounterOrderReceipt): JsonObject = buildJsonObject {
            put("source", "kiosk_terminal")
            put("total_minor", order.terminalReceipt?.totalMinor ?: order.totalAmountMinor ?: 0L)
            put("line_count", order.terminalReceipt?.lines?.size ?: 0)
        }
    }
}

/**
 * The session's payment start (startPayment): the card order is created once (the checkout
 * coordinator, Idempotency-Key), or the card order in hand is taken again on a retry, then paid.
 */
class PaymentStartTask(
    val session: KioskSession,
    val sessionId: Long,
    val requestId: Long,
    val method: String?,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val order = session.qrPayments.state.value.cardPayment ?: run {
            val table = session.activeVisitId()?.let { session.cartStore.cartFor(it).tableLocator }
            session.checkout.checkoutCart(sessionId, requestId, table, KioskPaymentMethod.TERMINAL_CARD, session.guestNameState().value.confirmedName)
        }
        if (order == null) {
            session.payment.mutableState.value = CardPaymentState(CardPaymentPhase.FAILED, errorCode = session.qrPayments.state.value.errorCode)
            return
        }
        session.tillSale?.pay(order) ?: session.payment.pay(order)
    }
}
