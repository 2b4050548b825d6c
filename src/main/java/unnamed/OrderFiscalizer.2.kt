/*
 * Drives a till order through fiscalization. runOrder takes a per-order lock and keeps calling
 * advanceOrder until the order stops changing, reaches a final state, or is declined or fails.
 * addToTill sends the order's remaining lines one at a time, recording an edit before and after
 * each request so an interrupted round can resume. It then closes the till order, checks the
 * till's total and item count against the journal, and records the total and settlement. Run
 * failures become a RunOutcome or a log entry, and the lock is always released.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

class OrderFiscalizer(
    private val orderStore: OrderStore,
    private val client: FiscalClient,
    private val counterService: CounterService,
    private val clock: FlowLimiter,
    private val cardFlow: FlowLimiter,
    private val cashierLimit: FlowLimiter,
    private val scheduler: RetryScheduler,
) {
    private val mutex = FiscalizerMutex()
    private val orderLock = FiscalizerMutex()
    private val cancelledOrders = CancelledOrders()
    private val pendingCancels = CancelledOrders()
    private val openRuns = LinkedHashMap<Any, Any>()

    companion object {
        private val PENDING_ADD_ORDER_STATUSES = setOf(
            OrderStatus.ISSUED,
            OrderStatus.ADDING,
            OrderStatus.ITEMS_ADDED,
            OrderStatus.DECLINED,
        )
    }

    /** Sends the order's remaining lines to the till, then checks the till's total and item count. */
    suspend fun addToTill(order: FiscalOrder): FiscalOrder {
        var current = order
        // Both ids must already be set before addToTill is called; a null here throws.
        val tillOrderId = order.tillOrderId!!
        val operatorId = order.operatorId!!
        var lastState: TillOrderState? = null
        if (order.itemsStarted) {
            // A previous round may have stopped between sending a line and recording it:
            // the till's item count tells whether the current line already arrived.
            val state = client.fetchOrder(order.tillId, tillOrderId)
                ?: return handleMissingTillOrder(order, "order left the till while adding")
            val quantity = state.itemQuantity
            val index = order.addedCount
            val before = TillMath.quantityUpTo(order.content, index)
            val after = TillMath.quantityUpTo(order.content, index + 1)
            // If the till's count includes the current line, edit 11 records that it arrived. If
            // the count matches the lines before it, edit 12 applies. Any other count means the
            // till order changed elsewhere, so the order fails.
            if (TillMath.sameQuantity(quantity, after)) {
                current = updateOrder(order, OrderEdit(11))
            } else if (TillMath.sameQuantity(quantity, before)) {
                current = updateOrder(order, OrderEdit(12))
            } else {
                return failOrder(
                    order,
                    "till_order_changed",
                    "the till holds $quantity items, expected $before or $after",
                    null,
                )
            }
        }
        while (current.addedCount < current.content.items.size) {
            val line = current.content.items[current.addedCount]
            // Edit 13 is stored before the request and edit 15 after it, which is why a resumed
            // round must compare item counts.
            val adding = updateOrder(current, OrderEdit(13))
            try {
                lastState = client.addItem(adding.tillId, tillOrderId, TillMath.addRequest(line, operatorId))
            } catch (e: TillHttpException) {
                // Only HTTP 400 becomes an order failure; any other status propagates to the
                // caller.
                if (e.statusCode != 400) throw e
                updateOrder(adding, OrderEdit(14))
                // The order is re-read after edit 14, so the failure is built on the stored copy
                // rather than on adding.
                val latest = findOrder(adding.id)!!
                return failOrder(
                    latest,
                    "add_item",
                    "line ${line.lineId} (product ${line.productId}): ${e.detail}",
                    null,
                )
            }
            current = updateOrder(adding, OrderEdit(15))
        }
        val closed = client.completeOrder(current.tillId, tillOrderId, operatorId, current.content.comment)
        // The close answer replaces the last add answer as the fallback total only when it carries
        // a total.
        if (closed.total != null) {
            lastState = closed
        }
        val state = client.fetchOrder(current.tillId, tillOrderId)
            ?: return handleMissingTillOrder(current, "order left the till before payment")
        val quantity = state.itemQuantity
        // The freshly fetched total wins, then the last answered total; if neither exists, the
        // order fails.
        val total = state.total ?: lastState?.total
            ?: return failOrder(current, "total_unreadable", "the till answered no total", null)
        val content = current.content
        val expected = content.total
        // The comparison is exact, and on a mismatch the till's total is kept with the failure.
        if (total != expected) {
            return failOrder(current, "price_mismatch", "till total $total, expected $expected", total)
        }
        if (!TillMath.sameQuantity(quantity, TillMath.quantityUpTo(content, content.items.size))) {
            return failOrder(current, "till_order_changed", "the till holds $quantity items", null)
        }
        val paid = updateOrder(current, TotalEdit(this, total, 4))
        // An already settled content returns without a SettleEdit.
        if (paid.content.isSettled()) {
            return paid
        }
        return updateOrder(paid, SettleEdit(this, 0))
    }

    /** Steps the order under its own lock until it stops changing or reaches an end state. */
    suspend fun runOrder(orderId: Int): RunResult {
        // This value survives unreachable-till and unusable-answer errors. A clean run sets it to
        // null, and an OrderRunException supplies its own.
        var outcome: RunOutcome? = RunOutcome.TILL_UNREACHABLE
        val lock = orderMutex(orderId)
        lock.lock()
        try {
            try {
                var order = findOrder(orderId) ?: error("till order $orderId is not in the journal")
                while (true) {
                    val next = advanceOrder(order) ?: break
                    val status = next.status
                    // Looping continues only when advanceOrder changed something and the new
                    // status is still live. The order is then reloaded from the journal instead of
                    // using next.
                    if ((status != order.status || next != order) && !status.isFinal() &&
                        status != OrderStatus.DECLINED && status != OrderStatus.FISCAL_FAILED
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
            } catch (e: OrderRunException) {
                outcome = e.outcome
            } catch (e: TillUnreachableException) {
                AppLog.warn("quickresto", "till order $orderId: till unreachable, ${e.message}")
            } catch (e: Throwable) {
                AppLog.warn(
                    "quickresto",
                    "till order $orderId: till answer unusable, ${e::class.simpleName}: ${e.message}",
                )
            }
            finishRun(orderId)
            // The result re-reads the journal, so the order must still be stored after finishRun.
            return RunResult(findOrder(orderId)!!, outcome)
        } finally {
            lock.unlock(null)
        }
    }
}
