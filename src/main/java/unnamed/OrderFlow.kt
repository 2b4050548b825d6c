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

class OrderFlow(
    val orderStore: PreferenceStore,
    tillId: String,
    val client: TableOrderClient,
    val printJobStore: CounterService,
) {
    val clock: () -> Long = System::currentTimeMillis
    val cardFlow: () -> String = { UUID.randomUUID().toString() }
    val cashierLimit: () -> String = { UUID.randomUUID().toString() }

    val terminalId: String = "kiosk.quickresto.till." + tillId + ".v1"

    val scheduler: Json = Json { ignoreUnknownKeys = true }
    val mutex = Mutex()
    val locks = mutableMapOf<Int, Mutex>()
    val tableLock = Mutex()
    /** Till orders, restored from the stored copy; an unreadable copy counts as empty. */
    val cancelledOrders: MutableStateFlow<List<Order>> = MutableStateFlow(
        orderStore.getString(terminalId)?.let { stored ->
            runCatching { scheduler.decodeFromString(OrderBundle.serializer(), stored).orders }.getOrNull()
        } ?: emptyList()
    )
    val pendingCancels = MutableStateFlow<Set<Int>>(emptySet())
    val eventBus: StateFlow<List<Order>> = cancelledOrders.asStateFlow()
    val orderCache = mutableMapOf<Int, Order>()

    suspend fun withdrawCard(
        order: Order,
        orderId: String,
        status: String
    ): Any? {
        Log2.logLine("quickresto", "till order ${order.orderId}: $status, withdrawing the card")
        // Runs before the withdrawal so that a sale receipt the till has already processed is
        // returned first; the order it gives back may carry receiptReturnSent = true.
        val updated = waitForCardPayment(order)
        try {
            client.getTransaction(order.host, order.tillOrderId!!, orderId, listOf(order.guestGuid!!))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log2.logLine("quickresto", "till order ${order.orderId}: card withdraw failed, ${e.message}")
        }
        // Passes the updated order, not the original, so a receiptReturnSent flag set during the
        // wait is kept.
        return onPaymentDeclined(updated, status)
    }

    suspend fun recordRefusal(
        order: Order,
        reason: String,
        message: String,
        amount: Long?
    ): Any? {
        Log2.logLine("quickresto", "till order ${order.orderId}: refused, $reason: $message")
        // The sell check result is awaited before the entry is built and is stored in it as
        // sellCheckFound.
        val sellCheckFound: Boolean = awaitSellCheck(order)
        val event: String
        // Only the ADDING step gives "items_refused"; every other step, ITEMS_ADDED for example,
        // gives "abandoned".
        if (order.step == OrderStatus.ADDING) {
            event = "items_refused"
        } else {
            event = "abandoned"
        }
        // The entry is built from `it`, the order as updateOrder hands it over, rather than from
        // the caller's copy.
        return updateOrder(order) {
            it.withOutboxItem(buildStatusEntry(event, it, reason, message, amount, sellCheckFound))
        }
    }

    suspend fun settleByOrderId(orderId: Int): TillOrderResult? {
        // The find, the step check and the reset happen under this order's own lock.
        orderLock(orderId).withLock {
            // An unknown id gives null; any step other than FISCAL_FAILED gives a result holding
            // the order and null, with nothing changed.
            val order: Order = findOrder(orderId) ?: return null
            if (order.step != OrderStatus.FISCAL_FAILED) return TillOrderResult(order, null)
            // Moving the order back to ITEMS_ADDED comes before closeOrderById runs.
            updateOrder(order) { it.copy(step = OrderStatus.ITEMS_ADDED) }
        }
        // A fiscally failed order is closed again once the lock is released.
        return closeOrderById(orderId)
    }

    /**
     * When the sale receipt was printed before the card payment and the till has already
     * processed it, a return receipt is printed and the till is polled until it takes it back.
     */
    suspend fun waitForCardPayment(order: Order): Order {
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
        val updated: Order = updateOrder(order) { it.copy(receiptReturnSent = true) }
        Log2.logLine("quickresto", "till order ${order.orderId}: printing the return receipt")
        try {
            // Falls back to the order's own guest when the check lists none; a null guestGuid then
            // gives an empty list.
            val guests = if (receipt.guestGuids.isEmpty()) listOfNotNull(order.guestGuid) else receipt.guestGuids
            // The department passed is firstNumericKey, so 1 when the plan has no numeric key.
            client.returnSellCheck(order.host, tillOrderId, guests, firstNumericKey(order))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log2.logLine("quickresto", "till order ${order.orderId}: return receipt failed, ${e.message}")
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
        Log2.logLine("quickresto", "till order ${order.orderId}: the sale receipt still stands, staff must return it")
        return updated
    }

    /**
     * A linear scan of the published list that returns the first order with this id.
     */
    fun findOrder(orderId: Int): Order? {
        return cancelledOrders.value.firstOrNull { it.orderId == orderId }
    }

    /**
     * The list is saved to the store first and only then published to cancelledOrders.
     */
    fun saveOrders(list: ArrayList<Order>) {
        if (list.isEmpty()) {
            // An empty list removes the key instead of storing an empty bundle; on the next start
            // this still restores as an empty list.
            this.orderStore.remove(this.terminalId)
        } else {
            val bundle = OrderBundle(list)
            orderStore.putString(terminalId, scheduler.encodeToString(OrderBundle.serializer(), bundle))
        }
        cancelledOrders.value = list
    }

    fun buildStatusEntry(
        event: String,
        order: Order,
        reason: String? = null,
        message: String? = null,
        amount: Long? = null,
        sellCheckFound: Boolean? = null,
        detail: String? = null
    ): StatusEntry {
        // Every call draws a new id and a new timestamp, so two entries built for the same order
        // never share an id.
        val clientGuid: String = cardFlow()
        // Instant.toString gives an ISO-8601 UTC string, for example "1970-01-01T00:00:00Z" for 0
        // ms.
        val stampedAt: String = Instant.fromEpochMilliseconds(clock()).toString()
        val restaurantHost: String = order.host
        val cashierLogin: String = cashierLimit()
        // Pairs the order's host with a freshly generated login.
        val outcome: OrderKey = OrderKey(restaurantHost, cashierLogin)
        return StatusEntry(clientGuid, event, stampedAt, reason, message, amount, sellCheckFound, detail, outcome)
    }

    companion object {
        val activeStatuses = setOf(
            OrderStatus.ISSUED, OrderStatus.ADDING, OrderStatus.ITEMS_ADDED, OrderStatus.DECLINED
        )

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
        fun paymentResultOf(order: Order, receipt: FiscalReceipt): PaymentResult {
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
                            if (payment.method != "card" && payment.succeeded != false) {
                                return ConfirmParams(payment)
                            }
                        }
                    }
                    // Nothing left to pay and at least the plan's total paid.
                    val remainingSum: Long? = receipt.remainingSum
                    if (remainingSum != null) {
                        // A null paidSum counts as 0. Example: remainingSum 0, paidSum 500 and a
                        // plan total of 500 confirm, even with no payment item.
                        if (remainingSum == 0L && (receipt.paidSum ?: 0L) >= order.plan.check.total) {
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

        fun Order.withOutboxItem(entity: StatusEntry): Order {
            // The item goes to the end of outbox; copy leaves the receiver unchanged.
            return copy(outbox = outbox + OutboxItem(6, entity))
        }

        /** The first key of the plan's departments that is a number, or 1 if there is none. */
        fun firstNumericKey(order: Order): Int {
            // Keys are tried in the map's own iteration order. For example, keys "bar", "3", "5"
            // give 3.
            for (key: String in order.plan.departments.byNumber.keys) {
                val number = key.toIntOrNull()
                if (number != null) {
                    return number
                }
            }
            return 1
        }

        /** The check's transactions, without earlier, cancelled and other checks' ones. */
        fun remainingItems(order: Order, receipt: FiscalReceipt): ArrayList<PaymentItem> {
            val checkNumber: Int? = order.plan.check.number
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
