/*
 * Refunds a pending order's fiscal receipt and prints its slip copies, through a bridge resolved
 * from the order source or else through the local fiscal register. Every attempt is recorded
 * through updateOrderState with update objects that get this processor and shared Ref holders.
 * refundFiscal reads the settled flag and backoff from those holders after the result update to
 * decide whether to stop or retry. printReceiptCopies reads order fields under the mutex and
 * returns false only when printing throws.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PaymentProcessor(
        val register: FiscalRegister,
        val journal: Journal,
        val storage: Storage,
        val notifier: Notifier,
        val now: () -> Long,
        val fiscalTimeout: Long,
        val refundTimeout: Long,
        val retryDelay: Long,
        val maxRetryDelay: Long,
        val voidTimeout: Long,
        val slipTitles: List<String>,
        val journalTimeout: Long,
        val log: (String) -> Unit,
        val mutex: Mutex = Mutex(),
) {

    companion object {
        val UNKNOWN_FISCAL_STATUSES = setOf(
            "fiscal_unknown",
            "journal_unknown",
            "void_unknown",
            "refund_fiscal_unknown"
        );
    }

    // Retries the refund with a doubling delay until the state update leaves the flag set.
    suspend fun refundFiscal(state: PendingState) {
        // Computed once before the loop, so all retries share one budget: now 1000 and
        // refundTimeout 30000 give deadline 31000 on every result update.
        val deadline = now() + refundTimeout;
        val backoff = Ref.LongRef();
        backoff.element = retryDelay;
        val bridge = resolveBridge(state.source);

        while (true) {
            // The bridge path always uses token 0 without force; the register path asks
            // checkRemaining again on each iteration.
            val (token, force) = if (bridge != null) Pair(0L, false) else checkRemaining(state.source);

            try {
                updateOrderState(state, RefundStartUpdate(token, this, 1));
            } catch (e: Throwable) {
                stopSaleOnJournalError(state, "refund_fiscal_failed", e);
                return;
            }

            val receipt = state.source.receipt.copy(null);
            val resultRef = Ref.ObjectRef<Any?>();
            val errorRef = Ref.ObjectRef<Throwable?>();
            // Preset so that when nothing runs, because the register is unavailable and not
            // forced, the result update still receives RefundNotPerformedException.
            errorRef.element = RefundNotPerformedException(null);

            if (bridge != null) {
                try {
                    val sale = state.source.bridgeSale;
                    // A sale cashier with a blank name falls back to the order's cashier.
                    val cashier = sale.cashier?.takeUnless { it.name.isBlank() } ?: state.source.cashier;
                    val time = sale.document?.timestamp ?: now();
                    resultRef.element = bridge.refund(state.source.info, cashier, sale.saleId, time);
                    errorRef.element = null;
                } catch (e: CancellationException) {
                    throw e;
                } catch (e: Throwable) {
                    errorRef.element = e;
                }
            } else if (force || !register.isUnavailable()) {
                try {
                    resultRef.element = register.refund(receipt);
                    errorRef.element = null;
                } catch (e: CancellationException) {
                    throw e;
                } catch (e: Throwable) {
                    errorRef.element = e;
                }
            }

            // Cleared by the update when another attempt is needed.
            val settled = Ref.BooleanRef();
            settled.element = true;
            val failure = runCatching {
                updateOrderState(state, RefundResultUpdate(errorRef, this, backoff, deadline, settled, resultRef));
            }.exceptionOrNull();

            // A failed update with settled still true falls through to the return below, so that
            // failure is ignored.
            if (failure != null && !settled.element) {
                stopSaleOnJournalError(state, "refund_fiscal_failed", failure);
                return;
            }
            if (settled.element) {
                return;
            }

            delay(backoff.element);
            // With retryDelay 500 and maxRetryDelay 4000, the waits run 500, 1000, 2000, 4000,
            // 4000.
            backoff.element = min(backoff.element * 2, maxRetryDelay);
        }
    }

    suspend fun printReceiptCopies(state: PendingState): Boolean {
        val lines: List<String>;
        val enabled: Boolean;
        val copies = mutex.withLock {
            val order = state.source;
            lines = order.slipLines;
            // At least one copy is printed, even when slipCopies is zero or negative.
            val count = max(order.slipCopies, 1);
            enabled = state.source.slipEnabled;
            count
        };

        if (enabled && lines.isNotEmpty()) {
            val bridge = resolveBridge(state.source);
            if (bridge != null) {
                try {
                    val order = state.source;
                    // The bridge gets all copies in one call under a key built from the revision:
                    // revision 3 gives "r3-sale".
                    bridge.printSlip(order.info.id, "r${order.revision}-sale", lines, copies);
                } catch (e: CancellationException) {
                    throw e;
                } catch (e: Throwable) {
                    log("заказ ${state.source.info.number}: слип не напечатан на кассе моста — ${e.message}");
                    return false;
                }
                updateOrderStateSafely(state, SlipPrintedUpdate(1));
                return true;
            }

            try {
                // If one copy throws, earlier copies are already printed, and no SlipPrintedUpdate
                // is recorded.
                repeat(copies) {
                    register.printSlip(lines);
                }
            } catch (e: CancellationException) {
                throw e;
            } catch (e: Throwable) {
                log("заказ ${state.source.info.number}: слип не напечатан — ${e.message}");
                return false;
            }
            updateOrderStateSafely(state, SlipPrintedUpdate(2));
            return true;
        }

        // A disabled slip or empty lines count as success.
        return true;
    }
}
