/*
 * Coordinates payment recovery and delivery around a table of pending entries, keyed by source id
 * and guarded by a mutex. Each recovery routine runs its settlement step for one PendingState,
 * then releases it. Releasing removes the table entry and completes the stub's resultEvents, so
 * anything waiting on it resumes. Errors go to handleFailure before the release, and cancellation
 * is rethrown after it. sendWithRetries hands items to a bridge resolved for the order, or
 * otherwise writes them through the injected RemoteSource.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.coroutines.CoroutineScope

class PaymentProcessor(
    private val bridge: RemoteSource,
    private val terminal: UsbDriverDelegate,
    private val scheduler: JsonLogStore,
    private val appContext: CoroutineScope,
    private val scope: ProcessorScope,
    private val clock: Function0<Any?>,
    private val freeSpacePathFixed: Function0<Any?>,
    private val delayFunction: Function0<Any?>,
    private val logger: Function1<Any?, Any?>,
) {
    private val deadline: Long = 2_000L
    private val minutesWarningPeriod: Long = 3_000L
    private val checkTimeout: Long = 300_000L
    private val initialDelay: Long = 300_000L
    private val backoffMillis: Long = 2_000L
    private val timeoutMillis: Long = 30_000L
    private val maxElapsed: Long = 60_000L
    private val recoveryUnknownRetryDelaysMs: List<Long> = listOf(1_000L, 2_000L, 3_000L)
    private val recoveryUnknownAttempts: Long = 60_000L
    private val auxCache: MutableStateFlow<AuxState> = MutableStateFlow(AuxState(0))
    private val mutex: Mutex = Mutex()
    /**
     * Maps a source id to the stub that currently owns it; it is read and changed only under
     * mutex.
     */
    private val activeKeys = mutableMapOf<String, PendingState>()
    private val auxListeners = mutableMapOf<String, Any?>()
    private val auxMutex: Mutex = Mutex()
    private val tag: TimeZoneHolder = TimeZoneHolder.current()
    private var duHandler: Long = 0L
    private var clock2: Long = 0L
    private var saleListener: ShiftInfo? = null
    private var activeSession: SessionHandle? = null

    /**
     * Attempts are clamped to at least one, so zero or a negative count still sends once, while 3
     * sends with an attempt count of 3.
     */
    private suspend fun sendWithRetries(
        order: Order,
        pinKey: String,
        items: List<String?>,
        attempts: Int,
    ) {
        // This local shadows the constructor property, which is why the fallback below has to say
        // this.bridge.
        val bridge = resolveBridge(order)
        if (bridge != null) {
            bridge.send(
                order.id.value,
                pinKey,
                items,
                maxOf(attempts, 1),
            )
            return
        }
        // Without a dedicated bridge the items are written directly, once per attempt.
        repeat(maxOf(attempts, 1)) {
            this.bridge.write(items)
        }
    }

    /**
     * A stub in "refunding" status must pass processRefund before refundFiscal runs; a false
     * result releases the stub and skips the fiscal step.
     */
    private suspend fun recoverRefund(stub: PendingState) {
        // Drops the entry only if it still belongs to this stub, then signals completion.
        suspend fun release() {
            mutex.withLock {
                // The identity check keeps a newer stub, registered under the same id meanwhile,
                // from being removed.
                if (activeKeys[stub.source.id.value] === stub) {
                    activeKeys.remove(stub.source.id.value)
                }
            }
            stub.resultEvents.complete(Unit)
        }

        try {
            if (stub.source.status == "refunding" && !processRefund(stub)) {
                release()
                return
            }
            refundFiscal(stub)
            release()
        } catch (cancellation: CancellationException) {
            release()
            throw cancellation
        } catch (error: Throwable) {
            try {
                handleFailure(stub, error)
            } finally {
                release()
            }
        }
    }

    /**
     * Same lifecycle as recoverRefund, but the only work is settleOrder.
     */
    private suspend fun recoverUnknown(stub: PendingState) {
        // Drops the entry only if it still belongs to this stub, then signals completion.
        suspend fun release() {
            mutex.withLock {
                if (activeKeys[stub.source.id.value] === stub) {
                    activeKeys.remove(stub.source.id.value)
                }
            }
            stub.resultEvents.complete(Unit)
        }

        try {
            settleOrder(stub)
            release()
        } catch (cancellation: CancellationException) {
            release()
            throw cancellation
        } catch (error: Throwable) {
            try {
                handleFailure(stub, error)
            } finally {
                release()
            }
        }
    }

    // Falls back to the stored timestamp when the due time cannot be parsed.
    private fun resolveDueTime(order: Order): Long =
        runCatching {
            Instant.parse(order.schedule.dueAt).toEpochMilliseconds()
        }.getOrElse { order.timestampMs }

    private companion object {
        val UNKNOWN_FISCAL_STATUSES = setOf(
            "fiscal_unknown",
            "journal_unknown",
            "void_unknown",
            "refund_fiscal_unknown",
        )

        /**
         * A null or blank detail returns base unchanged; base "Declined" with detail "  timeout "
         * gives "Declined (timeout)".
         */
        fun appendDetail(base: String, detail: String?): String =
            detail
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { "$base ($it)" }
                ?: base
    }
}
