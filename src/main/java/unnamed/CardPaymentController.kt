/*
 * Runs card payments for kiosk orders through a till and keeps a local sale record in step with
 * each till order. startPayment and handleCancel hold the mutex while awaitCardOutcome polls the
 * till. applyOutcome turns each till order state into UI state and finishes, fails or rejoins the
 * order through the order runtime. recoverStuckOrders revisits unsettled till orders and skips the
 * one named in ignoredOrderId. handleOrderStatus and syncOrders pass till orders to
 * syncOrderState, which moves the matching sale forward one recorded decision at a time. The state
 * flow is the only UI output, and analytics gets an event for each outcome.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs card payment for kiosk orders on the attached POS terminal and keeps the
 * local sale records in step with the order state reported by the till.
 */
class CardPaymentController(
    private val orderRepository: SalesLedger,
    private val paymentApi: PaymentApi,
    private val orderFlow: CounterOrderRuntime,
    /** Supplies the bound till id, or null when no till is connected. */
    private val tillIdProvider: ValueProvider,
    private val delayer: StateDumper,
    private val analytics: Function2<Any?, Any?, Any?>,
) : PaymentSource {

    /**
     * Time source for the poll timeouts in awaitCardOutcome and the busy-terminal check in
     * decisionFor.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * Only updateState, resetState, tryParkOrder and switchToCounter write this value. Readers see
     * it through state.
     */
    private val uiState = MutableStateFlow(PaymentUiState())
    val state: StateFlow<PaymentUiState> = uiState.asStateFlow()
    private val mutex = Mutex()
    // Order currently being paid here; recovery skips it.
    private var ignoredOrderId: Int? = null

    /**
     * IDLE always resets to a default PaymentUiState and drops every other argument. For other
     * statuses the flags map as follows: flagA to egais, flagB to needsConfirmation, flagC to
     * isAutoTham, flagD to packaging and flagE to emulateFiscal.
     */
    private fun updateState(
        status: LoadStatus,
        order: LoadResult? = null,
        message: String? = null,
        flagA: Boolean = false, flagB: Boolean = false,
        flagC: Boolean = false, flagD: Boolean = false,
        flagE: Boolean = false,
    ) {
        // Replaces the whole state instead of copying it, so any field not passed here falls back
        // to its default.
        uiState.value = when (status) {
            LoadStatus.IDLE -> PaymentUiState()
            else -> PaymentUiState(
                status = status,
                orderGuid = order?.guid,
                donateData = order?.timestamp,
                message = message,
                isAutoTham = flagC,
                needsConfirmation = flagB,
                emulateFiscal = flagE,
                egais = flagA,
                packaging = flagD,
                orderId = order?.id,
            )
        }
    }

    fun resetState() {
        // Clears only the finished statuses. A busy or SEE_CASHIER state is left as it is, so a
        // payment still in progress cannot be wiped by this call.
        when (uiState.value.status) {
            LoadStatus.FAILED, LoadStatus.CANCELLED, LoadStatus.SUCCESS -> uiState.value = PaymentUiState()
            else -> Unit
        }
    }

    /** The active order while a card payment is in progress for it. */
    fun findActiveOrder(): LoadResult? {
        // A matching order counts only while the UI is busy. If the UI state has no orderId, the
        // comparison yields false and the result is null.
        if (!uiState.value.isBusy()) return null
        return orderFlow.cache.state.value.activeOrder
            ?.takeIf { order ->
                order.basket != null && uiState.value.orderId?.let { order.id == it } == true
            }
    }

    /**
     * A null return means the action succeeded. A string return is a message to show the user.
     */
    override suspend fun handleEvent(sale: Sale, action: SaleAction): String? {
        val orderId = AppUtils2.parseOrderNumber(sale)
            ?: return "Заказ не найден на этом киоске."

        // Only PRINT_RECEIPT is handled here. Every other action returns a fixed message.
        return when (action) {
            SaleAction.PRINT_RECEIPT -> {
                val acceptedOrder = paymentApi.handToCashier(orderId)?.order
                    ?: return "Заказ не найден на кассе киоска."
                when (acceptedOrder.status) {
                    OrderStatus.FISCALIZED -> null
                    // trimEnd removes the trailing ": " when the reason is null or empty. For
                    // example, a null reason leaves the text ending at the word before the colon.
                    OrderStatus.FISCAL_FAILED ->
                        "Касса снова не напечатала чек: ".plus(acceptedOrder.reason ?: "").trimEnd(' ', ':')
                    else -> "Чек ещё печатается; проверьте кассу и повторите."
                }
            }

            else -> "Это действие выполняется на кассе Quick Resto вручную; затем закройте заказ отметкой."
        }
    }

    /**
     * Reports PENDING when the order number cannot be parsed or the till does not know the order.
     */
    override suspend fun handleOrderStatus(sale: Sale): SaleStatus {
        val orderId = AppUtils2.parseOrderNumber(sale) ?: return SaleStatus.PENDING
        val latest = paymentApi.findOrder(orderId) ?: return SaleStatus.PENDING
        // A settled cached order is used as it is. Otherwise the order is refreshed from the till
        // before it is synced and mapped.
        val order = if (latest.status.isSettled()) latest else paymentApi.refreshOrder(orderId).order
        syncOrderState(order)

        return when (order.status) {
            OrderStatus.DECLINED, OrderStatus.REFUSED, OrderStatus.ABANDONED,
            OrderStatus.SWITCHED_TO_COUNTER -> SaleStatus.FAILED
            OrderStatus.PAID, OrderStatus.FISCALIZING, OrderStatus.FISCALIZED,
            OrderStatus.FISCAL_FAILED -> SaleStatus.PAID(null)
            // HANDED_TO_CASHIER counts as paid only when at least one payment attempt was made.
            // With zero attempts the guest went to the cashier without paying.
            OrderStatus.HANDED_TO_CASHIER -> if (order.paymentAttempt > 0) SaleStatus.PAID(null) else SaleStatus.FAILED
            // UNKNOWN maps to a status that waits for the cashier, not to PAID or FAILED.
            OrderStatus.UNKNOWN -> SaleStatus.PAID_WAITING_FOR_CASHIER
            else -> SaleStatus.PENDING
        }
    }

    /**
     * Returns the sale as it stands after syncing. Returns null when the order is not a terminal
     * card payment or no sale exists or could be created.
     */
    private fun syncOrderState(order: Order): Sale? {
        val paymentAttempt = order.paymentAttempt
        val status = order.status
        val orderId = order.orderId
        val plan = order.plan
        // Orders paid by any other provider are ignored and produce no sale.
        if (plan.payment.provider != "terminal_card") return null

        val saleId = "order-$orderId"
        val repository = orderRepository
        // A new sale is created only when none exists. It is skipped for a settled order with zero
        // payment attempts, and if addSale returns null the method gives up. The amount is the
        // till total when known, otherwise the planned total.
        if (repository.findSale(saleId) == null && (status.isSettled() && paymentAttempt == 0 || repository.addSale(
                Sale(
                    saleId = saleId,
                    paymentMethodType = SaleRoute.POS,
                    totalAmount = order.tillTotalMinor ?: plan.expectedTotalMinor,
                )
            ) == null)
        ) return null

        // Each round re-reads the sale, so the next decision is based on the step the previous one
        // recorded. The loop ends when no decision applies, when recording fails, or after 16
        // rounds.
        repeat(16) {
            val current = repository.findSale(saleId) ?: return null
            val terminalStartSent = order.terminalStartSent
            val reason = order.reason
            // These three flags are derived once from the till status and attempt count.
            // decisionFor combines them with the sale's current step.
            val isPaying = status in paidStatuses || (status == OrderStatus.HANDED_TO_CASHIER && paymentAttempt > 0)
            val isSwitchedUnpaid =
                status == OrderStatus.SWITCHED_TO_COUNTER || (status == OrderStatus.HANDED_TO_CASHIER && paymentAttempt == 0)
            val isFailed = status == OrderStatus.REFUSED || status == OrderStatus.ABANDONED
            val decision = decisionFor(
                current,
                order,
                status,
                paymentAttempt,
                reason,
                terminalStartSent,
                isPaying,
                isSwitchedUnpaid,
                isFailed
            ) ?: return current

            // A null result from recording ends the loop and returns whatever the ledger now holds
            // for this sale.
            if (SalesLedger.recordSale(repository, saleId, decision) == null) {
                return repository.findSale(saleId)
            }
        }
        return repository.findSale(saleId)
    }

    fun syncOrders(orders: List<Order>) {
        // Runs syncOrderState for its side effects on the ledger. The list of returned sales is
        // discarded.
        orders.mapNotNull(::syncOrderState)
    }

    /** Reports that the guest left while a card payment was in progress. */
    suspend fun onGuestLeft(fromPaymentStep: Boolean) {
        // The active order is read before taking the lock. isBusy is checked again inside the lock
        // because a payment holding the mutex may have finished in the meantime.
        val active = findActiveOrder() ?: return
        // startPayment and handleCancel hold this mutex for their whole polling loop, so this call
        // waits for them to return.
        mutex.withLock {
            if (!uiState.value.isBusy()) return
            val outcome = paymentApi.reportStall(
                active.id,
                if (fromPaymentStep) "guest_left_payment_step" else "guest_left"
            )
            // If the guest left on the payment step, a refused or abandoned order returns the UI
            // to IDLE. Otherwise it shows TIMED_OUT.
            applyOutcome(
                order = active,
                outcome = outcome,
                notify = true,
                missedStatus = if (fromPaymentStep) LoadStatus.IDLE else LoadStatus.TIMED_OUT
            )
        }
    }

    /**
     * Parks the active order at the till while the guest is sent to the cashier.
     * Returns true when the order was parked.
     */
    suspend fun tryParkOrder(): Boolean = mutex.withLock {
        val current = uiState.value
        // Parking applies only in SEE_CASHIER when no confirmation is pending, which is the state
        // set with flagB for an UNKNOWN till outcome.
        if (current.status != LoadStatus.SEE_CASHIER || current.needsConfirmation) return@withLock false
        // The loaded order must have a basket, and it must match the UI's orderId when that id is
        // set.
        val order = orderFlow.loadActiveOrder()
            ?.takeIf { it.basket != null }
            ?.takeIf { current.orderId == null || it.id == current.orderId }
            ?: return@withLock false
        // If the runtime refuses to mark the order, the UI state is left unchanged and false is
        // returned.
        if (!orderFlow.markParked(order.id)) return@withLock false

        analytics(
            "card_payment_outcome",
            mapOf("order_id" to order.id, "till" to "parked")
        )
        updateState(LoadStatus.IDLE)
        return@withLock true
    }

    /** Sends the order to the till and waits for the payment outcome. */
    suspend fun startPayment(order: LoadResult) = mutex.withLock {
        // An order without a basket is ignored, and the UI state is not touched.
        val items = order.basket ?: return@withLock

        // Marks the order so that recoverStuckOrders does not act on it during polling. The
        // finally block clears the mark even on failure or cancellation.
        ignoredOrderId = order.id
        try {
            updateState(status = LoadStatus.PAYING, order = order, flagA = true)

            val tillId = tillIdProvider()
            // With no till bound, the payment is still sent with an empty till id and then
            // reported as stalled. recoverStuckOrders checks for that same empty id on ISSUED
            // orders.
            paymentApi.sendPayment(order.id, order.guid, items, tillId ?: "")
            if (tillId == null) paymentApi.reportStall(order.id, "no_till_connected")

            awaitCardOutcome(order)
        } finally {
            ignoredOrderId = null
        }
    }

    /** Retries the card payment after it was cancelled on the terminal. */
    suspend fun handleCancel() {
        val active = findActiveOrder() ?: return
        mutex.withLock {
            ignoredOrderId = active.id
            try {
                // Retrying is allowed only from CANCELLED. Any other state leaves the order alone,
                // apart from setting and clearing ignoredOrderId.
                if (uiState.value.status == LoadStatus.CANCELLED) {
                    updateState(status = LoadStatus.PAYING, order = active, flagA = true)
                    // The locked order is fetched from the till before polling starts again.
                    paymentApi.fetchLockedOrder(active.id)
                    awaitCardOutcome(active)
                }
            } finally {
                ignoredOrderId = null
            }
        }
    }

    suspend fun switchToCounter() {
        val active = findActiveOrder() ?: return
        mutex.withLock {
            if (uiState.value.status != LoadStatus.CANCELLED) return
            // When the till refuses the switch, the status stays CANCELLED and only the message is
            // cleared.
            if (!paymentApi.switchToCounter(active.id)) {
                uiState.value = uiState.value.copy(message = null)
                return
            }

            // rejoin is true here, just as for SWITCHED_TO_COUNTER in applyOutcome. Finished or
            // fiscalized orders use false instead.
            orderFlow.finishOnCounter(active.id, rejoin = true)
            analytics(
                "card_payment_confirmed",
                mapOf("order_id" to active.id, "till" to "switch_to_counter")
            )
            updateState(status = LoadStatus.IDLE)
        }
    }

    /**
     * Refreshes unsettled orders from the till and reconciles them with the local state.
     * Returns true when an order is still open or could not be refreshed.
     */
    suspend fun recoverStuckOrders(): Boolean {
        // Becomes true when any order could not be refreshed or is still open after reconciling.
        var hasOpenBlockers = false

        // Selects orders that are unsettled (FISCAL_FAILED excluded) or that still have a pending
        // outbox.
        val stuck = paymentApi.cancelledOrders.value.filter { order ->
            (!order.status.isSettled() && order.status != OrderStatus.FISCAL_FAILED) ||
                order.hasPendingOutbox()
        }

        for (local in stuck) {
            val activeId = ignoredOrderId
            // Skips the order that startPayment or handleCancel is currently polling.
            if (activeId != null && local.orderId == activeId) continue

            // An ISSUED order with an empty till id is one that was sent without a bound till. It
            // is reported as stalled before the refresh.
            if (local.tillId == "" && local.status == OrderStatus.ISSUED) {
                paymentApi.reportStall(local.orderId, "no_till_connected")
            }

            val refreshed = try {
                paymentApi.refreshOrder(local.orderId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                analytics(
                    "card_payment_outcome",
                    mapOf("order_id" to local.orderId, "till_error" to e.message)
                )
                hasOpenBlockers = true
                continue
            }

            var latest = refreshed.order
            if (latest.status == OrderStatus.DECLINED) {
                // Nobody is paying this order here any more; tell the till the guest left.
                val reported = paymentApi.reportStall(local.orderId, "guest_left")
                // The reported result replaces the refreshed order only when the till returns one.
                if (reported != null) latest = reported
            }

            val tracked = orderFlow.cache.state.value.activeOrder?.takeIf { it.id == local.orderId }
            if (tracked != null) {
                // notify is false, so the UI state is not changed here. A DECLINED order makes
                // applyOutcome return false without acting.
                applyOutcome(tracked, latest, false, LoadStatus.FAILED)
            } else if (latest.status in finishedStatuses) {
                // Orders that are not tracked here are closed only once the till reports a
                // finished status. The analytics event is sent only if closing succeeds.
                if (orderFlow.closeCounterOrder(local.orderId)) {
                    analytics(
                        "card_payment_outcome",
                        mapOf("order_id" to local.orderId, "till" to "parked_" + latest.status.name.lowercase())
                    )
                }
            }

            // The check uses the status after reconciling, so an order reported as settled during
            // this pass no longer blocks.
            if (!latest.status.isSettled() && latest.status != OrderStatus.FISCAL_FAILED ||
                latest.hasPendingOutbox()
            ) {
                hasOpenBlockers = true
            }
        }

        return hasOpenBlockers
    }

    /** Applies the till's order state. Returns false while the order is still being paid. */
    private suspend fun applyOutcome(
        order: LoadResult,
        outcome: Order?,
        notify: Boolean,
        missedStatus: LoadStatus,
    ): Boolean {
        // A missing outcome counts as still in progress.
        val latest = outcome ?: return false
        when (latest.status) {
            OrderStatus.DECLINED -> {
                // Without notify, a decline is left unhandled, so the order stays open for a later
                // pass.
                if (!notify) return false
                updateState(LoadStatus.CANCELLED, order, latest.reason)
                return true
            }

            // These statuses all end the card payment with the order finished at the counter
            // without rejoining.
            OrderStatus.FISCALIZED, OrderStatus.HANDED_TO_CASHIER, OrderStatus.FISCAL_FAILED -> {
                orderFlow.finishOnCounter(order.id, rejoin = false)
                analytics(
                    "card_payment_confirmed",
                    mapOf("order_id" to order.id, "till" to latest.status.name.lowercase())
                )
                if (notify) updateState(LoadStatus.IDLE, null, null)
                return true
            }

            OrderStatus.REFUSED, OrderStatus.ABANDONED -> {
                orderFlow.handleCounterStatus(order.id, failCounter = false)
                analytics(
                    "card_payment_outcome",
                    mapOf(
                        "order_id" to order.id,
                        "till" to latest.status.name.lowercase(),
                        "reason" to latest.reason
                    )
                )
                // This call runs for every refused or abandoned order, before the UI update.
                delayer.dump()
                if (notify) {
                    val reason = latest.reason
                    // The till's reason is prefixed with "till:". For example, a reason "x"
                    // becomes "till:x", and a null reason gives no message.
                    updateState(missedStatus, null, if (reason != null) "till:$reason" else null)
                }
                return true
            }

            OrderStatus.SWITCHED_TO_COUNTER -> {
                orderFlow.finishOnCounter(order.id, rejoin = true)
                if (notify) updateState(LoadStatus.IDLE, null, null)
                return true
            }

            OrderStatus.UNKNOWN -> {
                orderFlow.handleCounterStatus(order.id, failCounter = true)
                analytics(
                    "card_payment_outcome",
                    mapOf("order_id" to order.id, "till" to "unknown")
                )
                // flagB sets needsConfirmation, which stops tryParkOrder from parking this order.
                if (notify) updateState(LoadStatus.SEE_CASHIER, order, "till_unknown", flagB = true)
                return true
            }

            else -> return false
        }
    }

    /** Sends the payment to the till again without waiting for the outcome. */
    suspend fun confirmPayment(order: LoadResult) {
        // This method takes no lock and does not poll, so the UI state is not changed.
        val items = order.basket ?: return
        val tillId = tillIdProvider() ?: ""
        paymentApi.sendPayment(order.id, order.guid, items, tillId)
    }

    // Polls the till until the payment settles: reports a stall when payment has not started in
    // time, and sends the guest to the cashier when it keeps running for too long.
    private suspend fun awaitCardOutcome(order: LoadResult) {
        val startedAt = clock()
        while (true) {
            // The refreshed order and its error are read together. The error name is used for the
            // stall report.
            val till = coroutineScope { paymentApi.refreshOrder(order.id) }
            val latest = till.order
            // FAILED is passed as missedStatus, so a refused or abandoned order ends the poll in
            // FAILED.
            if (applyOutcome(order, latest, true, LoadStatus.FAILED)) return
            val elapsed = clock() - startedAt
            // For example, an order not yet paying at 45,000 ms with no error is reported as
            // "till_stalled". The report is sent once; if it does not settle the order, the guest
            // is sent to the cashier and the poll ends.
            if (!latest.status.isPaying() && elapsed >= TILL_STALL_TIMEOUT_MS) {
                val errorName = till.error?.name?.lowercase() ?: "stalled"
                val outcome = paymentApi.reportStall(order.id, "till_$errorName")
                if (outcome != null) {
                    if (applyOutcome(order, outcome, true, LoadStatus.FAILED)) return
                }
                updateState(LoadStatus.SEE_CASHIER, order, "till_unreachable")
                return
            }
            // Once the order is paying and 240,000 ms have passed, which is about 80 polls at
            // 3,000 ms, the guest is sent to the cashier without confirmation.
            if (latest.status.isPaying() && elapsed >= TILL_UNKNOWN_TIMEOUT_MS) {
                analytics(
                    "card_payment_outcome",
                    mapOf("order_id" to order.id, "till" to "stalled")
                )
                updateState(LoadStatus.SEE_CASHIER, order, "till_unreachable")
                return
            }
            delay(POLL_MS)
        }
    }

    /**
     * Chooses the next ledger decision from the ordinal of the sale's step. A null result means
     * nothing should be recorded now, which also ends the loop in syncOrderState.
     */
    private fun decisionFor(
        snapshot: Sale,
        order: Order,
        status: OrderStatus,
        paymentAttempt: Int,
        reason: String?,
        terminalStartSent: Boolean,
        isPaying: Boolean,
        isSwitchedUnpaid: Boolean,
        isFailed: Boolean,
    ): OrderDecision? = when (snapshot.step.ordinal) {
        0 -> OrderDecision.Start
        // The till order id is stored as text together with the guid.
        1 -> OrderDecision.AttachOrder(order.orderId.toString(), order.guid)
        3 -> when {
            isSwitchedUnpaid -> OrderDecision.SwitchedToCounter
            isFailed -> OrderDecision.Abandoned
            // A declined order at this step waits, and nothing is recorded.
            status == OrderStatus.DECLINED -> null
            else -> OrderDecision.SendToCounter(NoCounterReason)
        }
        5 -> when {
            // While the till is still building the order, the sale keeps its current step.
            pendingStatuses.contains(status) -> null
            isSwitchedUnpaid -> OrderDecision.MovedToCounter
            // For example, a REFUSED order with no reason gives "till_refused". take(40) caps long
            // reasons at 40 characters.
            isFailed -> OrderDecision.TillFailed(("till_" + (reason ?: status.name.lowercase())).take(40))
            else -> OrderDecision.TillProgressed
        }
        7 -> when {
            isPaying -> OrderDecision.Paid(null)
            status == OrderStatus.UNKNOWN -> OrderDecision.OutcomeUnclear
            status == OrderStatus.DECLINED -> declineDecision(order)
            // The terminal is ready when a text outbox exists or the terminal start was sent, and
            // any QR outbox has also been matched by that start.
            status == OrderStatus.PAYING && (order.hasOutboxText || terminalStartSent) &&
                (!order.hasOutboxQr || terminalStartSent) -> OrderDecision.ReadyForTerminal
            else -> null
        }
        8 -> when {
            isPaying -> OrderDecision.Paid(null)
            status == OrderStatus.UNKNOWN -> OrderDecision.OutcomeUnclear
            status == OrderStatus.DECLINED ->
                if (reason != "guest_cancelled") declineDecision(order) else OrderDecision.CancelledByGuest
            status == OrderStatus.PAYING && order.guestCancelled -> OrderDecision.CancelledByGuest
            else -> null
        }
        9 -> when {
            isPaying -> OrderDecision.Paid(null)
            status == OrderStatus.UNKNOWN -> OrderDecision.OutcomeUnclear
            // At this step every decline is recorded as a terminal decline, whatever the reason.
            status == OrderStatus.DECLINED -> OrderDecision.DeclinedAtTerminal(true)
            else -> null
        }
        // Requires at least one paid operation that is confirmed or has a receipt.
        10 -> if (order.payments.any { payment ->
                payment.operation.status == "paid" && (payment.confirmed || payment.receipt != null)
            }
        ) OrderDecision.PaymentRecorded else null
        11 -> when (status) {
            OrderStatus.FISCALIZED, OrderStatus.HANDED_TO_CASHIER -> OrderDecision.Fiscalized
            OrderStatus.FISCAL_FAILED -> OrderDecision.FiscalFailed
            else -> null
        }
        // The age is measured from paymentStartedAt, or from createdAt when that is null. For
        // example, 600,001 ms qualifies but exactly 600,000 ms does not.
        14 -> if (snapshot.terminalState == TerminalState.BUSY &&
            // The terminal has been busy for more than ten minutes.
            clock() - (order.paymentStartedAt ?: order.createdAt) > 600_000L
        ) OrderDecision.TerminalTimedOut else null
        else -> null
    }

    private companion object {
        // Report a stalled till when payment has not started after this long.
        const val TILL_STALL_TIMEOUT_MS = 45_000L
        // Send the guest to the cashier when payment is still running after this long.
        const val TILL_UNKNOWN_TIMEOUT_MS = 240_000L
        const val POLL_MS = 3_000L

        /**
         * Used in recovery to decide when an order that is not tracked here can be closed at the
         * counter.
         */
        val finishedStatuses = setOf(
            OrderStatus.FISCALIZED,
            OrderStatus.HANDED_TO_CASHIER,
            OrderStatus.FISCAL_FAILED,
            OrderStatus.SWITCHED_TO_COUNTER,
            OrderStatus.REFUSED,
            OrderStatus.ABANDONED,
            OrderStatus.UNKNOWN
        )
        /**
         * These statuses mean the till has not yet finished preparing the order.
         */
        val pendingStatuses = setOf(
            OrderStatus.ISSUED,
            OrderStatus.OPENING,
            OrderStatus.ADDING,
            OrderStatus.ITEMS_ADDED
        )
        /**
         * These statuses count as paid whatever the attempt count is. HANDED_TO_CASHIER is paid
         * only with attempts above zero.
         */
        val paidStatuses = setOf(
            OrderStatus.PAID,
            OrderStatus.FISCALIZING,
            OrderStatus.FISCALIZED,
            OrderStatus.FISCAL_FAILED
        )

        private fun declineDecision(order: Order): OrderDecision.Declined {
            // A blank reason is treated like a missing one and gives OTHER with empty text.
            val reason = order.reason?.takeUnless { it.isBlank() }
            val code = when {
                reason == null -> DeclineCode.OTHER
                reason == "guest_cancelled" -> DeclineCode.CANCELLED_ON_TERMINAL
                else -> DeclineCodes.fromReason(reason)
            }
            // The reason text is capped at 40 characters, the same cap used for TillFailed.
            return OrderDecision.Declined(code.code, (reason ?: "").take(40), true)
        }
    }
}
