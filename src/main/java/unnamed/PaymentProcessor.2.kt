/*
 * Prints a job through repeated attempts. Each round checks whether the job is already complete,
 * calls tryPrint, and turns any failure into a FailureInfo whose RecoveryAction decides whether to
 * return or wait. Only TRANSIENT failures loop again. The wait length is taken from retryDelays by
 * attempt number, and the loop stops once the next wait would reach a deadline fixed on entry.
 * Between attempts, the order's status note and error code are saved under mutex, and
 * awaitRetrySignal can end a wait early.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope

class PaymentProcessor(
    val terminal: UsbDriverDelegate,
    val journal: JsonLogStore,
    val scope: CoroutineScope,
    val clock: () -> Long,
    val delayClock: () -> Long,
    val initialDelay: Long,
    val backoffMillis: Long,
    val timeoutMillis: Long,
    val maxWaitMs: Long,
    val retryDelays: List<Long>,
    val logger: (String) -> Unit,
) {
    var stateTimestamp: Long = 0L
    var state: ProcessorState? = null
    val mutex: PrintLock = PrintLock()
    val activeKeys: LinkedHashMap<String, Any> = LinkedHashMap()

    // Prints the job, retrying while the register is busy until maxWaitMs runs out.
    suspend fun printWithRetry(job: PrintJob): ReceiptOutcome {
        // The deadline is computed once, so time spent inside tryPrint as well as in waits counts
        // against maxWaitMs.
        val deadline = clock() + maxWaitMs
        var attempt = 1
        while (true) {
            // Checked every round, so a job that became complete during a wait returns skipped
            // without another print.
            if (isCompleted(job)) {
                return ReceiptOutcome(skipped = true)
            }
            val result = tryPrint(job)
            val failure = result.failure
            // Only a failure without an exception goes on to classification; everything else is
            // returned unchanged.
            if (result.exception != null || failure == null) {
                return result
            }
            // Null means not retryable. A wrapped error is kept only if its inner DeviceException
            // classifies as TRANSIENT. A printer-reported state maps paper and cover_open to
            // NEEDS_STAFF, a lost connection to TRANSIENT, and anything else to FINAL.
            val classified: FailureInfo? = when (failure) {
                is AbortException -> null
                is WrappedException -> {
                    val deviceError = failure.inner as? DeviceException
                    if (deviceError == null) {
                        null
                    } else {
                        val info = DeviceFailures.classify(deviceError, failure)
                        if (info == null || info.action != RecoveryAction.TRANSIENT) null else info
                    }
                }
                is PrinterStateException -> {
                    val status = failure.status
                    if (!failure.fromPrinter) {
                        null
                    } else if (status == "paper") {
                        FailureInfo(RecoveryAction.NEEDS_STAFF, "paper", "", failure)
                    } else if (status == "cover_open") {
                        FailureInfo(RecoveryAction.NEEDS_STAFF, "cover_open", "", failure)
                    } else if (failure.errorType == DeviceErrorType.NO_CONNECTION) {
                        FailureInfo(RecoveryAction.TRANSIENT, "port", "port", failure)
                    } else {
                        FailureInfo(RecoveryAction.FINAL, if (status.isBlank()) "other" else status, "", failure)
                    }
                }
                is DeviceException -> DeviceFailures.classify(failure, failure)
                else -> null
            }
            // Unclassified or non-transient failures return at once, carrying whatever
            // classification was found.
            if (classified == null || classified.action != RecoveryAction.TRANSIENT) {
                return result.copy(failureInfo = classified)
            }
            // Attempt 1 uses retryDelays[0], and past the end the last delay repeats; with delays
            // [500, 1000], attempt 4 waits 1000.
            val backoff = retryDelays[min(attempt - 1, retryDelays.size - 1)]
            // Give up when the next wait would pass the overall deadline.
            if (clock() + backoff >= deadline) {
                logger("заказ ${job.order.draft.id}: касса не освободилась ($attempt попыток): ${failure.message}")
                // The final failure wraps the last transient cause, and the seconds shown use
                // integer division, so 1500 ms reads as 1.
                val cause = classified.cause
                return result.copy(
                    failureInfo = FailureInfo(
                        RecoveryAction.FINAL, "port", "",
                        Exception("касса не освободилась за ${maxWaitMs / 1000L} с: ${cause.message}", cause),
                    ),
                )
            }
            val note = "ждём кассу (попытка $attempt): ${failure.message}"
            try {
                mutex.lock()
                try {
                    // Store the waiting state only when it changed.
                    if (job.order.errorCode != classified.code || job.order.statusText != note) {
                        job.order = job.order.copy(statusText = note, errorCode = classified.code)
                        // The saved order replaces job.order, so the next round compares against
                        // the stored copy.
                        job.order = saveOrder(job.order)
                    }
                } finally {
                    mutex.unlock(null)
                }
            } catch (e: Throwable) {
                // A failure to lock or save ends the loop, with that exception as the outcome.
                return ReceiptOutcome(exception = e)
            }
            // Waits at most backoff ms; if awaitRetrySignal returns sooner, the next attempt
            // starts early, and a timeout just yields null.
            withTimeoutOrNull(backoff) {
                awaitRetrySignal(job)
            }
            attempt++
        }
    }
}
