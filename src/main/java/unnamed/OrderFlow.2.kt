/*
 * Keeps the till orders of a table-ordering flow in one published snapshot and advances them step
 * by step: issueOrder adds an order under a global mutex, processByPhase sends each order to the
 * handler for its phase, and resolvePayment decides whether a card payment starts on the terminal,
 * waits or is cancelled. switchToCounter moves a terminal-card order to the counter service under
 * a per-order lock, and discardId drops ids from the pending-cancel set. Calls to the till rethrow
 * CancellationException so that coroutine cancellation still works, while other failures are
 * logged and the order is returned as it stands.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OrderFlow(
    val orderStore: PreferenceStore,
    val client: TableOrderClient,
    val counterService: Client,
    val clock: () -> Long,
    val cardFlow: () -> String,
    val cashierLimit: () -> String,
    val scheduler: JsonCodec,
) {
    /**
     * Serializes issueOrder, so the idempotency lookup and the publish of the new list cannot
     * interleave between two callers.
     */
    val mutex = Mutex()
    val pendingOrders = LinkedHashMap<Int, Job>()
    /**
     * Published list of all known orders, read by issueOrder for idempotency and trimming.
     */
    val _snapshotOrders = MutableStateFlow<List<QuickRestoTillRun>>(emptyList())
    /**
     * Ids awaiting cancellation; changed only through atomic update so that concurrent callers do
     * not lose each other's changes.
     */
    val pendingCancels = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Per-order mutexes, reached through orderLock, so that actions on one order never wait on
     * actions for another.
     */
    val orderLocks = LinkedHashMap<Int, Mutex>()

    /**
     * The kitchenSent flag is stored before the till call. A failed send is therefore only logged,
     * and a second call returns at once instead of sending again.
     */
    suspend fun sendToKitchen(order: QuickRestoTillRun): QuickRestoTillRun {
        if (order.kitchenSent) return order
        val updated = updateOrder(order) { it.copy(kitchenSent = true) }
        try {
            client.sendToKitchen(order.host, order.tillOrderId!!, listOf(order.guestGuid!!))
            AppLog.logLine("quickresto", "till order ${order.orderId}: sent to the kitchen")
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so that it is not logged as a
            // refused send.
            throw e
        } catch (e: Throwable) {
            AppLog.logLine("quickresto", "till order ${order.orderId}: sendToKitchen not taken, ${e.message}")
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
            _snapshotOrders.value.firstOrNull { it.orderId == orderId }?.let { return it }

            val now = clock()
            val order = QuickRestoTillRun(
                orderId, orderNumber, plan, host, now, QuickRestoTillPhase.ISSUED,
                null, null, null, null, 0, false, null, 0, null, emptyList(), null,
                false, false, false, false, false, false, 0, null, null, emptyList(), now,
            )

            // Keep at most the last 20 active orders
            val active = _snapshotOrders.value
                .filter { it.phase.isActive && !it.hasPendingOutbox }.takeLast(20)
            // Closed orders and orders with a pending outbox are all kept; only plain active ones
            // are trimmed. With 25 of them, the 5 oldest are dropped and the new order goes last.
            val closed = _snapshotOrders.value
                .filter { !it.phase.isActive || it.hasPendingOutbox }
            publishOrders(active + closed + order)
            AppLog.logLine(
                "quickresto",
                "till order ${order.orderId} (\u2116$orderNumber) issued, ${plan.lines.size} lines, ${plan.payment.received}",
            )
            return order
        }
    }

    // -----------------------------------------------------------------------
    // Process by phase
    // -----------------------------------------------------------------------

    suspend fun processByPhase(order: QuickRestoTillRun): QuickRestoTillRun? =
        when (order.phase.ordinal) {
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

    suspend fun resolvePayment(order: QuickRestoTillRun, sellCheck: SellCheck): QuickRestoTillRun {
        val terminalStartSent = order.terminalStartSent
        val sellCheckSentAt = order.sellCheckSentAt
        val reason = order.reason
        // Once the terminal start has been sent, later polls leave the order untouched.
        if (terminalStartSent) return order

        val state = sellCheck.state
        // Only the first payment counts, and only while it is a new, active, not completed card payment
        val selected = collectPayments(order, sellCheck).firstOrNull()
            ?.takeIf { card -> card.type == "card" && card.status == "new" && card.active && card.completed != true }
            ?: return order
        val guid = selected.guid ?: return order

        // Before the receipt is requested, the card payment goes through the receipt-first path
        // instead.
        if (!order.sellCheckSent) return payCardAfterReceipt(order, guid)

        if (order.sellCheckRefused) {
            // A refused sellCheck is cancelled when the payment is no longer ready or the order
            // has not changed for 2 minutes.
            if (!isPaymentReady(sellCheck) || clock() - order.updatedAt >= 120_000L) {
                return cancelOrder(order, guid, reason ?: "guest_cancelled")
            }
            return order
        }

        if (state == "processed") {
            // Marks the terminal as started before confirming, so a lost answer does not lead to a
            // second confirm on the next poll.
            val acked = updateOrder(order) { it.copy(terminalStartSent = true, terminalGuid = guid) }
            val printMs = order.sellCheckSentAt?.let { clock() - it }
            AppLog.logLine(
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
                AppLog.logLine("quickresto", "till order ${order.orderId}: terminal start refused, ${e.statusDescription}")
                // Reads the order detail again to see whether the same payment is still new and
                // unpaid; only then is it cancelled, otherwise the refusal is handled as is.
                val detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
                val payment = if (detail != null) collectPayments(acked, detail).firstOrNull() else null
                // The terminal never picked up the payment: cancel it on the till
                return if (detail != null && payment != null && payment.guid == guid &&
                    payment.status == "new" && detail.paid != true
                ) {
                    cancelOrder(acked, guid, "terminal start refused: ${e.statusDescription}".take(500))
                } else {
                    handleRefusedPayment(acked, e.statusDescription)
                }
            } catch (e: Throwable) {
                AppLog.logLine(
                    "quickresto",
                    "till order ${order.orderId}: terminal start answer lost, ${e.message}",
                )
                return acked
            }
        }

        // A null sellCheckSentAt gives zero elapsed time, so only a reason can cancel. Example:
        // sent at 1000, now 11000, state "new", so 10000 ms have passed and the order is
        // cancelled.
        if (state != "processing" &&
            (reason != null || clock() - (sellCheckSentAt ?: clock()) >= 10_000L)
        ) {
            return cancelOrder(order, guid, reason ?: "no receipt after sellCheck ($state)")
        }
        // Even in the "processing" state, 120 s after sellCheck the order is given up.
        if (clock() - (sellCheckSentAt ?: clock()) >= 120_000L) {
            return cancelOrder(order, guid, "receipt still printing after 120 s")
        }
        return order
    }

    // -----------------------------------------------------------------------
    // Switch to counter
    // -----------------------------------------------------------------------

    suspend fun switchToCounter(orderId: Int): Boolean {
        return orderLock(orderId).withLock {
            val order = findOrder(orderId)
            if (order == null || order.phase !in ACTIVE_PHASES ||
                order.plan.payment.received != "terminal_card"
            ) {
                return false
            }

            // The payment job is stopped before the counter takes over, so the two do not both
            // drive the payment.
            stopPaymentJob(orderId)
            val intent = ensureSwitchIntent("switch_to_counter", order)
            val result = try {
                counterService.switchTo(orderId, intent)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLog.logLine("quickresto", "till order $orderId: switch to counter refused, ${e.message}")
                // On refusal the order is left unchanged and the caller gets false.
                return false
            }

            updateOrder(order) { it.copy(counterIntent = intent, counterSwitch = result) }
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

    companion object {
        /**
         * The only phases in which switchToCounter accepts an order.
         */
        val ACTIVE_PHASES: Set<QuickRestoTillPhase> = setOf(
            QuickRestoTillPhase.ISSUED,
            QuickRestoTillPhase.ADDING,
            QuickRestoTillPhase.ITEMS_ADDED,
            QuickRestoTillPhase.DECLINED,
        )
    }
}
