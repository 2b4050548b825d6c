/*
 * Takes a till order through card or cash payment. processPayment checks that the till is
 * reachable and rereads the till order. It then rejects or holds the order if the till order
 * vanished, its total drifted or an old receipt is still unread. Otherwise it either follows a
 * payment already on the till order or restores the order, sends a new transaction and turns the
 * answer into a confirmation, decline, refusal or pending order. fetchLockedOrder reads an order
 * under its per-order mutex, and payCardAfterReceipt records a waiting step before printing the
 * receipt. Each step returns the updated order, and the next step works on that value.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

// This file shows part of class OrderFlow: the card payment path of a till order, from
// sending the transaction to confirming, declining or refusing it, plus locking and reading an
// order and the card-after-receipt step. Members used here, declared in other parts:
// companion fun hasUnreadReceipt(tillOrder: FiscalReceipt): Boolean
// companion fun paymentResult(order: QuickRestoTillRun, transaction: FiscalReceipt): PaymentResult
// suspend fun rejectOrder(order: QuickRestoTillRun, reason: String): QuickRestoTillRun
// suspend fun rejectWithReason(order: QuickRestoTillRun, code: String, message: String, amount: Long?): QuickRestoTillRun
// suspend fun holdForReceipt(order: QuickRestoTillRun, message: String): QuickRestoTillRun
// suspend fun runStep(order: QuickRestoTillRun, step: Any): Any?
// suspend fun runCheckSafely(orderId: Int)
// suspend fun resolvePayment(order: QuickRestoTillRun, transaction: FiscalReceipt): QuickRestoTillRun?
// suspend fun closeIfCardDone(order: QuickRestoTillRun, transaction: FiscalReceipt): QuickRestoTillRun
// suspend fun confirmOrder(order: QuickRestoTillRun, success: PaymentSuccess?): QuickRestoTillRun
// suspend fun onPaymentDeclined(order: QuickRestoTillRun, reason: String): QuickRestoTillRun
// suspend fun handleRefusedPayment(order: QuickRestoTillRun, message: String): QuickRestoTillRun
// suspend fun orderLock(orderId: Int): Mutex
// fun discardId(orderId: Int): Boolean
// fun findOrder(orderId: Int): QuickRestoTillRun?
class OrderFlow(private val orderStore: OrderStore, private val client: QuickRestoClient, private val counterService: CounterService, private val clock: Clock?, private val cardFlow: Clock, private val terminalId: String) {

    companion object {
        val activeStatuses = setOf(
            OrderStatus.ISSUED, OrderStatus.ADDING, OrderStatus.ITEMS_ADDED, OrderStatus.DECLINED,
        )
    }

    /** Sends the transaction and follows the payment to a result. */
    suspend fun processPayment(order: QuickRestoTillRun): QuickRestoTillRun {
        val host = order.host
        // tillOrderId must already be set; otherwise the !! throws before any call reaches the
        // till.
        val tableOrderId = order.tillOrderId!!
        if (!client.fetchTableOrder(host)) {
            throw TillException(ErrorCode.NO_CASHIER)
        }
        // The order may have left the till.
        val tillOrder = client.getTableOrderDetail(host, tableOrderId) ?: return rejectOrder(order, "order left the till before payment")
        val tillTotal = tillOrder.totalMinor
        val expectedTotal = order.plan.expectedTotalMinor
        // The till's total must still match the planned one.
        if (tillTotal != null && tillTotal != expectedTotal) {
            // Reached only when the till reports a total. For example, 1250 against a planned 1200
            // rejects with price_mismatch and passes on the till's own amount.
            return rejectWithReason(order, "price_mismatch", "till total $tillTotal before payment", tillOrder.totalMinor)
        }
        // Holds only if a receipt was sent before the card, no return receipt was sent yet, and
        // the till still shows an unread receipt.
        if (order.receiptBeforeCardSent && !order.receiptReturnSent && hasUnreadReceipt(tillOrder)) {
            return holdForReceipt(order, "a receipt from the last card attempt is still on the till (${tillOrder.receiptNumber})")
        }
        // A payment already on the order is followed instead of starting a new one.
        val claimedPayments = tillOrder.items.filterNot { it.status == "processedWithError" || it.operation == "cancel" }
        val withCheck: QuickRestoTillRun
        // A new transaction starts only if nothing is claimed, the till order is not closed and
        // its paymentId is nonzero. In every other case the CheckOrderRef step's order is returned
        // and nothing is sent.
        if (claimedPayments.isEmpty() && tillOrder.closed != true && tillOrder.paymentId != 0L) {
            withCheck = runStep(order, RestoreUnlessDead(tillOrder)) as QuickRestoTillRun
            // withCheck, the order after the restore step, is the base for every later branch.
            runCheckSafely(order.orderId)
        } else {
            Log2.logLine("quickresto", "till order ${order.orderId}: a payment is already on the order, following it")
            return runStep(order, CheckOrderRef(tillOrder, claimedPayments)) as QuickRestoTillRun
        }
        val transaction = try {
            val plan = order.plan
            client.createTransaction(host, tableOrderId, listOf(order.guestGuid!!), plan.payment.amountMinor, plan.payment.slot!!, plan.payment.reference)
        } catch (ex: TillTimeoutException) {
            Log2.logLine("quickresto", "till order ${order.orderId}: transaction answer lost, reading the order")
            // A lost answer is not treated as a failure, so the restored order is returned
            // unchanged.
            return withCheck
        } catch (ex: ApiException) {
            val reason = ex.statusDescription
            Log2.logLine("quickresto", "till order ${order.orderId}: transaction refused, $reason")
            // The refusal's statusDescription becomes the reason passed to handleRefusedPayment.
            return handleRefusedPayment(withCheck, reason)
        }
        // Cash is confirmed right away, with the card result only if there is one.
        if (order.plan.payment.method == "cash") {
            // Cash is confirmed even if the transaction is null or its result is not a success;
            // outcome is null in that case.
            val outcome = transaction?.let { paymentResult(withCheck, it) } as? PaymentSuccess
            return confirmOrder(withCheck, outcome)
        }
        val result = transaction?.let { paymentResult(withCheck, it) }
        when (result) {
            // The card machine already answered.
            is PaymentSuccess -> return confirmOrder(withCheck, result)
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
            if (row.step == OrderStatus.DECLINED) runStep(row, RetryDeclined()) as QuickRestoTillRun else row
        }
    }

    /**
     * Lets the card wait for the receipt and prints the receipt first. A refused receipt
     * takes one more step on the waiting order; a lost answer leaves the order waiting.
     */
    suspend fun payCardAfterReceipt(order: QuickRestoTillRun, message: String): QuickRestoTillRun {
        // The waiting step is recorded before the receipt is sent, so every branch below starts
        // from the waiting order.
        val waiting = runStep(order, ScheduleCancelRow(message)) as QuickRestoTillRun
        Log2.logLine("quickresto", "till order ${order.orderId}: card waits for the receipt, printing it first")
        try {
            client.sendSellCheck(order.host, order.tillOrderId!!, listOf(order.guestGuid!!), order.plan.fiscal)
        } catch (ex: ApiException) {
            Log2.logLine("quickresto", "till order ${order.orderId}: receipt before the card refused, ${ex.statusDescription}")
            return runStep(waiting, ConfirmOrEnqueueFocus(ex)) as QuickRestoTillRun
        } catch (ex: CancellationException) {
            // Cancellation is rethrown before the Throwable catch, so coroutine cancellation is
            // never swallowed as a lost answer.
            throw ex
        } catch (ex: Throwable) {
            // Any other failure is handled as a lost answer: it is only logged, and the waiting
            // order is returned.
            Log2.logLine("quickresto", "till order ${order.orderId}: receipt before the card answer lost, ${ex.message}")
        }
        return waiting
    }
}
