/*
 * Drives a till order through its payment steps: sending the sell check, recording a declined
 * payment, delivering the order's outbox of operations and recovering when the answer to opening
 * the order is lost. Each step works on a QuickRestoTillRun and moves it forward only through
 * runTransition, then looks up the current copy with findOrder or reloadOrder. Outbox delivery
 * runs under one shared Mutex, so only one delivery pass runs at a time. Failures are written to
 * RemoteLogger, and most of them become a recorded transition rather than an exception.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// This file holds part of the OrderFlow class: the steps that send a sell check, record a
// declined payment, deliver the order outbox under the lock, recover a lost open answer and
// record the fiscal receipt printed by the till.
// Members used here and declared in other parts:
//   suspend fun reloadOrder(order: QuickRestoTillRun): Any
//   fun findOrder(orderId: Int): QuickRestoTillRun?
//   suspend fun sendToKitchen(order: QuickRestoTillRun): Any
//   suspend fun awaitSellCheck(order: QuickRestoTillRun): Any
//   suspend fun runTransition(order: QuickRestoTillRun, transition: OrderTransition): Any
//   suspend fun openOrder(order: QuickRestoTillRun, payment: Payment2): Any
class OrderFlow(
    private val settings: TillSettings,
    private val client: TableOrderClient,
    private val counterService: Client,
    private val clock: Function1<Any?, Any?>,
    private val cashierLimit: Function1<Any?, Any?>,
    private val onOrderChanged: Function1<Any?, Any?>,
    private val terminalId: String,
    private val scheduler: JsonCodec,
    private val ticker: TillTicker,
) {
    private val jobs = LinkedHashMap<Int, Any>()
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
    private suspend fun runSellCheck(order: QuickRestoTillRun): Any {
        // When the receipt went out before the card and was never returned, the kitchen and
        // sell-check calls are skipped entirely.
        if (order.receiptBeforeCardSent && !order.receiptReturnSent) return printFiscalReceipt(order)
        val sent = sendToKitchen(order) as QuickRestoTillRun
        if (sent.payment.channel != "kiosk") return runTransition(sent, TillOrderTransitions(this, 4))
        val paidOrder = runTransition(sent, TillOrderTransitions(this, 5)) as QuickRestoTillRun
        // Stays false on refusal or timeout, which routes the order to awaitSellCheck instead of
        // recording a printed receipt.
        var printed = false
        try {
            // The sell check is sent with the fields of the order as passed in.
            client.sendSellCheck(order.host, order.tillOrderId, listOf((order.guestGuid)), order.payment.fiscalData)
            printed = true
        } catch (e: HttpException) {
            RemoteLogger.instance.logLine(
                "quickresto",
                "till order ${order.orderId}: sellCheck refused, ${e.statusDescription}"
            )
            // A refusal is recorded on the paid order, but control still falls through to the
            // lookup below like a lost answer does.
            runTransition(paidOrder, RefusalHandler(e, 0))
        } catch (e: TillTimeoutException) {
            RemoteLogger.instance.logLine(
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
    private suspend fun onPaymentDeclined(order: QuickRestoTillRun, reason: String): Any {
        RemoteLogger.instance.logLine("quickresto", "till order ${order.orderId}: payment declined, $reason")
        // The order is reloaded before the decline is recorded, so the transition applies to its
        // current state.
        val reloaded = reloadOrder(order) as QuickRestoTillRun
        return runTransition(reloaded, OrderOutcomeMapper(this, reason, 4))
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
            val index = order.outbox.indexOfFirst { !it.delivered && it.error == null }
            if (index < 0) return true

            val item = order.outbox[index]
            // Holds the number returned by the counter; on refusal it stays 0 when passed to the
            // transition.
            val number = ValueBox(0)
            val updated: OutboxItem
            try {
                val response = counterService.sendOperation(orderId, item.operation) as CounterResponse
                number.value = response.number
                updated = OutboxItem.withState(item, null, 5)
            } catch (e: ConflictException) {
                val serverState = e.serverState
                RemoteLogger.instance.logLine(
                    "quickresto",
                    "till order $orderId: ${item.operation.name} refused, server at $serverState",
                )
                runTransition(
                    order,
                    ResumableTask(number, item, OutboxItem.withState(item, "conflict:$serverState", 3), 7),
                )
                // The transition stored an error on this item, so the next loop pass picks the
                // following undelivered item.
                continue
            } catch (e: OperationRefusedException) {
                RemoteLogger.instance.logLine(
                    "quickresto",
                    "till order $orderId: ${item.operation.name} refused, ${e.message}",
                )
                runTransition(order, ResumableTask(number, item, OutboxItem.withState(item, e.reason, 3), 7))
                continue
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that coroutine cancellation is not mistaken for a
                // delivery failure.
                throw e
            } catch (e: Throwable) {
                RemoteLogger.instance.logLine(
                    "quickresto",
                    "till order $orderId: ${item.operation.name} not delivered, ${e.message}",
                )
                // A transport failure stops the pass and leaves the item undelivered and
                // error-free, so a later pass sends it again.
                return false
            }
            runTransition(order, ResumableTask(number, item, updated, 7))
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
    private suspend fun reconcileLostAnswer(order: QuickRestoTillRun): Any {
        val orders = client.getOrders(order.host)
        val tag = "calrorel:${order.payment.externalId}"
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
        val excluded = order.terminalStartSent?.toSet() ?: setOf()
        // A candidate must be on this payment's terminal or on none, have nothing paid, and carry
        // only blank tags; an order with no tags passes because all is true on an empty list.
        var candidates = orders.filter({ candidate ->
            (candidate.id !in excluded) && (candidate.terminalNumber == null || candidate.terminalNumber == order.payment.terminalNumber) && (candidate.paidSum == 0.0) && (candidate.tags.all { s -> s.isBlank() })
        })
        if (candidates.size == 1) {
            RemoteLogger.instance.logLine(
                "quickresto",
                "till order ${order.orderId}: lost open answer, adopting ${candidates[0].id}",
            )
            return openOrder(order, candidates[0])
        } else if ((candidates.isEmpty()) && (order.terminalStartSent !== null)) {
            RemoteLogger.instance.logLine(
                "quickresto",
                "till order ${order.orderId}: lost open answer, nothing opened; opening",
            )
            return runTransition(order, CloseCallback(17))
        } else {
            val message = "lost open answer; ${candidates.size} candidate orders on the till"
            RemoteLogger.instance.logLine("quickresto", "till order ${order.orderId}: $message")
            return runTransition(order, OrderOutcomeMapper(this, message, 1))
        }
    }

    /** Logs that the till printed the fiscal receipt and records it on the order. */
    private suspend fun printFiscalReceipt(order: QuickRestoTillRun): Any {
        RemoteLogger.instance.logLine("quickresto", "till order ${order.orderId}: fiscal receipt printed by the till")
        // Also reached straight from runSellCheck when the receipt went out before the card and
        // was not returned.
        return runTransition(order, TillOrderTransitions(this, 3))
    }

    companion object {

        private val openStatuses =
            setOf(
                OrderStatus2.ISSUED,
                OrderStatus2.ADDING,
                OrderStatus2.ITEMS_ADDED,
                OrderStatus2.DECLINED,
            )
    }
}
