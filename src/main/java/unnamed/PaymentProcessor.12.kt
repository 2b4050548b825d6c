/*
 * Retries writing an order's journal entry after an action, passing each step through
 * updateOrderState as an update object. Each pass reads progress, may push a count update, then
 * asks either a journal source or the fiscal device for a result. It hands the result, error,
 * delay, deadline and a finished flag to a JournalUpdate through shared Ref holders. The loop ends
 * when that update leaves finished set or throws; otherwise it waits and grows the delay.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class PaymentProcessor(
    val fiscal: FiscalDevice,
    val terminal: TerminalReader,
    val repo: OrderRepository,
    val bridge: BridgeConnector,
    val clock: () -> Long,
    val initialDelay: Long,
    val maxWaitMs: Long,
    val backoffMillis: Long,
    val checkIntervalMs: Long,
    val attemptLimit: Long,
    val subscriptions: List<*>,
    val timeoutMillis: Long,
    val logger: (String) -> Unit
) {
    var cachedValue: ShiftInfo? = null

    suspend fun recordJournalWithRetry(state: PendingState, action: String, startElapsed: Long) {
        try {
            // If this first ActionUpdate fails, the sale stops before any retry starts.
            updateOrderState(state, ActionUpdate(action, 20))
        } catch (t: Throwable) {
            stopSaleOnJournalError(state, "void_failed", t)
            return
        }

        // The deadline is the current clock plus startElapsed, for example 1000 + 500 = 1500, and
        // is passed to each JournalUpdate.
        val deadline = clock() + startElapsed
        // Ref holders let JournalUpdate read and change the delay, result, error and finished flag
        // that this loop goes on to use.
        val delayMs = Ref.LongRef()
        delayMs.element = backoffMillis
        val journal = journalFor(state.source)

        // Retries with a doubling delay until the journal update reports that it is finished.
        while (true) {
            // When a journal exists, progress is fixed at count 0 and not done; it is loaded from
            // the source only when there is no journal.
            val progress = if (journal != null) Pair(0L, false) else loadProgress(state.source)
            val count = progress.first
            val done = progress.second

            if (done || state.source.voidCount != 0L) {
                try {
                    updateOrderState(state, CountUpdate(count, this, 2))
                } catch (t: Throwable) {
                    stopSaleOnJournalError(state, "void_failed", t)
                    return
                }
            }

            val result = Ref.ObjectRef<Any?>()
            val error = Ref.ObjectRef<Any?>()
            // Marks that neither the journal nor the fiscal device was asked.
            error.element = PendingMarker(null)
            if (journal != null) {
                try {
                    val entry = journal.fetchEntry(state.source.details.id, action)
                    // An empty entry counts as no result.
                    result.element = if (entry.amount <= 0L && entry.text.isBlank()) null else entry
                    error.element = null
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    error.element = t
                }
            } else if (done || !fiscal.isBusy()) {
                try {
                    val receipt = state.source.receipt!!
                    val prepared = prepareReceipt(receipt, state.source.journalEntry, clock())
                    result.element = fiscal.send(prepared)
                    error.element = null
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    error.element = t
                }
            }

            val finished = Ref.BooleanRef()
            // Finished starts true, so the loop stops unless JournalUpdate clears it.
            finished.element = true
            val outcome = runCatching {
                updateOrderState(state, JournalUpdate(error, this, delayMs, deadline, finished, result, action))
            }
            val failure = outcome.exceptionOrNull()
            if (failure != null) {
                // The logged text includes the order number and the failure message.
                logger(
                    "\u0412\u041d\u0418\u041c\u0410\u041d\u0418\u0415: \u0437\u0430\u043a\u0430\u0437 " +
                        state.source.details.number +
                        ": \u0436\u0443\u0440\u043d\u0430\u043b \u043d\u0435 \u0437\u0430\u043f\u0438\u0441\u0430\u043d \u043f\u043e\u0441\u043b\u0435 \u0447\u0435\u043a\u0430 \u0432\u043e\u0437\u0432\u0440\u0430\u0442\u0430: " +
                        failure.message
                )
                // The sale is stopped only when the update had cleared finished; either way the
                // method returns.
                if (!finished.element) {
                    stopSaleOnJournalError(state, "void_failed", failure)
                }
                return
            }
            if (finished.element) {
                return
            }

            delay(delayMs.element)
            // With backoffMillis 100 and checkIntervalMs 1000, the waits go 100, 200, 400, 800,
            // then 1000 from then on.
            delayMs.element = minOf(delayMs.element * 2L, checkIntervalMs)
        }
    }
}
