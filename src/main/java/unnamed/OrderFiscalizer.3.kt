/*
 * Drives a till order's card payment to a final outcome by polling the till client and choosing
 * confirm, decline, cancel or abort from each reading. settleOrder is the main loop: it reads the
 * order detail, lets classifyPayment decide whether the payment is final, and otherwise tries a
 * cancel, then closeIfCardDone, then resolvePayment before waiting and polling again.
 * cancelCardPayment, awaitSellCheck and handleRefusedPayment each read the till order again and
 * map its state to an outcome in the same way. Coroutines share per-order mutexes from orderLock,
 * the cancelledOrders and pendingCancels sets, and the orderCache of logged states.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OrderFiscalizer(
    val orderStore: OrderStorage,
    val client: QuickRestoClient,
    val clock: Clock,
    val cardFlow: Clock,
    val scheduler: Timeouts,
) {
    /**
     * Guards pendingOrders, so two coroutines asking orderLock for the same id get the same Mutex.
     */
    val mutex = Mutex()
    val pendingOrders = LinkedHashMap<Int, Mutex>()
    val lock = Mutex()

    val cancelledOrders = MutableStateFlow(emptySet<Int>())
    /**
     * Holds ids whose cancel was held back in cancelCardPayment because the till still reported
     * "processing".
     */
    val pendingCancels = MutableStateFlow(emptySet<Int>())
    val eventBus = MutableSharedFlow<FiscalEvent>()

    // Last logged till state per orderId, logged again only on change so the poll stays quiet.
    val orderCache = LinkedHashMap<Int, String>()

    /**
     * Polls the till order until the card payment is final.
     */
    suspend fun settleOrder(order: Order): Order? {
        // Using paymentSentAtMillis when it is present keeps the 180 s window tied to when the
        // payment was sent, not to when this call started.
        val startedMillis = order.paymentSentAtMillis ?: clock.nowMillis().toLong()
        var current = order
        while (true) {
            val detail = client.getTableOrderDetail(current.host, current.tillOrderId!!)
            // A null detail means the order is no longer on the till.
            if (detail == null) {
                // Gone from the till after the card was started: treated as closed by the till.
                if (current.receiptBeforeCardSent && current.terminalStartSent && !current.receiptReturnSent) {
                    Log2.logLine("quickresto", "till order ${current.orderId}: the till closed the order after the card")
                    discardId(current.orderId)
                    return confirmOrder(current, null)
                }
                return abortOrder(current, "order left the till while paying")
            }
            when (val payment = classifyPayment(current, detail)) {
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
                PaymentPending, PaymentDeclined -> Unit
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
                        val sellMillis = sentAt?.let { " " + (clock.nowMillis().toLong() - it) + " ms after sellCheck" }.orEmpty()
                        Log2.logLine("quickresto", "till order $id: receipt state on the till: $state$sellMillis")
                    }
                }

                // Any step other than PAYING ends the poll with that order.
                val afterReceipt = resolvePayment(settlingOrder, detail).also {
                    if (it.step != OrderStatus.PAYING) return it
                }
                // The check is by reference: a new Order instance means something changed, so the
                // loop re-reads the till at once with no delay.
                if (afterReceipt !== settlingOrder) {
                    current = afterReceipt
                    continue
                }
            }

            // For example, starting at 0, at 180000 ms the order is aborted with "payment not
            // final after 180 s".
            if (clock.nowMillis().toLong() - startedMillis >= 180_000L) {
                return abortOrder(settlingOrder, "payment not final after ${180_000L / 1000} s")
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
    suspend fun rejectOrder(order: Order, reason: String): Order? {
        Log2.logLine("quickresto", "till order ${order.orderId}: $reason")
        // Type 5 is the outcome used for rejections; awaitSellCheck uses 0.
        return finishWith(order, OrderOutcomeMapper(this, reason, type = 5))
    }

    /**
     * Cancels the card payment that is still pending on the till order, then reads the order back.
     */
    suspend fun cancelCardPayment(order: Order, payment: FiscalReceipt): Order? {
        val items = paymentItems(order, payment)
        val id = order.orderId
        val item: PaymentItem? = items.K0()
        // A cancel is sent only when the receipt is not voided and the card item is missing or
        // still "new"; any other item status means the terminal is already running.
        val sending = if (payment.voided != true && (item == null || item.status == "new")) {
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
            Log2.logLine(
                "quickresto",
                "till order $id: cancel not sent, the terminal is running (${item?.status})"
            )
            return null
        }
        // A failed cancel is only logged.
        item?.transactionId?.let {
            // CancellationException is rethrown so that cancelling the coroutine still works
            // through runCatching.
            runCatching {
                client.getTransaction(sending.host, order.tillOrderId!!, it, listOf(order.guestGuid!!))
            }.onFailure { failure ->
                if (failure is CancellationException) throw failure
                Log2.logLine("quickresto", "till order ${order.orderId}: card cancel failed, ${failure.message}")
            }
        }

        // Reads the order again so the result reflects the till after the cancel.
        val afterCancel = client.getTableOrderDetail(sending.host, order.tillOrderId!!)
            ?: return abortOrder(sending, "order left the till while cancelling the payment")
        when (val outcome = classifyPayment(order, afterCancel)) {
            is ConfirmParams -> {
                return confirmOrder(sending, outcome)
            }
            is Declined -> return onPaymentDeclined(sending, "guest_cancelled")
            // Both decline kinds count as a guest cancel here, whatever reason classifyPayment
            // gave.
            PaymentDeclined -> return onPaymentDeclined(sending, "guest_cancelled")
            PaymentPending -> Unit
        }

        val still = paymentItems(order, afterCancel).K0()
        // A card item still "new", or a voided receipt, means the cancel has not taken effect;
        // null hands control back to the poll loop.
        if (still?.status == "new" || afterCancel.voided == true) {
            Log2.logLine(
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
    suspend fun awaitSellCheck(order: Order): Order? {
        // The 120 s processing window counts from sellCheckSentAtMillis when it is set.
        val startedMillis = order.sellCheckSentAtMillis ?: clock.nowMillis().toLong()

        var detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
        while (true) {
            if (detail == null) return printFiscalReceipt(order)
            val status = detail.status
            // A missing, closed or "processed" order goes straight to printing the receipt.
            if (detail.closed == true || status == "processed") return printFiscalReceipt(order)
            // Keeps polling for up to two minutes while the till is processing the order.
            if (status == "processing" && clock.nowMillis().toLong() - startedMillis < 120_000L) {
                delay(2000L)
                detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
            } else {
                return finishWith(order, OrderOutcomeMapper(this, order.reason ?: "the order is still open after sellCheck", type = 0))
            }
        }
    }

    /**
     * Reads the till once after a refused payment and maps its state; a pending payment keeps the
     * order as it is.
     */
    suspend fun handleRefusedPayment(order: Order, reason: String): Order? {
        val detail = client.getTableOrderDetail(order.host, order.tillOrderId!!)
            ?: return abortOrder(order, "order left the till after a refused payment")
        return when (val outcome = classifyPayment(order, detail)) {
            is ConfirmParams -> confirmOrder(order, outcome)
            is Declined -> onPaymentDeclined(order, outcome.reason)
            PaymentPending -> order
            // A null or positive remainingMillis gives a decline with the caller's reason. For
            // example, null makes `null != false` true, so the order is declined, while 0 keeps
            // the order.
            PaymentDeclined -> if (detail.remainingMillis?.let { it > 0 } != false) {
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
    suspend fun orderLock(orderId: Int): Mutex = mutex.withLock { pendingOrders.getOrPut(orderId) { Mutex() } }

    /**
     * Keeps the till order as it is while its card payment is new and still open; otherwise finishes it.
     */
    suspend fun closeIfCardDone(order: Order, payment: FiscalReceipt): Order {
        // Once the card has been asked for, the order is never closed here.
        if (order.cardAsked) return order
        val items = paymentItems(order, payment)
        val item: PaymentItem? = items.K0()
        // The order counts as settled when the first payment item is not a card, is no longer
        // "new", is not reusable, or is finalized; with no item it is not settled and the order is
        // kept.
        val cardSettled = item != null && (item.paymentType != "card" || item.status != "new" || !item.reusable || item.finalized == true)
        return if (cardSettled) finishWith(order, CloseCallback(21)) else order
    }

    companion object {
        val pendingStatuses = setOf(OrderStatus.ISSUED, OrderStatus.ADDING, OrderStatus.ITEMS_ADDED, OrderStatus.DECLINED)
    }
}
