package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Resolves uncertain till outcomes for stored orders; orderLocks hold one Mutex per order id, and
 * workMutex guards every rewrite of the workOrders snapshot.
 */
class OrderFiscalizer(
    val orderStore: OrderStore,
    val client: QuickRestoApiClient,
    val clock: () -> Long,
    val supplier: () -> Any?,
    val secondSupplier: () -> Any?,
    val terminalId: String,
    val scope: CoroutineScope,
    val workMutex: Mutex,
    val workOrders: StateFlow<List<Order>>,
    val orderLocks: LinkedHashMap<Int, Mutex>
) {
    companion object {
        @JvmField
        val pendingStatuses = setOf(OrderStatus.ISSUED, OrderStatus.ADDING, OrderStatus.ITEMS_ADDED, OrderStatus.DECLINED)
    }

    // Irreversible until proven otherwise: a till order is undone automatically only when no sale receipt stands
    // and every item still open can be cancelled.
    suspend fun billIsFullyPaid(order: Order): Boolean {
        // Without a till order id, the order counts as undone only while its step is still ISSUED.
        val tillOrderId = order.tillOrderId ?: return order.step == OrderStatus.ISSUED
        try {
            // A till order that can no longer be read is treated as already gone, so the undo
            // counts as done.
            var detail = client.getTableOrderDetail(order.host, tillOrderId) ?: return true
            val items = detail.items
            if (detail.cancelled == true) return false
            if (websiteReceiptPresent(detail)) {
                OrderLog.line("quickresto", "till order ${order.orderId}: a sale receipt stands, left for staff")
                return false
            }
            // Only items that are not cancelled and still new or failed can be undone; any other
            // uncancelled item, such as one already processed, makes the method return false.
            val liveItems = items
                .filter { it.action != "cancel" && (it.state == "new" || it.state == "processedWithError") }
            if (items.any { it !in liveItems && it.action != "cancel" }) return false
            if (liveItems.isNotEmpty()) {
                // Falls back to the order's guest guid when the detail lists no lines.
                val lines = detail.lines.ifEmpty { listOf(order.guestGuid) }
                for (item in liveItems) {
                    // An item without an id stops the undo at once, though transactions for
                    // earlier items may already have been sent.
                    val itemId = item.id ?: return false
                    client.getTransaction(order.host, tillOrderId, itemId, lines)
                }
                // Re-read the till order: every item must now be cancelled or failed
                detail = client.getTableOrderDetail(order.host, tillOrderId) ?: return true
                if (detail.cancelled == true ||
                    detail.items.any { it.action != "cancel" && it.state != "processedWithError" }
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
            OrderLog.line("quickresto", "till order ${order.orderId}: undo failed, ${e.message}")
            return false
        }
    }

    // Logs an UNKNOWN outcome and applies the matching transition to the stored order.
    suspend fun markUnknownOutcome(d: Order, reason: String): Order {
        OrderLog.line("quickresto", "till order ${d.orderId}: UNKNOWN, $reason")
        return updateOrderInStore(d, OrderTransition.OutcomeUnknown(reason))
    }

    /**
     * Applies the transform to the latest stored copy, or to the passed order when none matches,
     * and stamps updatedAtMillis; an order missing from the list is returned but not added by the
     * save.
     */
    suspend fun updateOrderInStore(update: Order, transform: (Order) -> Order): Order {
        return workMutex.withLock {
            val LinkInOrder = workOrders.value
            val LinkOrder = transform(LinkInOrder.find { it.orderId == update.orderId } ?: update)
                .copy(updatedAtMillis = clock())
            saveOrders(workOrders.value.map { if (it.orderId == update.orderId) LinkOrder else it })
            LinkOrder
        }
    }

    suspend fun resolveOrderOutcome(orderId: Int, reason: String): Order? {
        // The per-order lock is taken before workMutex, which updateOrderInStore takes inside it.
        return orderLock(orderId).withLock {
            val link = findOrder(orderId) ?: return@withLock null
            // Orders already classed, final or FISCAL_FAILED are returned unchanged without
            // contacting the till.
            if (link.step.statusClass || link.step.finalStatus || link.step == OrderStatus.FISCAL_FAILED) return@withLock link
            val released = billIsFullyPaid(link)
            val Ln = updateOrderInStore(link, OutcomeResolution(this, reason, released))
            checkAndLock(orderId)
            // Re-reads the order after checkAndLock and falls back to the updated copy if it is
            // gone.
            findOrder(orderId) ?: Ln
        }
    }

}
