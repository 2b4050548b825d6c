/*
 * Confirms the last FN document number through the cloud delegate, updates the pending order's
 * state, then fetches the receipt document from a bridge or the cloud. awaitResult runs these
 * steps strictly in that order and turns each failure into a ReceiptOutcome instead of throwing.
 * Coroutine cancellation is still rethrown. checkFnDocument reads the same number but never throws
 * and returns a success flag alongside it.
 */
package unnamed

import java.util.concurrent.CancellationException

class PaymentProcessor(
    val cloudDelegate: CloudDelegate,
    val terminal: UsbPrinterDriver,
    val applicationScope: ApplicationScope,
    val ioScope: IoScope,
    val requestTimeoutMs: Long,
    val receiptTimeoutMs: Long,
    val pollIntervalMs: Long,
    val fnTimeoutMs: Long,
    val log: (String) -> Unit,
) {

    suspend fun awaitResult(pending: PendingState): ReceiptOutcome {
        val lastNumber = try {
            retryVoucher(pending.order)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ReceiptOutcome(error = e)
        }

        // Every failure here, including cancellation, is returned as a cancelled outcome rather
        // than rethrown.
        try {
            updateOrderState(pending) { message -> log("$message: $lastNumber") }
        } catch (e: Throwable) {
            return ReceiptOutcome(cancelled = e)
        }

        return try {
            // Falls back to the cloud document when no bridge is found or it returns none.
            val doc = resolveBridge(pending.order)?.findDocument(pending.order.sale)
                ?: cloudDelegate.fetchDocument(pending.order.printId!!)
            ReceiptOutcome(doc = doc)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ReceiptOutcome(error = e)
        }
    }

    /**
     * Yields (number, true) only when the delegate is enabled and the number is positive. A
     * disabled delegate, a number of 0 or -5, or a load failure all yield (0, false).
     */
    suspend fun checkFnDocument(order: Order): Pair<Long, Boolean> {
        if (!cloudDelegate.isEnabled) {
            return Pair(0L, false)
        }

        return try {
            val number = cloudDelegate.loadLastDocument().number
            if (number <= 0L) {
                Pair(0L, false)
            } else {
                Pair(number, true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            log("заказ ${order.sale.orderNumber}: номер последнего документа ФН не прочитан: ${e.message}")
            Pair(0L, false)
        }
    }

    /**
     * A disabled delegate returns 0 without error. Otherwise an unreadable or non-positive number
     * throws FnNotReadException, which awaitResult reports as an error outcome.
     */
    suspend fun retryVoucher(order: Order): Long {
        if (!cloudDelegate.isEnabled) {
            return 0L
        }

        val lastDocument = try {
            cloudDelegate.loadLastDocument()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            log("заказ ${order.sale.orderNumber}: номер последнего документа ФН не прочитан: ${e.message}")
            throw FnNotReadException(e)
        }

        val lastNumber = lastDocument.number
        if (lastNumber <= 0L) {
            throw FnNotReadException(null)
        }

        return lastNumber
    }
}
