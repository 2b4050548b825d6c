/*
 * Takes orders through card payment, refund and staff closing of voids, recording each outcome as
 * a status in a sale journal. voidPayment runs under the shared mutex. It looks up a sale, refuses
 * it while activeKeys holds an entry for that id, and marks failed or unknown voids as resolved by
 * staff. processRefund and settleOrder write a state around a terminal call and turn terminal and
 * journal failures into statuses or log lines. Cancellation is rethrown, not recorded.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class PaymentProcessor(
    val terminal: UsbDriverDelegate,
    val scheduler: JsonLogStore,
    val scope: CoroutineScope,
    val clock: Function0<Any?>,
    val clock2: uw8,
    val backoffMillis: Long,
    val timeoutMillis: Long,
    val longTimeoutMs: Long,
    val attemptLimit: Long,
    val logger: (String) -> Unit,
) {
    /**
     * settleOrder resets this to 0 whenever the card step reports an error.
     */
    var cardOkSince: Long = 0L
    var cardCheckedAt: Long = 0L
    var session: TerminalSession? = null
    val mutex: Mutex = Mutex()
    /**
     * Keyed by sale id; while an entry exists, voidPayment answers BUSY for that sale.
     */
    val activeKeys = LinkedHashMap<String, Deferred<Any>>()
    /**
     * voidPayment removes a sale's entry when saving the manual resolution fails.
     */
    val attemptsById = LinkedHashMap<String, Int>()

    suspend fun voidPayment(saleId: String, reason: String): ErrorDetails = mutex.withLock {
        // Any lookup failure becomes CONFLICT, carrying the sale id and the cause.
        val found = try {
            findSale2(saleId)
        } catch (e: Throwable) {
            throw ApiRequestException(ResultState.CONFLICT, e.message ?: "", errorDetailsOf(saleId, e))
        }
        // A lookup that reports the sale as absent ends in NOT_FOUND, with the id as the message.
        val (sale, exists) = found
        if (!exists) {
            throw ApiRequestException(ResultState.NOT_FOUND, saleId, null)
        }
        if (activeKeys[saleId] != null) {
            throw ApiRequestException(ResultState.BUSY, saleId, buildStatus(sale))
        }
        // Only void_failed and void_unknown sales are changed, and their status is kept. Every
        // other status just returns the current status.
        when (sale.status) {
            "void_failed", "void_unknown" -> {
                val fullReason = appendDetail("персонал закрыл возврат", reason)
                // Blank parts are dropped, so note "timeout" gives "timeout; " followed by the
                // staff reason, while an empty note leaves only the staff reason.
                val newNote = listOf(sale.note, fullReason)
                    .filter { it.isNotBlank() }
                    .joinToString("; ")
                val saved = try {
                    saveSale(sale.copy(note = newNote, resolvedManually = true))
                } catch (ignored: Throwable) {
                    // A failed journal write clears the attempt count and reports NOT_READY.
                    attemptsById.remove(saleId)
                    throw ApiRequestException(ResultState.NOT_READY, "journal_not_writable", null)
                }
                buildStatus(saved)
            }
            else -> buildStatus(sale)
        }
    }

    suspend fun processRefund(sale: PendingState): Boolean {
        val payment = sale.order.payment!!
        val refundType = sale.order.refund!!.type
        try {
            // refund_pending is written before the terminal is touched. If this write fails, the
            // sale is stopped as refund_unknown and no terminal call is made.
            updateOrderState(sale) { it.copy(status = "refund_pending") }
        } catch (e: Throwable) {
            stopSaleOnJournalError(sale, "refund_unknown", e)
            return false
        }
        // Refund type "void" sends VOID; any other type sends REFUND.
        val operation = if (refundType == "void") TerminalOperation.VOID else TerminalOperation.REFUND
        var response: TerminalResult? = null
        var failure: Throwable? = null
        try {
            response = terminal.execute(TerminalRequest(operation, payment.amount, generateId(), payment))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            failure = e
        }
        val error = failure
        // A TerminalException means the terminal answered with an error, so the refund is
        // refund_failed. Any other exception leaves the outcome unknown and goes to
        // refund_unknown.
        if (error == null || error is TerminalException) {
            if (error != null) {
                updateOrderStateSafely(sale) { it.copy(status = "refund_failed", note = failure?.message ?: "") }
                return false
            }
            if (!response!!.approved) {
                updateOrderStateSafely(sale) { it.copy(status = "refund_declined") }
                return false
            }
            // The money has already gone back at this point, so a failed "refunded" write is only
            // logged and the method still reports success.
            try {
                updateOrderState(sale) { it.copy(status = "refunded") }
            } catch (e: Throwable) {
                logger.invoke(
                    "ВНИМАНИЕ: заказ ${sale.order.header.number}: " +
                        "деньги возвращены, но журнал не записан: ${e.message}"
                )
            }
        } else {
            updateOrderStateSafely(sale) { it.copy(status = "refund_unknown", note = failure?.message ?: "") }
            return false
        }
        val slipLines = response!!.slipLines
        // With no slip lines there is nothing to print, and the refund counts as done.
        if (slipLines.isEmpty()) {
            return true
        }
        // The refund slip is printed on a best-effort basis; a failure is only logged.
        val slipError = runCatching {
            val order = sale.order
            val refund = order.refund
            // The print key is "refund-" plus the refund sequence: sequence 2 gives "refund-2",
            // and a missing refund gives "refund-0". Copies are at least 1, so a reply asking for
            // 0 still prints one.
            sendWithRetries(order, "refund-" + (refund?.sequence ?: 0), slipLines, maxOf(response.slipCopies, 1))
        }.exceptionOrNull()
        if (slipError != null) {
            logger.invoke("заказ ${sale.order.header.number}: слип возврата не напечатан — ${slipError.message}")
        }
        return true
    }

    suspend fun settleOrder(sale: PendingState) {
        val outcome = runWithRetries(sale)
        val fiscalError = outcome.fiscalError
        // A fiscal error is checked first and overrides both cancellation and any card result.
        if (fiscalError != null) {
            stopSaleOnJournalError(sale, "fiscal_failed", fiscalError)
            return
        }
        if (outcome.cancelled) {
            updateOrderStateSafely(sale) { it.copy(status = "cancelled") }
            return
        }
        val cardError = outcome.cardError
        val cardPayment = outcome.cardPayment
        if (cardError != null) {
            cardOkSince = 0L
        }
        val expectedAmount = sale.order.header.amount
        try {
            // Errors are sorted in order. A reader error gives card_failed. Another error with a
            // terminal reply gives card_declined, with the reply as the note. Any remaining error
            // gives card_unknown.
            if (cardError is CardReaderException) {
                updateOrderState(sale) { it.copy(status = "card_failed", note = cardError.message ?: "") }
                return
            }
            if (cardError != null) {
                val reply = outcome.terminalReply
                if (reply != null) {
                    updateOrderState(sale) { it.copy(status = "card_declined", note = reply.toString()) }
                    return
                }
            }
            if (cardError != null) {
                updateOrderState(sale) { it.copy(status = "card_unknown", note = cardError.message ?: "") }
                return
            }
            val amount = cardPayment!!.amount
            // A zero amount counts as declined. A different amount, say 1000 against an expected
            // 1500, gives card_amount_mismatch with note "1000 != 1500".
            if (amount == 0L) {
                updateOrderState(sale) { it.copy(status = "card_declined") }
                return
            }
            if (amount != expectedAmount) {
                updateOrderState(sale) {
                    it.copy(status = "card_amount_mismatch", note = "${cardPayment.amount} != $expectedAmount")
                }
                return
            }
            // If writing "paid" fails, the sale is stopped as card_unknown and processCardDecline
            // is skipped.
            try {
                updateOrderState(sale) { it.copy(status = "paid") }
            } catch (e: Throwable) {
                stopSaleOnJournalError(sale, "card_unknown", e)
                return
            }
            processCardDecline(sale)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger.invoke("ВНИМАНИЕ: заказ ${sale.order.header.number}: журнал не записан: ${e.message}")
        }
    }
}
