package unnamed

import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import java.util.regex.Pattern
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope

class OrderFlow(
    val orderStore: PreferenceStore,
    tillId: String,
    val client: TableOrderApi,
    val printJobStore: CounterService,
    private val onOrderChanged: Function1<Any?, Any?>,
    val scope: CoroutineScope,
) {
    @JvmField val clock: () -> Long = System::currentTimeMillis
    val newClientGuid: () -> String = { UUID.randomUUID().toString() }
    val newCashierLogin: () -> String = { UUID.randomUUID().toString() }

    val storageKey: String = "kiosk.quickresto.till." + tillId + ".v1"

    val json: Json = Json { ignoreUnknownKeys = true }
    val mutex = Mutex()
    val locks = mutableMapOf<Int, Mutex>()
    val tableLock = Mutex()
    /** Till orders, restored from the stored copy; an unreadable copy counts as empty. */
    val mutableRuns: MutableStateFlow<List<QuickRestoTillRun>> = MutableStateFlow(
        orderStore.get(storageKey)?.let { stored ->
            runCatching { json.decodeFromString(OrderBundle.serializer(), stored).orders }.getOrNull()
        } ?: emptyList()
    )
    val pendingCancels = MutableStateFlow<Set<Int>>(emptySet())
    val runs: StateFlow<List<QuickRestoTillRun>> = mutableRuns.asStateFlow()
    val orderCache = mutableMapOf<Int, String?>()

    suspend fun withdrawCard(
        order: QuickRestoTillRun,
        orderId: String,
        status: String
    ): QuickRestoTillRun {
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: $status, withdrawing the card")
        // Runs before the withdrawal so that a sale receipt the till has already processed is
        // returned first; the order it gives back may carry receiptReturnSent = true.
        val updated = waitForCardPayment(order)
        try {
            client.cancelTransaction(order.host, order.tillOrderId!!, orderId, listOf(order.guestGuid!!))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: card withdraw failed, ${e.message}")
        }
        // Passes the updated order, not the original, so a receiptReturnSent flag set during the
        // wait is kept.
        return onPaymentDeclined(updated, status)
    }

    suspend fun recordRefusal(
        order: QuickRestoTillRun,
        reason: String,
        message: String,
        amount: Long?
    ): QuickRestoTillRun {
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: refused, $reason: $message")
        // When a sell check was sent, its result is awaited before the entry is built and is
        // stored in it as sellCheckFound.
        val sellCheckSent = order.sellCheckSentAtMillis != null || order.receiptBeforeCardSent
        val sellCheckFound: Boolean = sellCheckSent && awaitSellCheck(order)?.step == QuickRestoTillStep.FISCALIZED
        val event: String
        // Only the ADDING step gives "items_refused"; every other step, ITEMS_ADDED for example,
        // gives "abandoned".
        if (order.step == QuickRestoTillStep.ADDING) {
            event = "items_refused"
        } else {
            event = "abandoned"
        }
        // The entry is built from `it`, the order as updateOrder hands it over, rather than from
        // the caller's copy.
        // Without a sell check the refused order stops as FISCAL_FAILED (staff can settle it again).
        return updateOrderInStore(order) {
            val refused = if (sellCheckSent) it else it.copy(step = QuickRestoTillStep.FISCAL_FAILED, reason = reason)
            refused.withOutboxItem(buildStatusEntry(event, it, reason, message, amount, sellCheckFound))
        }
    }

    suspend fun settleByOrderId(orderId: Int): QuickRestoTillProgress? {
        // The find, the step check and the reset happen under this order's own lock.
        orderLock(orderId).withLock {
            // An unknown id gives null; any step other than FISCAL_FAILED gives a result holding
            // the order and null, with nothing changed.
            val order: QuickRestoTillRun = findOrder(orderId) ?: return null
            if (order.step != QuickRestoTillStep.FISCAL_FAILED) return QuickRestoTillProgress(order, null)
            // Moving the order back to ITEMS_ADDED comes before closeOrderById runs.
            updateOrderInStore(order) { it.copy(step = QuickRestoTillStep.ITEMS_ADDED) }
        }
        // A fiscally failed order is closed again once the lock is released.
        return runOrder(orderId)
    }

    /**
     * When the sale receipt was printed before the card payment and the till has already
     * processed it, a return receipt is printed and the till is polled until it takes it back.
     */
    suspend fun waitForCardPayment(order: QuickRestoTillRun): QuickRestoTillRun {
        // All three guards must pass: the receipt went out before the card, no return was sent
        // yet, and a till order id exists.
        if (!order.receiptBeforeCardSent) return order
        if (order.receiptReturnSent) return order
        val tillOrderId: String = order.tillOrderId ?: return order

        val receipt: FiscalReceipt? = client.getTableOrderDetail(order.host, tillOrderId)
        // Only a check in status "processed" needs a return; a missing check or any other status
        // leaves the order untouched.
        if (receipt == null || receipt.status != "processed") return order
        // The flag is saved before printing, so later calls stop at the receiptReturnSent guard
        // even if printing fails.
        val updated: QuickRestoTillRun = updateOrderInStore(order) { it.copy(receiptReturnSent = true) }
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: printing the return receipt")
        try {
            // Falls back to the order's own guest when the check lists none; a null guestGuid then
            // gives an empty list.
            val guests = if (receipt.guestGuids.isEmpty()) listOfNotNull(order.guestGuid) else receipt.guestGuids
            // The department passed is firstNumericKey, so 1 when the plan has no numeric key.
            client.returnSellCheck(order.host, tillOrderId, guests, firstNumericKey(order))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: return receipt failed, ${e.message}")
        }
        // Poll for up to two minutes until the till no longer holds the sale receipt.
        val start: Long = clock()
        // A 120000 ms limit with 2000 ms pauses allows about 60 polls.
        while (clock() - start < 120000L) {
            // If the check can no longer be read, polling ends and the warning below is logged.
            val pending: FiscalReceipt = client.getTableOrderDetail(order.host, tillOrderId) ?: break
            // isSettled returning false means the till no longer holds the sale receipt, so the
            // wait is over.
            if (!isSettled(pending)) return updated
            delay(2000L)
        }
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: the sale receipt still stands, staff must return it")
        return updated
    }

    /**
     * A linear scan of the published list that returns the first order with this id.
     */
    fun findOrder(orderId: Int): QuickRestoTillRun? {
        return mutableRuns.value.firstOrNull { it.orderId == orderId }
    }

    /**
     * The list is saved to the store first and only then published to mutableRuns.
     */
    fun saveOrders(list: List<QuickRestoTillRun>) {
        if (list.isEmpty()) {
            // An empty list removes the key instead of storing an empty bundle; on the next start
            // this still restores as an empty list.
            this.orderStore.remove(this.storageKey)
        } else {
            val bundle = OrderBundle(list)
            orderStore.set(storageKey, json.encodeToString(OrderBundle.serializer(), bundle))
        }
        mutableRuns.value = list
    }

    fun buildStatusEntry(
        event: String,
        order: QuickRestoTillRun,
        reason: String? = null,
        message: String? = null,
        amount: Long? = null,
        sellCheckFound: Boolean? = null,
        detail: String? = null
    ): StatusEntry {
        // Every call draws a new id and a new timestamp, so two entries built for the same order
        // never share an id.
        val clientGuid: String = newClientGuid()
        // Instant.toString gives an ISO-8601 UTC string, for example "1970-01-01T00:00:00Z" for 0
        // ms.
        val stampedAt: String = Instant.fromEpochMilliseconds(clock()).toString()
        val restaurantHost: String = order.host
        val cashierLogin: String = newCashierLogin()
        // Pairs the order's host with a freshly generated login.
        val outcome: OrderKey = OrderKey(restaurantHost, cashierLogin)
        return StatusEntry(clientGuid, event, stampedAt, reason, message, amount, sellCheckFound, detail, outcome)
    }

    // -------------------------------------------------------------------
    // From OrderFlow.2.kt
    // -------------------------------------------------------------------
    /*
     * Keeps the till orders of a table-ordering flow in one published snapshot and advances them step
     * by step: issueOrder adds an order under a global mutex, processByPhase sends each order to the
     * handler for its phase, and resolvePayment decides whether a card payment starts on the terminal,
     * waits or is cancelled. switchToCounter moves a terminal-card order to the counter service under
     * a per-order lock, and discardId drops ids from the pending-cancel set. Calls to the till rethrow
     * CancellationException so that coroutine cancellation still works, while other failures are
     * logged and the order is returned as it stands.
     */
    val pendingOrders = LinkedHashMap<Int, Job>()

    /**
     * The kitchenSent flag is stored before the till call. A failed send is therefore only logged,
     * and a second call returns at once instead of sending again.
     */
    suspend fun sendToKitchen(order: QuickRestoTillRun): QuickRestoTillRun {
        if (order.kitchenSent) return order
        val updated = updateOrderInStore(order) { it.copy(kitchenSent = true) }
        try {
            client.sendToKitchen(order.host, order.tillOrderId!!, listOf(order.guestGuid!!))
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: sent to the kitchen")
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so that it is not logged as a
            // refused send.
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: sendToKitchen not taken, ${e.message}")
        }
        return updated
    }

    // -----------------------------------------------------------------------
    // Issue order
    // -----------------------------------------------------------------------

    suspend fun issueOrder(
        orderId: Int,
        orderNumber: String,
        plan: QuickRestoTillPlan,
        host: String,
    ): QuickRestoTillRun {
        mutex.withLock {
            // Idempotent by orderId
            mutableRuns.value.firstOrNull { it.orderId == orderId }?.let { return it }

            val now = clock()
            val order = QuickRestoTillRun(
                orderId, orderNumber, plan, host, now, QuickRestoTillStep.ISSUED,
                null, null, null, null, 0, false, null, 0, null, emptyList<String>(), null,
                false, false, false, false, false, false, 0, null, null, emptyList<OutboxItem>(), now,
            )

            // Keep at most the last 20 closed orders
            val active = mutableRuns.value
                .filter { it.step.isActive || it.hasPendingOutbox() }
            // Active orders and orders with a pending outbox are all kept; only plain closed ones
            // are trimmed. With 25 of them, the 5 oldest are dropped and the new order goes last.
            val closed = mutableRuns.value
                .filter { !it.step.isActive && !it.hasPendingOutbox() }.takeLast(20)
            saveOrders(active + closed + order)
            RemoteLogger.logLine(
                "quickresto",
                "till order ${order.orderId} (\u2116$orderNumber) issued, ${plan.lines.size} lines, ${plan.payment.method}",
            )
            return order
        }
    }

    // -----------------------------------------------------------------------
    // Process by phase
    // -----------------------------------------------------------------------

    suspend fun processByPhase(order: QuickRestoTillRun): QuickRestoTillRun? =
        when (order.step.ordinal) {
            0 -> runTillPlan(order)
            1 -> completeItems(order)
            2 -> reconcileLostAnswer(order)
            3 -> awaitSellCheck(order)
            4 -> runSellCheck(order)
            6 -> processPayment(order)
            7 -> settleOrder(order)
            else -> null
        }

    // -----------------------------------------------------------------------
    // Payment router
    // -----------------------------------------------------------------------

    suspend fun resolvePayment(order: QuickRestoTillRun, sellCheck: FiscalReceipt): QuickRestoTillRun {
        val terminalStartSent = order.terminalStartSent
        val sellCheckSentAtMillis = order.sellCheckSentAtMillis
        val reason = order.reason
        // Once the terminal start has been sent, later polls leave the order untouched.
        if (terminalStartSent) return order

        val state = sellCheck.status
        // Only the first payment counts, and only while it is a new, active, not completed card payment
        val selected = remainingItems(order, sellCheck).firstOrNull()
            ?.takeIf { card -> card.type == "card" && card.status == "new" && card.active && card.completed != true }
            ?: return order
        val guid = selected.id ?: return order

        // Before the receipt is requested, the card payment goes through the receipt-first path
        // instead.
        if (!order.receiptBeforeCardSent) return payCardAfterReceipt(order, guid)

        if (order.reason != null) {
            // A refused sellCheck is cancelled when the payment is no longer ready or the order
            // has not changed for 2 minutes.
            if (!isPaymentReady(sellCheck) || clock() - order.updatedAtMillis >= 120_000L) {
                return withdrawCard(order, guid, reason ?: "guest_cancelled")
            }
            return order
        }

        if (state == "processed") {
            // Marks the terminal as started before confirming, so a lost answer does not lead to a
            // second confirm on the next poll.
            val acked = updateOrderInStore(order) { it.copy(terminalStartSent = true, transactionGuid = guid) }
            val printMs = order.sellCheckSentAtMillis?.let { clock() - it }
            RemoteLogger.logLine(
                "quickresto",
                "till order ${order.orderId}: receipt printed, starting the terminal" +
                    (printMs?.let { " (the till reported the receipt processed $it ms after sellCheck)" } ?: ""),
            )
            try {
                client.confirmTransaction(order.host, order.tillOrderId!!, guid, listOf(order.guestGuid!!))
                return acked
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                RemoteLogger.logLine("quickresto", "till order ${order.orderId}: terminal start refused, ${e.statusDescription}")
                // Reads the order detail again to see whether the same payment is still new and
                // unpaid; only then is it cancelled, otherwise the refusal is handled as is.
                val detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
                val payment = if (detail != null) remainingItems(acked, detail).firstOrNull() else null
                // The terminal never picked up the payment: cancel it on the till
                return if (detail != null && payment != null && payment.id == guid &&
                    payment.status == "new" && detail.paid != true
                ) {
                    withdrawCard(acked, guid, "terminal start refused: ${e.statusDescription}".take(500))
                } else {
                    handleRefusedPayment(acked, e.statusDescription)
                }
            } catch (e: Throwable) {
                RemoteLogger.logLine(
                    "quickresto",
                    "till order ${order.orderId}: terminal start answer lost, ${e.message}",
                )
                return acked
            }
        }

        // A null sellCheckSentAtMillis gives zero elapsed time, so only a reason can cancel. Example:
        // sent at 1000, now 11000, state "new", so 10000 ms have passed and the order is
        // cancelled.
        if (state != "processing" &&
            (reason != null || clock() - (sellCheckSentAtMillis ?: clock()) >= 10_000L)
        ) {
            return withdrawCard(order, guid, reason ?: "no receipt after sellCheck ($state)")
        }
        // Even in the "processing" state, 120 s after sellCheck the order is given up.
        if (clock() - (sellCheckSentAtMillis ?: clock()) >= 120_000L) {
            return withdrawCard(order, guid, "receipt still printing after 120 s")
        }
        return order
    }

    // -----------------------------------------------------------------------
    // Switch to counter
    // -----------------------------------------------------------------------

    suspend fun switchToCounter(orderId: Int): Boolean {
        return orderLock(orderId).withLock {
            val order = findOrder(orderId)
            if (order == null || order.step !in activeStatuses ||
                order.plan.payment.method != "terminal_card"
            ) {
                return false
            }

            // The payment job is stopped before the counter takes over, so the two do not both
            // drive the payment.
            stopPaymentJob(orderId)
            val intent = ensureSwitchIntent("switch_to_counter", order)
            val result = try {
                printJobStore.sendOperation(orderId, intent)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                RemoteLogger.logLine("quickresto", "till order $orderId: switch to counter refused, ${e.message}")
                // On refusal the order is left unchanged and the caller gets false.
                return false
            }

            updateOrderInStore(order) { it.copy(step = QuickRestoTillStep.SWITCHED_TO_COUNTER, displayNumber = result.displayNumber ?: it.displayNumber) }
            true
        }
    }

    // -----------------------------------------------------------------------
    // Discard
    // -----------------------------------------------------------------------

    fun discardId(orderId: Int): Boolean {
        var wasRemoved = false
        // The update lambda can run more than once under contention; the flag records whether the
        // id was found when it was removed.
        pendingCancels.update { ids ->
            if (orderId in ids) {
                wasRemoved = true
                ids - orderId
            } else ids
        }
        return wasRemoved
    }

    // -------------------------------------------------------------------
    // From OrderFlow.3.kt
    // -------------------------------------------------------------------
    /*
     * Drives a till order through its payment steps: sending the sell check, recording a declined
     * payment, delivering the order's outbox of operations and recovering when the answer to opening
     * the order is lost. Each step works on a QuickRestoTillRun and moves it forward only through
     * runTransition, then looks up the current copy with findOrder or reloadOrder. Outbox delivery
     * runs under one shared Mutex, so only one delivery pass runs at a time. Failures are written to
     * RemoteLogger, and most of them become a recorded transition rather than an exception.
     */
    /**
     * A single Mutex for every order, so a delivery pass for one order also waits for passes on
     * other orders.
     */
    private val lock = Mutex()
    private val pending = LinkedHashMap<Int, Any>()

    /**
     * Sends the sell check to QuickResto. A receipt sent before the card without a return counts
     * as printed by the till; orders not from a `kiosk` only get a transition. When the answer
     * to the sell check is lost, the order is read again.
     */
    private suspend fun runSellCheck(order: QuickRestoTillRun): QuickRestoTillRun? {
        // When the receipt went out before the card and was never returned, the kitchen and
        // sell-check calls are skipped entirely.
        if (order.receiptBeforeCardSent && !order.receiptReturnSent) return printFiscalReceipt(order)
        val sent = sendToKitchen(order)
        if (sent.plan.closeBy != "kiosk") return updateOrderInStore(sent, TillOrderTransitions(this, 4))
        val paidOrder = updateOrderInStore(sent, TillOrderTransitions(this, 5))
        // Stays false on refusal or timeout, which routes the order to awaitSellCheck instead of
        // recording a printed receipt.
        var printed = false
        try {
            // The sell check is sent with the fields of the order as passed in.
            client.sendSellCheck(order.host, order.tillOrderId!!, listOf((order.guestGuid!!)), order.plan.fiscal)
            printed = true
        } catch (e: HttpException) {
            RemoteLogger.logLine(
                "quickresto",
                "till order ${order.orderId}: sellCheck refused, ${e.statusDescription}"
            )
            // A refusal is recorded on the paid order, but control still falls through to the
            // lookup below like a lost answer does.
            updateOrderInStore(paidOrder) { it.copy(reason = e.statusDescription) }
        } catch (e: TillUnreachableException) {
            RemoteLogger.logLine(
                "quickresto",
                "till order ${order.orderId}: sellCheck answer lost, reading the order"
            )
        }
        // The transitions above may have replaced the stored order, so the latest copy is fetched;
        // the !! assumes the order is still registered.
        val current = findOrder(order.orderId)!!
        return if (printed) printFiscalReceipt(current) else awaitSellCheck(current)
    }


    /** Logs a declined payment, reloads the order and records the decline on it. */
    private suspend fun onPaymentDeclined(order: QuickRestoTillRun, reason: String): QuickRestoTillRun {
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: payment declined, $reason")
        // The order is reloaded before the decline is recorded, so the transition applies to its
        // current state.
        val reloaded = reloadOrder(order)
        return updateOrderInStore(reloaded, OrderOutcomeMapper(this, reason, 4))
    }

    /** Runs [reconcileOrder] under [lock]. */
    private suspend fun checkAndLock(orderId: Int): Boolean =
        lock.withLock {
            reconcileOrder(orderId)
        }

    /**
     * Delivers the order's outbox to QuickResto one operation at a time, marking each one
     * delivered or refused. Returns false when an operation could not be delivered.
     */
    private suspend fun reconcileOrder(orderId: Int): Boolean {
        while (true) {
            // An order that no longer exists has nothing left to deliver and counts as success.
            val order = findOrder(orderId) ?: return true
            // Items are sent in outbox order. An item that carries an error is skipped from then
            // on, so refused operations are never retried here.
            val index = order.outbox.indexOfFirst { !(it as OutboxItem).sent && it.result == null }
            if (index < 0) return true

            val item = order.outbox[index] as OutboxItem
            // Holds the number returned by the counter; on refusal it stays 0 when passed to the
            // transition.
            var number: String? = null
            val updated: OutboxItem
            try {
                val response = printJobStore.sendOperation(orderId, item.operation)
                number = response.displayNumber
                updated = OutboxItem.withState(item, null, 5)
            } catch (e: TillOrderConflictException) {
                val serverState = e.state
                RemoteLogger.logLine(
                    "quickresto",
                    "till order $orderId: ${item.operation.event} refused, server at $serverState",
                )
                updateOrderInStore(
                    order,
                    replaceOutboxItem(item, OutboxItem.withState(item, "conflict:$serverState", 3), number),
                )
                // The transition stored an error on this item, so the next loop pass picks the
                // following undelivered item.
                continue
            } catch (e: TillOrderRejectedException) {
                RemoteLogger.logLine(
                    "quickresto",
                    "till order $orderId: ${item.operation.event} refused, ${e.message}",
                )
                updateOrderInStore(order, replaceOutboxItem(item, OutboxItem.withState(item, e.code ?: "HTTP ${e.status}", 3), number))
                continue
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that coroutine cancellation is not mistaken for a
                // delivery failure.
                throw e
            } catch (e: Throwable) {
                RemoteLogger.logLine(
                    "quickresto",
                    "till order $orderId: ${item.operation.event} not delivered, ${e.message}",
                )
                // A transport failure stops the pass and leaves the item undelivered and
                // error-free, so a later pass sends it again.
                return false
            }
            updateOrderInStore(order, replaceOutboxItem(item, updated, number))
        }
    }

    /** Runs [checkAndLock] and drops any failure other than cancellation. */
    private suspend fun runCheckSafely(orderId: Int) {
        try {
            checkAndLock(orderId)
        } catch (t: Throwable) {
            // Any other failure is dropped; the outbox keeps whatever state reconcileOrder
            // reached.
            if (t is CancellationException) throw t
        }
    }

    /**
     * Recovers from a lost answer to opening the order: reads back the orders on the till and
     * adopts the one tagged with this order, else the single untagged unpaid candidate. With no
     * candidate the order is opened again; with several the ambiguity is recorded.
     */
    @Throws(HttpException::class)
    private suspend fun reconcileLostAnswer(order: QuickRestoTillRun): QuickRestoTillRun {
        val orders = client.getOrders(order.host)
        val tag = "calrorel:${order.plan.deliveryId}"
        // The lookahead stops a longer id from matching. For external id 12, the tag matches at
        // the end of "…:12" or in "…:12 x", but not in "…:123" or "…:12-a".
        val tagPattern = Pattern.compile("${java.util.regex.Pattern.quote(tag)}(?![0-9A-Za-z_-])")
        val tagged =
            orders.firstOrNull { candidate ->
                candidate.tags.any { s -> s != null && tagPattern.matcher(s).find() }
            }
        if (tagged != null) {
            return openOrder(order, tagged)
        }
        // Orders already listed in terminalStartSent are never adopted again.
        val excluded = order.ordersBeforeOpen?.toSet() ?: setOf()
        // A candidate must be on this payment's terminal or on none, have nothing paid, and carry
        // only blank tags; an order with no tags passes because all is true on an empty list.
        var candidates = orders.filter({ candidate ->
            (candidate.id !in excluded) && (candidate.terminalNumber == null || candidate.terminalNumber == order.plan.payment.terminalNumber) && ((candidate.paidSum ?: 0L) == 0L) && (candidate.tags.all { s -> s.isBlank() })
        })
        if (candidates.size == 1) {
            RemoteLogger.logLine(
                "quickresto",
                "till order ${order.orderId}: lost open answer, adopting ${candidates[0].id}",
            )
            return openOrder(order, candidates[0])
        } else if ((candidates.isEmpty()) && (order.ordersBeforeOpen !== null)) {
            RemoteLogger.logLine(
                "quickresto",
                "till order ${order.orderId}: lost open answer, nothing opened; opening",
            )
            return updateOrderInStore(order) { it.copy(step = QuickRestoTillStep.ISSUED, ordersBeforeOpen = null) }
        } else {
            val message = "lost open answer; ${candidates.size} candidate orders on the till"
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: $message")
            return updateOrderInStore(order, OrderOutcomeMapper(this, message, 1))
        }
    }

    /** Logs that the till printed the fiscal receipt and records it on the order. */
    private suspend fun printFiscalReceipt(order: QuickRestoTillRun): QuickRestoTillRun {
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: fiscal receipt printed by the till")
        // Also reached straight from runSellCheck when the receipt went out before the card and
        // was not returned.
        return updateOrderInStore(order, TillOrderTransitions(this, 3))
    }

    // -------------------------------------------------------------------
    // From OrderFlow.4.kt
    // -------------------------------------------------------------------
    /*
     * Runs a quick-resto till order through its stages by passing every change to runOrderStep, which
     * applies an update function to the run and returns the stored result. Each later step builds on
     * the run returned by the one before it. runTillPlan checks the plan, handles expiry, records the
     * orders already open at the till, opens a table and hands the result to openOrder. confirmOrder
     * then records the payment result and closes the run, first confirming the receipt at the till if
     * that is still needed.
     */
    val activeRuns = LinkedHashMap<Any, Any>()
    val runResults = LinkedHashMap<Any, Any>()

    /**
     * Check the plan, note the orders already open at the till and open a new one for the run.
     * A failed step is recorded on the run before it is thrown.
     */
    suspend fun runTillPlan(order: QuickRestoTillRun): QuickRestoTillRun {
        val plan = order.plan
        val closeBy = plan.closeBy
        val payment = plan.payment
        val provider = plan.provider
        // The checks run in order, and the first one that fails becomes the reason. For example, a
        // plan with provider "x" and no lines gets "provider x".
        val reason: String? = when {
            provider != "quickresto" -> "provider $provider"
            plan.instructionVersion != 1 -> "instruction_version ${plan.instructionVersion}"
            plan.lines.isEmpty() -> "no lines"
            payment.method !in setOf("terminal_card", "cash", "cashier") -> "payment ${payment.method}"
            plan.needsFiscalReceipt() && payment.paymentTypeId == null -> "no payment_type_id"
            closeBy != "kiosk" && closeBy != "cashier" -> "close_by $closeBy"
            // Only a fiscal plan closed at the kiosk needs a device; a plan closed by the cashier
            // does not.
            plan.needsFiscalReceipt() && plan.closeBy == "kiosk" && plan.fiscal.organizationIdToDevice.isEmpty() ->
                "no fiscal device"
            else -> null
        }
        // A non-null reason marks the run FAILED and returns it without contacting the till.
        reason?.let {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: plan not runnable, $reason")
            return updateOrderInStore(order) {
                it.copy(step = QuickRestoTillStep.FAILED, reason = reason, updatedAtMillis = clock())
            }
        }
        // A deadline that cannot be parsed counts as not expired.
        val expired = runCatching {
            Instant.parse(order.plan.deadlineAt).toEpochMilliseconds() < clock()
        }.getOrDefault(false)
        // An expired plan ends as CANCELLED rather than FAILED, and the till is never called.
        if (expired) {
            return updateOrderInStore(order) {
                it.copy(step = QuickRestoTillStep.CANCELLED, updatedAtMillis = clock())
            }
        }

        // A false result throws NO_CASHIER without recording anything on the run.
        if (!client.fetchTableOrder(order.host)) {
            throw ErrorCodeException(ErrorCode.NO_CASHIER)
        }
        val inFlight = client.getOrders(order.host).map { it.id }
        // From here on, placed is the current run; later steps build on it rather than on order.
        val placed = updateOrderInStore(order) { it.copy(step = QuickRestoTillStep.OPENING, ordersBeforeOpen = inFlight) }

        val opened: FiscalReceipt = try {
            client.openTable(order.plan.tableId, order.host)
        } catch (e: HttpException) {
            // The error message is saved before the throw. A 404 or 500 maps to NO_CASHIER, and
            // any other status maps to TILL_UNREACHABLE.
            updateOrderInStore(placed) { it.copy(step = QuickRestoTillStep.ISSUED, ordersBeforeOpen = null, reason = e.message) }
            throw ErrorCodeException(
                if (e.statusCode == 404 || e.statusCode == 500) ErrorCode.NO_CASHIER
                else ErrorCode.TILL_UNREACHABLE
            )
        }
        return openOrder(placed, opened)
    }

    /** Record the opened till order and its first guest on the run, then pass the plan's comment to the till. */
    @Throws(HttpException::class)
    suspend fun openOrder(order: QuickRestoTillRun, opened: FiscalReceipt): QuickRestoTillRun {
        // If the opened order has no guest, nothing is recorded on the run.
        val guestId = opened.guestGuids.firstOrNull() ?: throw HttpException(200, "opened order has no guest")
        // The run is ISSUED with its till order and guest before the comment call, so a failing
        // addGuestComment leaves those values stored.
        val identified = updateOrderInStore(order) {
            it.copy(
                step = QuickRestoTillStep.ISSUED,
                tillOrderId = opened.id,
                guestGuid = guestId,
                updatedAtMillis = clock(),
            )
        }
        RemoteLogger.logLine("quickresto", "till order ${order.orderId} opened as ${opened.id} (${opened.name})")
        client.getGuestComments(order.host, opened.id, guestId, order.plan.comment)
        return identified
    }

    /**
     * Record the payment result on the run and, for a receipt that still needs confirming,
     * confirm it at the till once before marking the run paid.
     */
    suspend fun confirmOrder(order: QuickRestoTillRun, payed: ConfirmParams?): QuickRestoTillRun {
        val result = payed?.result
        val closed = updateOrderInStore(order) { it.copy(transactionGuid = result?.id ?: it.transactionGuid) }
        // Confirmation runs only when there is a receipt id, confirmed is explicitly false (null
        // does not count), canConfirm holds and no request was made before. A null payed skips
        // straight to closing.
        if (result?.id != null && result.completed == false && result.active && !closed.confirmSent) {
            // The flag is stored before the call, so a repeat pass will not confirm again even if
            // this call fails.
            val acted = updateOrderInStore(closed) { it.copy(confirmSent = true) }
            try {
                client.confirmTransaction(
                    order.host, order.tillOrderId!!,
                    receiptId = result.id, guestGuids = listOf(order.guestGuid!!),
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops.
                throw e
            } catch (t: Throwable) {
                // Any other failure is only logged, and the run is still closed below.
                RemoteLogger.logLine("quickresto", "till order ${order.orderId}: confirm failed, ${t.message}")
            }
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: paid (${order.plan.payment.method})")
            return updateOrderInStore(acted) {
                it.copy(step = QuickRestoTillStep.CLOSED, updatedAtMillis = clock())
            }
        }
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: paid (${order.plan.payment.method})")
        return updateOrderInStore(closed) {
            it.copy(step = QuickRestoTillStep.CLOSED, updatedAtMillis = clock())
        }
    }

    // -------------------------------------------------------------------
    // From OrderFlow.5.kt
    // -------------------------------------------------------------------
    /*
     * Takes a till order through card or cash payment. processPayment checks that the till is
     * reachable and rereads the till order. It then rejects or holds the order if the till order
     * vanished, its total drifted or an old receipt is still unread. Otherwise it either follows a
     * payment already on the till order or restores the order, sends a new transaction and turns the
     * answer into a confirmation, decline, refusal or pending order. fetchLockedOrder reads an order
     * under its per-order mutex, and payCardAfterReceipt records a waiting step before printing the
     * receipt. Each step returns the updated order, and the next step works on that value.
     */
    /** Sends the transaction and follows the payment to a result. */
    suspend fun processPayment(order: QuickRestoTillRun): QuickRestoTillRun? {
        val host = order.host
        // tillOrderId must already be set; otherwise the !! throws before any call reaches the
        // till.
        val tableOrderId = order.tillOrderId!!
        if (!client.fetchTableOrder(host)) {
            throw ErrorCodeException(ErrorCode.NO_CASHIER)
        }
        // The order may have left the till.
        val tillOrder = client.getTableOrderDetail(host, tableOrderId) ?: return rejectOrder(order, "order left the till before payment")
        val tillTotal = tillOrder.totalMinor
        val expectedTotal = order.plan.expectedTotalMinor
        // The till's total must still match the planned one.
        if (tillTotal != null && tillTotal != expectedTotal) {
            // Reached only when the till reports a total. For example, 1250 against a planned 1200
            // rejects with price_mismatch and passes on the till's own amount.
            return recordRefusal(order, "price_mismatch", "till total $tillTotal before payment", tillOrder.totalMinor)
        }
        // Holds only if a receipt was sent before the card, no return receipt was sent yet, and
        // the till still shows an unread receipt.
        if (order.receiptBeforeCardSent && !order.receiptReturnSent && isSettled(tillOrder)) {
            return holdForReceipt(order, "a receipt from the last card attempt is still on the till (${tillOrder.receiptNumber})")
        }
        // A payment already on the order is followed instead of starting a new one.
        val claimedPayments = tillOrder.transactions.filterNot { it.status == "processedWithError" || it.operation == "cancel" }
        val withCheck: QuickRestoTillRun
        // A new transaction starts only if nothing is claimed, the till order is not closed and
        // its paymentId is nonzero. In every other case the CheckOrderRef step's order is returned
        // and nothing is sent.
        if (claimedPayments.isEmpty() && tillOrder.closed != true && tillOrder.paymentId != 0L) {
            withCheck = updateOrderInStore(order) { it.copy(step = QuickRestoTillStep.PAYING, paymentAttempt = it.paymentAttempt + 1, paymentSentAtMillis = clock(), earlierTransactions = tillOrder.transactions.mapNotNull { t -> t.id }) }
            // withCheck, the order after the restore step, is the base for every later branch.
            runCheckSafely(order.orderId)
        } else {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: a payment is already on the order, following it")
            return updateOrderInStore(order) { it.copy(step = QuickRestoTillStep.PAYING, paymentSentAtMillis = it.paymentSentAtMillis ?: clock()) }
        }
        val transaction = try {
            val plan = order.plan
            client.createTransaction(host, tableOrderId, listOf(order.guestGuid!!), plan.payment.amountMinor, plan.payment.paymentTypeId!!, plan.reference)
        } catch (ex: TillUnreachableException) {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: transaction answer lost, reading the order")
            // A lost answer is not treated as a failure, so the restored order is returned
            // unchanged.
            return withCheck
        } catch (ex: HttpException) {
            val reason = ex.statusDescription
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: transaction refused, $reason")
            // The refusal's statusDescription becomes the reason passed to handleRefusedPayment.
            return handleRefusedPayment(withCheck, reason)
        }
        // Cash is confirmed right away, with the card result only if there is one.
        if (order.plan.payment.method == "cash") {
            // Cash is confirmed even if the transaction is null or its result is not a success;
            // outcome is null in that case.
            val outcome = transaction?.let { paymentResultOf(withCheck, it) } as? ConfirmParams
            return confirmOrder(withCheck, outcome)
        }
        val result = transaction?.let { paymentResultOf(withCheck, it) }
        when (result) {
            // The card machine already answered.
            is ConfirmParams -> return confirmOrder(withCheck, result)
            is Declined -> return onPaymentDeclined(withCheck, result.reason)
            else -> {
                // With no result and no transaction there is nothing to follow, so the restored
                // order stands.
                if (transaction == null) return withCheck
                val closed = closeIfCardDone(withCheck, transaction)
                // If resolvePayment returns null, the result falls back to withCheck, not to the
                // order returned by closeIfCardDone.
                return resolvePayment(closed, transaction) ?: withCheck
            }
        }
    }

    /** Reads the order behind its per-order lock; a declined order takes one more step first. */
    suspend fun fetchLockedOrder(orderId: Int): QuickRestoTillRun? {
        // The lock serializes work on one orderId. discardId runs first, and its Boolean result is
        // not used.
        return orderLock(orderId).withLock {
            discardId(orderId)
            val row = findOrder(orderId) ?: return null
            // Only a DECLINED row takes the RetryDeclined step, still inside the lock; any other
            // row is returned as stored.
            if (row.step == QuickRestoTillStep.DECLINED) updateOrderInStore(row) { it.copy(step = QuickRestoTillStep.ITEMS_ADDED, reason = null) } else row
        }
    }

    /**
     * Lets the card wait for the receipt and prints the receipt first. A refused receipt
     * takes one more step on the waiting order; a lost answer leaves the order waiting.
     */
    suspend fun payCardAfterReceipt(order: QuickRestoTillRun, message: String): QuickRestoTillRun {
        // The waiting step is recorded before the receipt is sent, so every branch below starts
        // from the waiting order.
        val waiting = updateOrderInStore(order, OrderOutcomeMapper(this, message, 6))
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: card waits for the receipt, printing it first")
        try {
            client.sendSellCheck(order.host, order.tillOrderId!!, listOf(order.guestGuid!!), order.plan.fiscal)
        } catch (ex: HttpException) {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: receipt before the card refused, ${ex.statusDescription}")
            return updateOrderInStore(waiting) { it.copy(reason = ex.statusDescription) }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown before the Throwable catch, so coroutine cancellation is
            // never swallowed as a lost answer.
            throw ex
        } catch (ex: Throwable) {
            // Any other failure is handled as a lost answer: it is only logged, and the waiting
            // order is returned.
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: receipt before the card answer lost, ${ex.message}")
        }
        return waiting
    }

    // -------------------------------------------------------------------
    // From OrderFiscalizer.kt
    // -------------------------------------------------------------------
    /**
     * Resolves uncertain till outcomes for stored orders; locks hold one Mutex per order id, and
     * mutex guards every rewrite of the mutableRuns snapshot.
     */
    // Irreversible until proven otherwise: a till order is undone automatically only when no sale receipt stands
    // and every item still open can be cancelled.
    suspend fun billIsFullyPaid(order: QuickRestoTillRun): Boolean {
        // Without a till order id, the order counts as undone only while its step is still ISSUED.
        val tillOrderId = order.tillOrderId ?: return order.step == QuickRestoTillStep.ISSUED
        try {
            // A till order that can no longer be read is treated as already gone, so the undo
            // counts as done.
            var detail = client.getTableOrderDetail(order.host, tillOrderId) ?: return true
            val items = detail.transactions
            if (detail.cancelled == true) return false
            if (isSettled(detail)) {
                RemoteLogger.logLine("quickresto", "till order ${order.orderId}: a sale receipt stands, left for staff")
                return false
            }
            // Only items that are not cancelled and still new or failed can be undone; any other
            // uncancelled item, such as one already processed, makes the method return false.
            val liveItems = items
                .filter { it.operation != "cancel" && (it.status == "new" || it.status == "processedWithError") }
            if (items.any { it !in liveItems && it.operation != "cancel" }) return false
            if (liveItems.isNotEmpty()) {
                // Falls back to the order's guest guid when the detail lists no lines.
                val lines = detail.guestGuids.ifEmpty { listOfNotNull(order.guestGuid) }
                for (item in liveItems) {
                    // An item without an id stops the undo at once, though transactions for
                    // earlier items may already have been sent.
                    val itemId = item.id ?: return false
                    client.cancelTransaction(order.host, tillOrderId, itemId, lines)
                }
                // Re-read the till order: every item must now be cancelled or failed
                detail = client.getTableOrderDetail(order.host, tillOrderId) ?: return true
                if (detail.cancelled == true ||
                    detail.transactions.any { it.operation != "cancel" && it.status != "processedWithError" }
                ) return false
            }
            if (detail.pendingTransactions.isNotEmpty()) {
                client.removeItems(order.host, tillOrderId, detail.pendingTransactions)
            }
            client.closeTable(order.host, tillOrderId)
            // Success is judged only by the till order no longer being readable after closeTable.
            return client.getTableOrderDetail(order.host, tillOrderId) == null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine("quickresto", "till order ${order.orderId}: undo failed, ${e.message}")
            return false
        }
    }

    // Logs an UNKNOWN outcome and applies the matching transition to the stored order.
    suspend fun markUnknownOutcome(d: QuickRestoTillRun, reason: String): QuickRestoTillRun {
        RemoteLogger.logLine("quickresto", "till order ${d.orderId}: UNKNOWN, $reason")
        return updateOrderInStore(d, OrderOutcomeMapper(this, reason, 3))
    }

    /**
     * Applies the transform to the latest stored copy, or to the passed order when none matches,
     * and stamps updatedAtMillis; an order missing from the list is returned but not added by the
     * save.
     */
    suspend fun updateOrderInStore(update: QuickRestoTillRun, transform: (QuickRestoTillRun) -> QuickRestoTillRun): QuickRestoTillRun {
        return mutex.withLock {
            val current = mutableRuns.value
            val updated = transform(current.find { it.orderId == update.orderId } ?: update)
                .copy(updatedAtMillis = clock())
            saveOrders(mutableRuns.value.map { if (it.orderId == update.orderId) updated else it })
            updated
        }
    }

    suspend fun resolveOrderOutcome(orderId: Int, reason: String): QuickRestoTillRun? {
        // The per-order lock is taken before mutex, which updateOrderInStore takes inside it.
        return orderLock(orderId).withLock {
            val link = findOrder(orderId) ?: return@withLock null
            // Orders already classed, final or FISCAL_FAILED are returned unchanged without
            // contacting the till.
            if (link.step.statusClass || link.step.finalStatus || link.step == QuickRestoTillStep.FISCAL_FAILED) return@withLock link
            val released = billIsFullyPaid(link)
            val Ln = updateOrderInStore(link, OrderOutcomeMapper(this, reason, if (released) 5 else 3))
            checkAndLock(orderId)
            // Re-reads the order after checkAndLock and falls back to the updated copy if it is
            // gone.
            findOrder(orderId) ?: Ln
        }
    }

    // -------------------------------------------------------------------
    // From OrderFiscalizer.2.kt
    // -------------------------------------------------------------------
    /*
     * Drives a till order through fiscalization. runOrder takes a per-order lock and keeps calling
     * advanceOrder until the order stops changing, reaches a final state, or is declined or fails.
     * addToTill sends the order's remaining lines one at a time, recording an edit before and after
     * each request so an interrupted round can resume. It then closes the till order, checks the
     * till's total and item count against the journal, and records the total and settlement. Run
     * failures become a ErrorCode or a log entry, and the lock is always released.
     */
    private val openRuns = LinkedHashMap<Any, Any>()


    /** Sends the order's remaining lines to the till, then checks the till's total and item count. */
    suspend fun addToTill(order: QuickRestoTillRun): QuickRestoTillRun? {
        var current = order
        // Both ids must already be set before addToTill is called; a null here throws.
        val tillOrderId = order.tillOrderId!!
        val operatorId = order.guestGuid!!
        var lastState: TillOrderState? = null
        if (order.lineInFlight) {
            // A previous round may have stopped between sending a line and recording it:
            // the till's item count tells whether the current line already arrived.
            val state = client.fetchOrder(order.host, tillOrderId)
                ?: return rejectOrder(order, "order left the till while adding")
            val quantity = state.itemQuantity
            val index = order.landedLines
            val before = TillMath.quantityUpTo(order.plan, index)
            val after = TillMath.quantityUpTo(order.plan, index + 1)
            // If the till's count includes the current line, edit 11 records that it arrived. If
            // the count matches the lines before it, edit 12 applies. Any other count means the
            // till order changed elsewhere, so the order fails.
            if (TillMath.sameQuantity(quantity, after)) {
                current = updateOrderInStore(order) { it.copy(landedLines = it.landedLines + 1, lineInFlight = false) }
            } else if (TillMath.sameQuantity(quantity, before)) {
                current = updateOrderInStore(order) { it.copy(lineInFlight = false) }
            } else {
                return recordRefusal(
                    order,
                    "till_order_changed",
                    "the till holds $quantity items, expected $before or $after",
                    null,
                )
            }
        }
        while (current.landedLines < current.plan.lines.size) {
            val line = current.plan.lines[current.landedLines] as TillOrderLine
            // Edit 13 is stored before the request and edit 15 after it, which is why a resumed
            // round must compare item counts.
            val adding = updateOrderInStore(current) { it.copy(step = QuickRestoTillStep.ADDING, lineInFlight = true) }
            try {
                lastState = client.addItem(adding.host, tillOrderId, TillMath.addRequest(line, operatorId))
            } catch (e: HttpException) {
                // Only HTTP 400 becomes an order failure; any other status propagates to the
                // caller.
                if (e.statusCode != 400) throw e
                updateOrderInStore(adding) { it.copy(lineInFlight = false) }
                // The order is re-read after edit 14, so the failure is built on the stored copy
                // rather than on adding.
                val latest = findOrder(adding.orderId)!!
                return recordRefusal(
                    latest,
                    "add_item",
                    "line ${line.lineId} (product ${line.productId}): ${e.statusDescription}",
                    null,
                )
            }
            current = updateOrderInStore(adding) { it.copy(landedLines = it.landedLines + 1, lineInFlight = false) }
        }
        val closed = client.completeOrder(current.host, tillOrderId, operatorId, current.plan.comment)
        // The close answer replaces the last add answer as the fallback total only when it carries
        // a total.
        if (closed.total != null) {
            lastState = closed
        }
        val state = client.fetchOrder(current.host, tillOrderId)
            ?: return rejectOrder(current, "order left the till before payment")
        val quantity = state.itemQuantity
        // The freshly fetched total wins, then the last answered total; if neither exists, the
        // order fails.
        val total = state.total ?: lastState?.total
            ?: return recordRefusal(current, "total_unreadable", "the till answered no total", null)
        val content = current.plan
        val expected = content.expectedTotalMinor
        // The comparison is exact, and on a mismatch the till's total is kept with the failure.
        if (total != expected) {
            return recordRefusal(current, "price_mismatch", "till total $total, expected $expected", total)
        }
        if (!TillMath.sameQuantity(quantity, TillMath.quantityUpTo(content, content.lines.size))) {
            return recordRefusal(current, "till_order_changed", "the till holds $quantity items", null)
        }
        val paid = updateOrderInStore(current) { it.copy(step = QuickRestoTillStep.ITEMS_ADDED, tillTotalMinor = total) }
        // An already settled content returns without a SettleEdit.
        if (paid.plan.isTerminalOrCashPayment()) {
            return paid
        }
        return updateOrderInStore(paid, TillOrderTransitions(this, 0))
    }

    /** Steps the order under its own lock until it stops changing or reaches an end state. */
    suspend fun runOrder(orderId: Int): QuickRestoTillProgress {
        // This value survives unreachable-till and unusable-answer errors. A clean run sets it to
        // null, and an OrderRunException supplies its own.
        var outcome: ErrorCode? = ErrorCode.TILL_UNREACHABLE
        val lock = orderLock(orderId)
        lock.lock()
        try {
            try {
                var order = findOrder(orderId) ?: error("till order $orderId is not in the journal")
                while (true) {
                    val next = advanceOrder(order) ?: break
                    val status = next.step
                    // Looping continues only when advanceOrder changed something and the new
                    // status is still live. The order is then reloaded from the journal instead of
                    // using next.
                    if ((status != order.step || next != order) && !status.isFinal() &&
                        status != QuickRestoTillStep.DECLINED && status != QuickRestoTillStep.FISCAL_FAILED
                    ) {
                        order = findOrder(orderId) ?: error("till order $orderId is not in the journal")
                        continue
                    }
                    break
                }
                outcome = null
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the Throwable catch can swallow it. finishRun is
                // skipped, but the finally block still unlocks.
                throw e
            } catch (e: ErrorCodeException) {
                outcome = e.reason
            } catch (e: TillUnreachableException) {
                RemoteLogger.logLine("quickresto", "till order $orderId: till unreachable, ${e.message}")
            } catch (e: Throwable) {
                RemoteLogger.logLine(
                    "quickresto",
                    "till order $orderId: till answer unusable, ${e::class.simpleName}: ${e.message}",
                )
            }
            finishRun(orderId)
            // The result re-reads the journal, so the order must still be stored after finishRun.
            return QuickRestoTillProgress(findOrder(orderId)!!, outcome)
        } finally {
            lock.unlock()
        }
    }

    // -------------------------------------------------------------------
    // From OrderFiscalizer.3.kt
    // -------------------------------------------------------------------
    /*
     * Drives a till order's card payment to a final outcome by polling the till client and choosing
     * confirm, decline, cancel or abort from each reading. settleOrder is the main loop: it reads the
     * order detail, lets classifyPayment decide whether the payment is final, and otherwise tries a
     * cancel, then closeIfCardDone, then resolvePayment before waiting and polling again.
     * cancelCardPayment, awaitSellCheck and handleRefusedPayment each read the till order again and
     * map its state to an outcome in the same way. Coroutines share per-order mutexes from orderLock,
     * the mutableRuns and pendingCancels sets, and the orderCache of logged states.
     */
    /**
     * Polls the till order until the card payment is final.
     */
    suspend fun settleOrder(order: QuickRestoTillRun): QuickRestoTillRun? {
        // Using paymentSentAtMillis when it is present keeps the 180 s window tied to when the
        // payment was sent, not to when this call started.
        val startedMillis = order.paymentSentAtMillis ?: clock()
        var current = order
        while (true) {
            val detail = client.getTableOrderDetail(current.host, current.tillOrderId!!)
            // A null detail means the order is no longer on the till.
            if (detail == null) {
                // Gone from the till after the card was started: treated as closed by the till.
                if (current.receiptBeforeCardSent && current.terminalStartSent && !current.receiptReturnSent) {
                    RemoteLogger.logLine("quickresto", "till order ${current.orderId}: the till closed the order after the card")
                    discardId(current.orderId)
                    return confirmOrder(current, null)
                }
                return rejectOrder(current, "order left the till while paying")
            }
            when (val payment = paymentResultOf(current, detail)) {
                is ConfirmParams -> {
                    discardId(current.orderId)
                    return confirmOrder(current, payment)
                }
                is Declined -> {
                    discardId(current.orderId)
                    return onPaymentDeclined(current, payment.reason)
                }
                // These cases are not final, so control falls through to the cancel, close and
                // resolve steps below.
                else -> Unit
            }
            // discardId's result decides whether a cancel is tried; a null result from
            // cancelCardPayment means polling goes on.
            if (discardId(current.orderId)) {
                cancelCardPayment(current, detail)?.let { return it }
            }
            val settlingOrder = closeIfCardDone(current, detail)
            if (!settlingOrder.terminalStartSent) {
                if (settlingOrder.receiptBeforeCardSent) {
                    val state = detail.status
                    val id = settlingOrder.orderId
                    // Logs only the first state seen for an order or a change of state, so a
                    // steady "processing" is written once.
                    if (!orderCache.containsKey(id) || orderCache[id] != state) {
                        orderCache[id] = state
                        val sentAt = settlingOrder.sellCheckSentAtMillis
                        // For example, with sellCheck sent at 1000 and now at 1750 this gives "
                        // 750 ms after sellCheck"; it is empty when no send time is stored.
                        val sellMillis = sentAt?.let { " " + (clock() - it) + " ms after sellCheck" }.orEmpty()
                        RemoteLogger.logLine("quickresto", "till order $id: receipt state on the till: $state$sellMillis")
                    }
                }

                // Any step other than PAYING ends the poll with that order.
                val afterReceipt = resolvePayment(settlingOrder, detail).also {
                    if (it.step != QuickRestoTillStep.PAYING) return it
                }
                // The check is by reference: a new QuickRestoTillRun instance means something changed, so the
                // loop re-reads the till at once with no delay.
                if (afterReceipt !== settlingOrder) {
                    current = afterReceipt
                    continue
                }
            }

            // For example, starting at 0, at 180000 ms the order is aborted with "payment not
            // final after 180 s".
            if (clock() - startedMillis >= 180_000L) {
                return rejectOrder(settlingOrder, "payment not final after ${180_000L / 1000} s")
            }
            // Poll faster while the receipt is sent but the terminal has not started.
            val openBeforeTerminal = settlingOrder.receiptBeforeCardSent && !settlingOrder.terminalStartSent && !settlingOrder.receiptReturnSent
            delay(if (openBeforeTerminal) 500L else 2000L)
            // Carries on with the order that closeIfCardDone returned, so the next pass starts
            // from it.
            current = settlingOrder
        }
    }

    /**
     * Logs [reason] for the till order and finishes the order with it.
     */
    suspend fun rejectOrder(order: QuickRestoTillRun, reason: String): QuickRestoTillRun {
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: $reason")
        // Type 5 is the outcome used for rejections; awaitSellCheck uses 0.
        return updateOrderInStore(order, OrderOutcomeMapper(this, reason, 5))
    }

    /**
     * Cancels the card payment that is still pending on the till order, then reads the order back.
     */
    suspend fun cancelCardPayment(order: QuickRestoTillRun, payment: FiscalReceipt): QuickRestoTillRun? {
        val items = remainingItems(order, payment)
        val id = order.orderId
        val item: PaymentItem? = items.firstOrNull()
        // A cancel is sent only when the receipt is not voided and the card item is missing or
        // still "new"; any other item status means the terminal is already running.
        val sending = if (payment.cancelled != true && (item == null || item.status == "new")) {
            if (order.receiptBeforeCardSent && !order.receiptReturnSent) {
                // The till is still processing the order, nothing is sent now.
                if (payment.status == "processing") {
                    pendingCancels.update { it + id }
                    return null
                }
                cancelOnTerminal(order)
            } else {
                // When the receipt was not sent before the card, or was already returned, the
                // terminal is not told to cancel and the order is kept as it is.
                order
            }
        } else {
            RemoteLogger.logLine(
                "quickresto",
                "till order $id: cancel not sent, the terminal is running (${item?.status})"
            )
            return null
        }
        // A failed cancel is only logged.
        item?.id?.let {
            // CancellationException is rethrown so that cancelling the coroutine still works
            // through runCatching.
            runCatching {
                client.cancelTransaction(sending.host, order.tillOrderId!!, it, listOf(order.guestGuid!!))
            }.onFailure { failure ->
                if (failure is CancellationException) throw failure
                RemoteLogger.logLine("quickresto", "till order ${order.orderId}: card cancel failed, ${failure.message}")
            }
        }

        // Reads the order again so the result reflects the till after the cancel.
        val afterCancel = client.getTableOrderDetail(sending.host, order.tillOrderId!!)
            ?: return rejectOrder(sending, "order left the till while cancelling the payment")
        when (val outcome = paymentResultOf(order, afterCancel)) {
            is ConfirmParams -> {
                return confirmOrder(sending, outcome)
            }
            is Declined -> return onPaymentDeclined(sending, "guest_cancelled")
            // Both decline kinds count as a guest cancel here, whatever reason classifyPayment
            // gave.
            PaymentDeclined -> return onPaymentDeclined(sending, "guest_cancelled")
            else -> Unit
        }

        val still = remainingItems(order, afterCancel).firstOrNull()
        // A card item still "new", or a voided receipt, means the cancel has not taken effect;
        // null hands control back to the poll loop.
        if (still?.status == "new" || afterCancel.cancelled == true) {
            RemoteLogger.logLine(
                "quickresto",
                "till order ${order.orderId}: card still live after cancel (${still?.status})"
            )
            return null
        }
        return onPaymentDeclined(sending, "guest_cancelled")
    }

    /**
     * Waits while the till order is still processing after sellCheck, then prints the fiscal receipt.
     */
    suspend fun awaitSellCheck(order: QuickRestoTillRun): QuickRestoTillRun? {
        // The 120 s processing window counts from sellCheckSentAtMillis when it is set.
        val startedMillis = order.sellCheckSentAtMillis ?: clock()

        var detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
        while (true) {
            if (detail == null) return printFiscalReceipt(order)
            val status = detail.status
            // A missing, closed or "processed" order goes straight to printing the receipt.
            if (detail.closed == true || status == "processed") return printFiscalReceipt(order)
            // Keeps polling for up to two minutes while the till is processing the order.
            if (status == "processing" && clock() - startedMillis < 120_000L) {
                delay(2000L)
                detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
            } else {
                return updateOrderInStore(order, OrderOutcomeMapper(this, order.reason ?: "the order is still open after sellCheck", 0))
            }
        }
    }

    /**
     * Reads the till once after a refused payment and maps its state; a pending payment keeps the
     * order as it is.
     */
    suspend fun handleRefusedPayment(order: QuickRestoTillRun, reason: String): QuickRestoTillRun {
        val detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
            ?: return rejectOrder(order, "order left the till after a refused payment")
        return when (val outcome = paymentResultOf(order, detail)) {
            is ConfirmParams -> confirmOrder(order, outcome)
            is Declined -> onPaymentDeclined(order, outcome.reason)
            PaymentPending -> order
            // A null or positive remainingMillis gives a decline with the caller's reason. For
            // example, null makes `null != false` true, so the order is declined, while 0 keeps
            // the order.
            else -> if (detail.remainingMillis?.let { it > 0 } != false) {
                onPaymentDeclined(order, reason)
            } else {
                order
            }
        }
    }

    /**
     * getOrPut runs under the global mutex, so the first caller creates the lock for an id and
     * later callers reuse it.
     */
    suspend fun orderLock(orderId: Int): Mutex = mutex.withLock { locks.getOrPut(orderId) { Mutex() } }

    /**
     * Keeps the till order as it is while its card payment is new and still open; otherwise finishes it.
     */
    suspend fun closeIfCardDone(order: QuickRestoTillRun, payment: FiscalReceipt): QuickRestoTillRun {
        // Once the card has been asked for, the order is never closed here.
        if (order.cardAsked) return order
        val items = remainingItems(order, payment)
        val item: PaymentItem? = items.firstOrNull()
        // The order counts as settled when the first payment item is not a card, is no longer
        // "new", is not reusable, or is finalized; with no item it is not settled and the order is
        // kept.
        val cardSettled = item != null && (item.type != "card" || item.status != "new" || !item.active || item.completed == true)
        return if (cardSettled) updateOrderInStore(order) { it.copy(cardAsked = true) } else order
    }

    // -------------------------------------------------------------------
    // The steps no slice defines
    // -------------------------------------------------------------------
    /** The next step of a run: an ISSUED run with its till order adds its lines; any other runs its phase. */
    suspend fun advanceOrder(order: QuickRestoTillRun): QuickRestoTillRun? =
        if (order.step == QuickRestoTillStep.ISSUED && order.tillOrderId != null) completeItems(order) else processByPhase(order)

    /** Sends the run's lines to its till order and checks what the till holds. */
    suspend fun completeItems(order: QuickRestoTillRun): QuickRestoTillRun? = addToTill(order)

    /** The stored copy of the run, or the run itself once it is no longer stored. */
    fun reloadOrder(order: QuickRestoTillRun): QuickRestoTillRun = findOrder(order.orderId) ?: order

    /** After a run: its outbox goes to the server and the owner hears of the order. */
    suspend fun finishRun(orderId: Int) {
        runCheckSafely(orderId)
        onOrderChanged(findOrder(orderId))
    }

    /** Stops the job that drives this order's payment. */
    fun stopPaymentJob(orderId: Int) {
        pendingOrders.remove(orderId)?.cancel()
    }

    /** The event that asks the server to take the order to the counter. */
    fun ensureSwitchIntent(event: String, order: QuickRestoTillRun): StatusEntry = buildStatusEntry(event, order)

    /** Before the card is cancelled, a sale receipt the till has already printed is returned. */
    suspend fun cancelOnTerminal(order: QuickRestoTillRun): QuickRestoTillRun = waitForCardPayment(order)

    /** Leaves the order as it is until the till lets go of the old receipt. */
    fun holdForReceipt(order: QuickRestoTillRun, message: String): QuickRestoTillRun {
        RemoteLogger.logLine("quickresto", "till order ${order.orderId}: held, $message")
        return order
    }

    /** The till order still takes a payment. */
    fun isPaymentReady(receipt: FiscalReceipt): Boolean = receipt.closed != true && receipt.cancelled != true

    /** Puts [updated] in [item]'s place in the outbox, with the number the server gave the order. */
    fun replaceOutboxItem(item: OutboxItem, updated: OutboxItem, number: String?): (QuickRestoTillRun) -> QuickRestoTillRun = {
        it.copy(
            outbox = it.outbox.map { o -> if ((o as OutboxItem).operation.clientGuid == item.operation.clientGuid) updated else o },
            displayNumber = number ?: it.displayNumber,
        )
    }

    companion object {
        val activeStatuses = setOf(
            QuickRestoTillStep.ISSUED, QuickRestoTillStep.ADDING, QuickRestoTillStep.ITEMS_ADDED, QuickRestoTillStep.DECLINED
        )

        /** The run with the event appended to its outbox. */
        @JvmStatic
        fun withEffects(run: QuickRestoTillRun, entry: StatusEntry): QuickRestoTillRun = run.withOutboxItem(entry)

        /** The event about [order], built by [owner]; [mask] is the decompiled default call's and is not read. */
        @JvmStatic
        fun effectFor(
            owner: OrderFlow, event: String, order: QuickRestoTillRun, reason: String?, message: String?, amount: Long?,
            sellCheckFound: Boolean?, detail: String?, mask: Int,
        ): StatusEntry = owner.buildStatusEntry(event, order, reason, message, amount, sellCheckFound, detail)

        /** Whether the till still holds the sale receipt of the check. */
        fun isSettled(receipt: FiscalReceipt): Boolean {
            // "processed" and "processingReturn" count as held whatever the transactions say.
            val status = receipt.status
            when (status) {
                "processed", "processingReturn" -> return true
            }
            val transactions = receipt.transactions
            if (transactions.isEmpty()) return false
            // With status "processing", a return transaction means held and no return transaction
            // means not held; any other status means not held.
            return if (transactions.any { it.isReturn }) receipt.status == "processing" else false
        }

        /** What the card payment of this order came to, judged from the check's transactions. */
        fun paymentResultOf(order: QuickRestoTillRun, receipt: FiscalReceipt): PaymentResult {
            val remaining: ArrayList<PaymentItem> = remainingItems(order, receipt)
            val status = receipt.status
            val payment = remaining.firstOrNull()
            if (payment?.status == "processed") {
                return ConfirmParams(payment)
            } else if (payment?.status == "processedWithError") {
                return Declined(payment?.errorMessage ?: "declined")
            } else if (payment?.status != "new") {
                if (payment?.status != "processing") {
                    if (payment != null) {
                        if (payment.status == null) {
                            if (payment.type != "card" && payment.succeeded != false) {
                                return ConfirmParams(payment)
                            }
                        }
                    }
                    // Nothing left to pay and at least the plan's total paid.
                    val remainingSum: Long? = receipt.remainingSum
                    if (remainingSum != null) {
                        // A null paidSum counts as 0. Example: remainingSum 0, paidSum 500 and a
                        // plan total of 500 confirm, even with no payment item.
                        if (remainingSum == 0L && (receipt.paidSum ?: 0L) >= order.plan.expectedTotalMinor) {
                            return ConfirmParams(payment)
                        }
                    }
                    // This check counts only when no receipt went out before the card.
                    if (!order.receiptBeforeCardSent && (status == "paid" || status == "processed")) {
                        return ConfirmParams(payment)
                    }
                    // A null awaitingPayment counts as not awaiting. With no item as well, the
                    // payment is declined; otherwise it stays pending.
                    if (receipt.awaitingPayment != true && payment == null) {
                        return PaymentDeclined
                    }
                }
            }
            return PaymentPending
        }

        fun QuickRestoTillRun.withOutboxItem(entity: StatusEntry): QuickRestoTillRun {
            // The item goes to the end of outbox; copy leaves the receiver unchanged.
            return copy(outbox = outbox + OutboxItem(6, entity))
        }

        /** The first key of the plan's departments that is a number, or 1 if there is none. */
        fun firstNumericKey(order: QuickRestoTillRun): Int {
            // Keys are tried in the map's own iteration order. For example, keys "bar", "3", "5"
            // give 3.
            for (key in order.plan.fiscal.organizationIdToDevice.keys) {
                key as String
                val number = key.toIntOrNull()
                if (number != null) {
                    return number
                }
            }
            return 1
        }

        /** The check's transactions, without earlier, cancelled and other checks' ones. */
        fun remainingItems(order: QuickRestoTillRun, receipt: FiscalReceipt): ArrayList<PaymentItem> {
            val checkNumber: Int? = order.plan.payment.checkNumber
            val result: ArrayList<PaymentItem> = ArrayList<PaymentItem>()
            for (item: PaymentItem in receipt.transactions) {
                // Transactions already recorded as earlier ones are skipped, but only when they
                // have an id.
                if (item.id != null && item.id in order.earlierTransactions) continue
                if (item.operation == "cancel") continue
                // The check number filter applies only when both the plan and the item have one.
                // An item with no number is kept.
                if (checkNumber != null && item.checkNumber != null && item.checkNumber != checkNumber) continue
                result.add(item)
            }
            return result
        }
    }
}
