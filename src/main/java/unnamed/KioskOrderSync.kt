/*
 * Turns kiosk payment orders into ledger sales and steps each sale through its stages by feeding
 * decisions back to the ledger. apply() is the core: every entry point (full sync, uncertainty
 * resolution, kiosk state changes) ends up re-running it on the latest Order. Manual operator
 * actions go through onSessionClosed and dispatch, which call the payment processor and mark the
 * order id as in progress so apply() does not act on it meanwhile. onKioskStateChanged records
 * which order the kiosk screen is on and, when the screen goes idle, flags that order as confirmed
 * or abandoned before re-applying it.
 */
package unnamed

import java.util.concurrent.CancellationException

class KioskOrderSync(
    private val store: SalesLedger,
    private val api: PaymentProcessor,
) : OrderActionHandler {

    /**
     * Latest Order seen by apply() for each id, so routeBackToMenu can re-run apply() without
     * asking the processor again.
     */
    private val ordersById = mutableMapOf<String, Order>()

    /**
     * Orders whose guest left the kiosk screen before finishing; stages 3, 8 and 9 read membership
     * as "abandoned". Entries are only ever added in this file.
     */
    private val pendingVoidIds = mutableSetOf<String>()

    /**
     * Orders whose screen left the confirming phase; stage 10 issues ConfirmReceived only for
     * these ids.
     */
    private val confirmingIds = mutableSetOf<String>()

    /**
     * Ids with a manual processor call running; stage 14 yields no decision for them while the
     * call is in flight.
     */
    private val inProgressIds = mutableSetOf<String>()

    private var kioskState = OrderState()

    /**
     * Seeds the order the kiosk screen is on from the latest live sale if OWN-route, so an idle
     * transition right after start can still be routed.
     */
    private var pendingOrderId: String? =
        store.latestLiveSale()
            ?.takeIf { it.route == SaleRoute.OWN }
            ?.let(::orderId)

    /**
     * Syncs one order into the ledger and returns its sale, or null when the id is not numeric or
     * the order is not tracked. A pass reads the sale, derives a decision from the sale's stage
     * and the order, and applies it. The loop repeats until no decision is due, the ledger returns
     * null, or 16 decisions have been applied.
     */
    fun apply(order: Order): Sale? {
        val request = order.request
        val id = request.id
        // Only numeric ids are synced; for example "42" passes and "A42" returns null before
        // anything is cached.
        if (id.toIntOrNull() == null) return null
        ordersById[id] = order
        // Ledger key for id "42" is "order-42"; onKioskStateChanged and routeBackToMenu build the
        // same key.
        val key = "$PREF_ORDER_ID_PREFIX$id"
        // && binds tighter than ||, so an existing sale is always tracked, while a new sale is
        // created only for statuses in UNRESOLVED_STATUSES.
        val tracked = store.findSale(key) != null ||
            order.status in UNRESOLVED_STATUSES &&
            store.createSale(Sale(key, SaleRoute.OWN, request.createdAt)) != null
        if (!tracked) return null

        // The ledger may reject an update made from a stale sale; re-read and try again.
        var step = 0
        while (step < 16) {
            val sale = store.findSale(key) ?: return null
            var current = order
            // The sale still tracks an earlier attempt: judge it by that attempt's outcome.
            if (order.attempt > sale.attempt) {
                // The sale's attempt is 1-based; a sale on attempt 1 with the order on attempt 2
                // is judged by stops[0]. With no such stop the live order is used unchanged.
                val stop = order.stops.getOrNull(sale.attempt - 1)
                if (stop != null) {
                    // A stop with no receipt and no error counts as refused by the register; any
                    // other stop counts as cancelled, and its error doubles as the cancel code.
                    val refused = stop.receipt == null && stop.error.isEmpty()
                    current = order.copy(
                        attempt = sale.attempt,
                        status = if (refused) "fiscal_refused" else "cancelled",
                        receipt = stop.receipt,
                        payment = null,
                        voidReceipt = stop.voidReceipt,
                        error = stop.error,
                        detail = "",
                        state = stop.state,
                        reason = if (refused) "other" else "",
                        cancelCode = stop.error,
                        refund = null,
                    )
                }
            }
            val cancelCode = current.cancelCode
            val status = current.status
            val abandoned = pendingVoidIds.contains(id)
            val acknowledged = sale.acknowledged

            // Stages are matched by their position in the enum.
            val decision: OrderDecision? = when (sale.stage.ordinal) {
                0 -> OrderCreated

                1 -> ContactGuest(id, request.number.takeUnless { it.isBlank() })

                // abandoned wins first. When the order is at or beyond the sale's attempt it
                // waits, so timed_out is reached only when the order lags behind the sale.
                3 -> when {
                    abandoned -> GuestLeft
                    current.attempt >= sale.attempt -> Await(emptyList())
                    status == "timed_out" -> GuestLeft
                    else -> null
                }

                5 -> Closed

                6 -> when (status) {
                    "fiscal_refused" ->
                        ApplyRefusedFiscal(current.reason.ifBlank { "other" })

                    "fiscal_printing" -> null

                    "fiscal_failed" -> ApplyRefusedFiscal("register_failed")

                    "journal_unknown", "fiscal_unknown" -> WaitingForRegister

                    else -> when {
                        // After the cases above, a printed receipt moves the sale on even if the
                        // status is not recognised.
                        current.receipt != null -> Age

                        status == "cancelled" || status == "timed_out" ->
                            ApplyRefusedFiscal("cancelled")

                        else -> WaitingForRegister
                    }
                }

                // paid is checked first, so a payment wins over any cancel code. A card still
                // waiting with state 0 and no cancel code yields no decision yet.
                7 -> when {
                    status == "paid" -> PaymentReceived(getFiscalNumber(current))

                    status == "card_unknown" || status == "journal_unknown" -> PermanentFailure

                    status == "card_waiting" && current.state == 0 && cancelCode.isEmpty() -> null

                    else -> AwaitingPayment
                }

                8 -> when {
                    status == "paid" -> PaymentReceived(getFiscalNumber(current))

                    status == "card_unknown" || status == "journal_unknown" -> PermanentFailure

                    abandoned -> GuestLeft

                    // While the card is still waiting, an empty cancel code means keep waiting and
                    // a non-timeout code fails the payment. A timeout waits only while
                    // cardFailureReason still finds an open refund.
                    status == "card_waiting" -> when {
                        cancelCode.isEmpty() -> null
                        cancelCode != "timeout" -> PaymentFailed
                        cardFailureReason(current) != null -> null
                        else -> ApplyTimedOut
                    }

                    // Statuses outside the cancelled set and other than "cancelling" give no
                    // decision; failure details are resolved only for settled cancellations.
                    status !in CARD_CANCELLED_STATUSES && status != "cancelling" -> null

                    else -> {
                        val failure = cardFailureReason(current)
                        when {
                            // A known card failure is reported only once the status has settled;
                            // while "cancelling" it waits. The last flag is true only for
                            // cancelled or timed_out.
                            failure != null ->
                                if (status == "cancelling") {
                                    null
                                } else {
                                    CardRejected(
                                        failure.first.value,
                                        failure.second,
                                        status == "cancelled" || status == "timed_out"
                                    )
                                }

                            current.error != "timeout" && cancelCode != "timeout" -> PaymentFailed

                            else -> ApplyTimedOut
                        }
                    }
                }

                // For these statuses, acknowledged keeps the sale waiting for cash even if the
                // guest left; without acknowledgement an abandoned order becomes GuestLeft.
                9 -> when (status) {
                    "card_unknown" -> PermanentFailure

                    "paid" -> PaymentReceived(getFiscalNumber(current))

                    "timed_out" -> if (acknowledged) WaitingForCash(true) else GuestLeft

                    "cancelled" ->
                        if (abandoned && !acknowledged) GuestLeft else WaitingForCash(true)

                    "void_unknown", "journal_unknown", "void_failed" ->
                        if (!abandoned || acknowledged) WaitingForCash(false) else GuestLeft

                    else -> if (abandoned && !acknowledged) GuestLeft else null
                }

                10 -> if (confirmingIds.contains(id)) ConfirmReceived else null

                // Skipped while a manual action runs so the sale is not forced before that call
                // returns.
                14 -> if (inProgressIds.contains(id)) {
                    null
                } else if (
                    sale.terminalState == TerminalState.BUSY &&
                    (status !in BUSY_STATUSES || status in CARD_UNSETTLED_STATUSES)
                ) {
                    Busy
                } else {
                    val cancelled = status == "cancelled" ||
                        status == "timed_out"
                    val detail =
                        current.detail
                    when (sale.routeUncertainty) {
                        OrderRouteDecision.PAYMENT_UNKNOWN ->
                            when {
                                // Once the verification outcome is no longer UNKNOWN, the
                                // payment-unknown route needs no further decision.
                                sale.resolutionStatus != VerificationOutcome.UNKNOWN ->
                                    null

                                status == "paid" ->
                                    Paid(true, getFiscalNumber(current))

                                // A cancelled or void-failed order under an unknown payment is
                                // closed as Paid() with no fiscal number.
                                cancelled ||
                                    status == "void_failed" ||
                                    status == "void_unknown" ->
                                    Paid()

                                else -> null
                            }

                        OrderRouteDecision.VOID_FAILED ->
                            when {
                                cancelled ->
                                    ForceReceiptAction(
                                        DeviceOperation.VOID_RECEIPT,
                                        "kiosk",
                                        detail.ifBlank { "чек возврата пробит кассой киоска" },
                                        null
                                    )

                                status == "fiscal_failed" ||
                                    status == "fiscal_refused" ->
                                    ForceReceiptAction(
                                        DeviceOperation.CLOSE_WITHOUT_ACTION,
                                        "kiosk",
                                        detail.ifBlank { "чек не пробит" },
                                        null
                                    )

                                else -> null
                            }

                        OrderRouteDecision.VOID_UNKNOWN ->
                            if (cancelled) {
                                ForceReceiptAction(
                                    DeviceOperation.VOID_RECEIPT,
                                    "kiosk",
                                    detail.ifBlank { "чек возврата пробит кассой киоска" },
                                    null
                                )
                            } else {
                                null
                            }

                        else -> null
                    }
                }

                else -> null
            }

            if (decision == null) return sale
            // A null result from the ledger ends the loop with a fresh read instead of the sale
            // used in this pass.
            if (store.applyDecision(key, decision) == null) {
                return store.findSale(key)
            }
            step++
        }
        return store.findSale(key)
    }

    /**
     * Runs a menu action on the order behind a sale and returns a message for the operator, or
     * null on success. The id stays in inProgressIds for the whole call and is removed in finally
     * even if performAction throws.
     */
    override suspend fun onSessionClosed(
        occurrence: Sale,
        action: DeviceOperation
    ): String? {
        val current = orderId(occurrence)
            ?: return "Заказ не найден на этом киоске."

        val order =
            api.findOrderOrCorrected(current)
                ?: return "Заказ не найден в журнале кассы киоска."

        inProgressIds.add(current)

        return try {
            performAction(current, order, action)
        } finally {
            inProgressIds.remove(current)
        }
    }

    /**
     * Re-reads the processor journal, re-syncs the order through apply(), then maps the order
     * status to a resolution result. A missing id or order yields PendingOrder.
     */
    override suspend fun onUncertaintyResolved(
        sale: Sale
    ): Any {
        val orderId = orderId(sale)
            ?: return PendingOrder

        syncJournal(api)

        val order = api.findOrderOrCorrected(orderId)
            ?: return PendingOrder

        apply(order)

        return when (order.status) {
            "card_unknown" ->
                if (api.checkCardStatus() && api.terminal.status().isEmpty()) {
                    PaymentUnconfirmed
                } else {
                    PendingOrder
                }

            "void_unknown",
            "fiscal_refused",
            "fiscal_failed",
            "timed_out",
            "cancelled",
            "void_failed",
            -> UnpaidOrder

            "cancelling" -> PendingOrder

            "paid" ->
                PaidOrder(getFiscalNumber(order))

            else ->
                PendingOrder
        }
    }

    /**
     * Sends an operator's forced mark to the processor. Returns null both when the mark is not
     * applicable and on success, and returns a message only when the processor throws.
     */
    override suspend fun dispatch(
        source: Sale,
        action: DeviceOperation,
        reason: String,
        detail: String?,
        reference: String?
    ): String? {
        val orderId = orderId(source)
            ?: return null

        val order =
            api.findOrderOrCorrected(orderId)
                ?: return null

        val route = source.routeUncertainty
        val closingFailedVoid = route == OrderRouteDecision.VOID_FAILED &&
            action == DeviceOperation.CLOSE_WITHOUT_ACTION
        // Only two cases pass: closing a failed void with no action, or any action on a
        // payment-unknown route whose order is still card_unknown.
        if (!closingFailedVoid &&
            (route != OrderRouteDecision.PAYMENT_UNKNOWN || order.status != "card_unknown")
        ) {
            return null
        }
        // Blank parts are dropped; reason "x" with detail "y" gives "x: y", and reason "x" with a
        // null detail gives "x".
        val note = listOfNotNull(
            reason.takeUnless { it.isBlank() },
            detail?.takeUnless { it.isBlank() }
        ).joinToString(": ")

        inProgressIds.add(orderId)

        return try {
            // Operations are matched by their position in the enum.
            when (action.ordinal) {
                // Operation ordinals other than 0, 1 and 6 fall through without a call and still
                // return null.
                0 -> api.processPayment(orderId, reference, note)

                1 -> api.voidReceipt(orderId, note)

                6 -> if (closingFailedVoid) {
                    api.resolveVoid(orderId, note)
                }
            }
            null
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            "Касса киоска не приняла отметку: ${cause.message}"
        } finally {
            inProgressIds.remove(
                orderId
            )
        }
    }

    /**
     * Syncs up to 100 orders from the processor and keeps only those that end up with a tracked
     * sale.
     */
    suspend fun syncAllOrders(): List<Sale> =
        api.listOrders(MAX_SYNC_ORDERS).mapNotNull { apply(it) }

    /**
     * Пробивает чек возврата из меню.
     */
    private suspend fun performAction(
        orderId: String,
        order: Order,
        action: DeviceOperation
    ): String? {
        // Only VOID_RECEIPT can be run from the menu; every other operation gets a manual-handling
        // message.
        if (action != DeviceOperation.VOID_RECEIPT) {
            return "Это действие выполняется на кассе вручную; затем закройте заказ отметкой."
        }
        // Already closed statuses need nothing and succeed silently; only the three unresolved
        // void and fiscal states go on to the processor.
        when (order.status) {
            "cancelled",
            "timed_out",
            "fiscal_refused",
            "fiscal_failed",
            -> return null

            "void_unknown",
            "fiscal_unknown",
            "void_failed",
            -> Unit

            else ->
                return "Чек возврата не пробить из меню: продажа в состоянии ${order.status}$RETURN_MANUALLY_HINT"
        }
        // A failed void is retried directly. The journal is then confirmed and re-read, and the
        // hint is added only if the void still failed.
        if (order.status == "void_failed") {
            runCatching {
                api.voidReceipt(orderId, RECEIPT_FROM_MENU)
            }.exceptionOrNull()?.let {
                if (it is CancellationException) throw it
                return "$REGISTER_REJECTED${it.message}"
            }
            api.confirmOrderOrCorrected(orderId)
            val journal = api.findOrderOrCorrected(orderId)
                ?: return JOURNAL_UNREADABLE
            val message = buildUnprintableMessage(journal.status, journal.detail)
                ?: return null
            return if (journal.status == "void_failed") message + RETURN_MANUALLY_HINT else message
        }
        val result = runCatching {
            // The boolean is true only for fiscal_unknown, so the terminal call knows the fiscal
            // state was never settled.
            api.operateTerminal(
                orderId,
                order.status == "fiscal_unknown",
                RECEIPT_FROM_MENU
            )
        }
        result.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            return "$REGISTER_REJECTED${it.message}"
        }
        val update = result.getOrThrow()
        // Any result other than "cancelling" is final here; "cancelling" needs a journal confirm
        // and re-read to learn the outcome.
        if (update.status != "cancelling") {
            return buildUnprintableMessage(update.status, update.detail)
        }
        api.confirmOrderOrCorrected(orderId)
        val journal = api.findOrderOrCorrected(orderId)
            ?: return JOURNAL_UNREADABLE
        return buildUnprintableMessage(journal.status, journal.detail)
    }

    /**
     * Tracks the kiosk screen. While not idle, it remembers the order being shown. On the switch
     * to idle, it routes that order once: to confirmingIds if the screen or the stored sale was
     * confirming, otherwise to pendingVoidIds.
     */
    fun onKioskStateChanged(newState: OrderState) {
        val previous = kioskState
        kioskState = newState
        if (newState.phase != CardPaymentPhase.IDLE) {
            val remaining = newState.remaining
            if (remaining != null) {
                // For example, a remaining value of 42 records "42", matching the string ids used
                // by apply().
                pendingOrderId = remaining.toInt().toString()
            }
            return
        }
        val orderId = pendingOrderId ?: return
        // Cleared before routing, so a repeated idle state does not route the same order again.
        pendingOrderId = null
        if (previous.phase == CardPaymentPhase.CONFIRMING) {
            routeBackToMenu(orderId, confirmingIds)
            return
        }
        val obsolete =
            store.findSale("$PREF_ORDER_ID_PREFIX$orderId")
        if (obsolete?.stage == OrderStatus.CONFIRMING) {
            routeBackToMenu(orderId, confirmingIds)
            return
        }
        routeBackToMenu(orderId, pendingVoidIds)
    }

    /**
     * Marks the id first, so the apply() call that follows already sees it in the set. With no
     * cached order, only the mark is kept.
     */
    private fun routeBackToMenu(orderId: String, ids: MutableSet<String>) {
        ids.add(orderId)
        val order = ordersById[orderId]
        if (order == null) {
            store.findSale("$PREF_ORDER_ID_PREFIX$orderId")
            return
        }
        apply(order)
    }

    companion object {

        private const val PREF_ORDER_ID_PREFIX = "order-"

        private const val MAX_SYNC_ORDERS = 100

        private const val RECEIPT_FROM_MENU = "чек возвращается из меню"

        private const val RETURN_MANUALLY_HINT =
            ". Верните чек на кассе вручную и закройте заказ отметкой."

        private const val REGISTER_REJECTED = "Касса не приняла: "

        private const val JOURNAL_UNREADABLE = "Журнал кассы не читается."

        /**
         * Statuses for which apply() creates a new sale; orders in any other status are synced
         * only if their sale already exists.
         */
        private val UNRESOLVED_STATUSES = setOf<String>(
            "fiscal_printing",
            "card_waiting",
            "cancelling",
            "fiscal_unknown",
            "card_unknown",
            "void_unknown",
            "void_failed",
            "journal_unknown",
        )

        private val CARD_CANCELLED_STATUSES = setOf<String>(
            "cancelled",
            "timed_out",
            "void_failed",
            "void_unknown",
        )

        /**
         * card_unknown is also in BUSY_STATUSES; stage 14 still treats it as grounds for Busy.
         */
        private val CARD_UNSETTLED_STATUSES =
            setOf<String>(
                "card_unknown",
            )

        private val BUSY_STATUSES = setOf<String>(
            "fiscal_printing",
            "card_waiting",
            "cancelling",
            "fiscal_unknown",
            "card_unknown",
            "void_unknown",
            "journal_unknown",
        )

        /**
         * Finds why a timed-out card operation failed, from the order's refund. Returns null when
         * nothing timed out, when there is no refund, or when the refund completed.
         */
        private fun cardFailureReason(
            order: Order
        ): Pair<FailureReason, String>? {
            val originalRejected = order.error == "timeout"
            val voidFailed = originalRejected || order.cancelCode == "timeout"
            if (!originalRejected && !voidFailed) {
                return null
            }
            val refund = order.refund ?: return null
            val code = refund.code
            val description = refund.description
            if (refund.completed || description == "53") {
                return null
            }
            // Lookup order: the refund's own reason, then the response code unless it is empty or
            // all zeros ("000" is skipped, "05" is mapped), then the message, then OTHER.
            val reason =
                FailureReason.findByValue(refund.reason)
                    ?: code.trim()
                        .takeIf { it.isNotEmpty() && it.trimStart('0').isNotEmpty() }
                        ?.let { ResponseCodeMapper.mapCodeToReason(it) }
                    ?: refund.message
                        .takeUnless { it.isBlank() }
                        ?.let { ResponseCodeMapper.mapMessageToReason(it) }
                    ?: FailureReason.OTHER
            // The label prefers the code over the description and is cut to 40 characters.
            val label = code.ifBlank { description }
                .take(40)
            return reason to label
        }

        /**
         * Returns null for statuses that mean nothing more needs printing, otherwise a message
         * naming the detail or, when the detail is blank, the status.
         */
        private fun buildUnprintableMessage(
            status: String,
            detail: String?
        ): String? {
            if (status == "fiscal_failed" ||
                status == "timed_out" ||
                status == "cancelled"
            ) {
                return null
            }
            return "Чек возврата не пробит: ${detail?.takeIf(String::isNotBlank) ?: status}"
        }

        /**
         * The payment id serves as the fiscal number; a blank or missing id gives null.
         */
        private fun getFiscalNumber(so: Order): String? =
            so.payment?.id?.takeIf(String::isNotBlank)
    }
}
