/*
 * Coordinates payment recovery and delivery around a table of pending entries, keyed by source id
 * and guarded by a mutex. Each recovery routine runs its settlement step for one PendingState,
 * then releases it. Releasing removes the table entry and completes the stub's resultEvents, so
 * anything waiting on it resumes. Errors go to handleFailure before the release, and cancellation
 * is rethrown after it. sendWithRetries hands items to a bridge resolved for the order, or
 * otherwise writes them through the local register.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.min
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.Deferred
import java.util.LinkedHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Locale

class PaymentProcessor(
    private val localRegister: FiscalRegister,
    private val terminal: CardTerminal,
    private val saleJournal: JsonLogStore,
    private val appContext: KioskContext,
    private val scope: CoroutineScope,
    @JvmField val clock: () -> Long,
    private val logger: Function1<Any?, Any?>,
    val maxWaitMs: Long,
    val retryDelays: List<Long>,
    val register: FiscalRegister,
    val kioskContext: KioskContext,
    val refundTimeout: Long,
    val retryDelay: Long,
    val maxRetryDelay: Long,
    private val eventBuffer: Long,
    private val mergeMutex: Mutex,
    var retryDelayMs: Long,
    val kiosk: KioskContext,
    val expiryClock: Function0<Any?>,
    val json: Json,
    val bridgeRegistry: BridgeRegistry,
    val paymentTimeClock: () -> Long,
    val cardTerminal: CardTerminal,
    val declineDelayMs: Long,
    val messageDurationMs: Long,
    val pending: LinkedHashMap<String, PendingState>,
    val cloudDelegate: CloudDelegate,
    val fiscal: FiscalRegister,
    val checkIntervalMs: Long,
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
        private val mutex: Mutex = Mutex()
    /**
     * Maps a source id to the stub that currently owns it; it is read and changed only under
     * mutex.
     */
    private val activeKeys = mutableMapOf<String, PendingState>()
    private val auxListeners = mutableMapOf<String, Any?>()
    private val auxMutex: Mutex = Mutex()
    // Тайм-зона, в которой сравниваются даты покупки и возврата.
    private val timeZone: TimeZone = TimeZone.currentSystemDefault()
    private var duHandler: Long = 0L
    private var clock2: Long = 0L
    private var saleListener: SaleListener? = null
    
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
            localRegister.write(items)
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
            if (stub.source.state == "refunding" && !processRefund(stub)) {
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

    /*
     * Prints a job through repeated attempts. Each round checks whether the job is already complete,
     * calls tryPrint, and turns any failure into a FailureInfo whose RecoveryAction decides whether to
     * return or wait. Only TRANSIENT failures loop again. The wait length is taken from retryDelays by
     * attempt number, and the loop stops once the next wait would reach a deadline fixed on entry.
     * Between attempts, the order's status note and error code are saved under mutex, and
     * awaitRetrySignal can end a wait early.
     */
    var stateTimestamp: Long = 0L
    
    // Prints the job, retrying while the register is busy until maxWaitMs runs out.
    suspend fun printWithRetry(job: PrintJob): ReceiptOutcome {
        // The deadline is computed once, so time spent inside tryPrint as well as in waits counts
        // against maxWaitMs.
        val deadline = clock.invoke() + maxWaitMs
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
                        val info = ErrorMapper.classifyError(deviceError, failure)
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
                is DeviceException -> ErrorMapper.classifyError(failure, failure)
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
            if (clock.invoke() + backoff >= deadline) {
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

    /*
     * Refunds a pending order's fiscal receipt and prints its slip copies, through a bridge resolved
     * from the order source or else through the local fiscal register. Every attempt is recorded
     * through updateOrderState with update objects that get this processor and shared Ref holders.
     * refundFiscal reads the settled flag and backoff from those holders after the result update to
     * decide whether to stop or retry. printReceiptCopies reads order fields under the mutex and
     * returns false only when printing throws.
     */
    // Retries the refund with a doubling delay until the state update leaves the flag set.
    suspend fun refundFiscal(state: PendingState) {
        // Computed once before the loop, so all retries share one budget: now 1000 and
        // refundTimeout 30000 give deadline 31000 on every result update.
        val deadline = clock() + refundTimeout;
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

            val receipt = state.source.receipt!!.copy(null);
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
                    val time = sale.document?.timestamp ?: clock();
                    resultRef.element = bridge.refund(state.source.info, cashier, sale.saleId, time);
                    errorRef.element = null;
                } catch (e: CancellationException) {
                    throw e;
                } catch (e: Throwable) {
                    errorRef.element = e;
                }
            } else if (force || !register.isUnavailable()) {
                try {
                    resultRef.element = register.refund(prepareReceipt(receipt, "", clock()));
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
                updateOrderState(state, RefundAction(errorRef, this, backoff, deadline, settled, resultRef));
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
                    logger("заказ ${state.source.info.number}: слип не напечатан на кассе моста — ${e.message}");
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
                logger("заказ ${state.source.info.number}: слип не напечатан — ${e.message}");
                return false;
            }
            updateOrderStateSafely(state, SlipPrintedUpdate(2));
            return true;
        }

        // A disabled slip or empty lines count as success.
        return true;
    }

    /*
     * Manages stored payment orders: it caches the current shift, lists and looks up orders, and lets
     * staff settle orders whose fiscal or void outcome is unknown. Order reads and resolution all hold
     * the shared mergeMutex, so a listing never interleaves with a resolution, while the shift cache
     * uses its own mutex. Resolution picks the next status, checks readiness only when follow-up work
     * is queued, saves the order, and only after a successful save launches that work.
     */
    /**
     * mergeMutex and activeKeys are passed in, so the lock and the key map can be shared with other
     * holders of the same instances.
     */
    private val pendingJobs = LinkedHashMap<String, Any?>()
    private val cacheMutex = Mutex()
    /**
     * A cachedAt of 0 marks the cache as empty or invalid, whatever cachedValue holds.
     */
    private var cachedValue: ShiftInfo? = null
    private var cachedAt: Long = 0L

    // Serves the cached shift while it is younger than eventBuffer, otherwise fetches a fresh one.
    suspend fun cachedShift(): ShiftInfo? = cacheMutex.withLock {
        val now = clock()
        cachedValue?.takeIf {
            // Requiring now >= cachedAt rejects the cached shift if the clock has moved backwards,
            // forcing a refetch.
            cachedAt != 0L && now - cachedAt < eventBuffer && now >= cachedAt
        }?.let { return@withLock it }
        try {
            localRegister.fetchShift().also {
                cachedValue = it
                cachedAt = now
            }
        } catch (error: Throwable) {
            // After a failed fetch the old value stays in cachedValue but is never served, because
            // the zeroed timestamp fails the check above.
            cachedAt = 0L
            throw error
        }
    }

    /**
     * Orders that fail to read are skipped rather than failing the listing. The boolean arguments
     * come from status alone; for example, "fiscal_unknown", "void_unknown" and
     * "refund_fiscal_unknown" all set the third flag.
     */
    suspend fun listOrderSummaries(limit: Int): List<OrderSummary> = mergeMutex.withLock {
        saleJournal.listOrderIds()
            .mapNotNull { id -> runCatching { readSale(id).value }.getOrNull() }
            .sortedWith(compareByDescending { it.updatedAt })
            .take(limit)
            .map { order ->
                OrderSummary(
                    order.header.id,
                    order.header.title,
                    order.state,
                    order.header.amount,
                    order.message,
                    order.state == "paid" && !order.payment?.reference.isNullOrBlank() ||
                        order.state == "refund_fiscal_failed",
                    order.state == "card_unknown",
                    order.state == "fiscal_unknown" ||
                        order.state == "void_unknown" ||
                        order.state == "refund_fiscal_unknown",
                    order.state == "paid" && order.items.isNotEmpty(),
                    order.hidden,
                    order.updatedAt,
                )
            }
    }

    suspend fun findOrderOrNull(orderId: String): Order? = mergeMutex.withLock {
        // Any read failure is turned into null.
        runCatching { readSale(orderId).value }.getOrNull()
    }

    suspend fun listOrders(limit: Int): List<Order> = mergeMutex.withLock {
        saleJournal.listOrderIds()
            .mapNotNull { id -> runCatching { readSale(id).value }.getOrNull() }
            .sortedWith(compareByDescending { it.updatedAt })
            .take(limit)
    }

    suspend fun resolveFiscalStatus(
        orderId: String,
        fiscalPrinted: Boolean,
        actorId: String,
    ): SaleStatus = mergeMutex.withLock {
        var order = findSale(orderId)
        // The note records the staff answer and actorId, and it replaces the order comment in
        // every branch.
        val personalNote = appendDetail(
            "персонал: чек ${if (fiscalPrinted) "пробит" else "не пробит"}",
            actorId,
        )
        // Follow-up work started once the new state has been journaled.
        var resumeAction: (suspend (PendingState) -> Unit)? = null
        // Any other status is a conflict. For example, "void_unknown" with fiscalPrinted true and
        // reason "timeout" becomes "timed_out", and with any other reason it becomes "cancelled".
        order = when {
            order.state == "fiscal_unknown" -> {
                if (!fiscalPrinted) {
                    order.copy(
                        state = "fiscal_failed",
                        message = personalNote,
                    )
                } else {
                    resumeAction = { recordJournalWithRetry(it, "staff", refundTimeout) }
                    order.copy(
                        state = "cancelling",
                        message = personalNote,
                    )
                }
            }
            order.state == "void_unknown" -> {
                if (fiscalPrinted) {
                    order.copy(
                        state = if (order.reason == "timeout") "timed_out" else "cancelled",
                        message = personalNote,
                    )
                } else {
                    // An empty reason is voided as "staff".
                    val reason = order.reason.ifEmpty { "staff" }
                    resumeAction = { recordJournalWithRetry(it, reason, refundTimeout) }
                    order.copy(
                        state = "cancelling",
                        message = personalNote,
                    )
                }
            }
            order.state == "refund_fiscal_unknown" -> {
                if (fiscalPrinted) {
                    order.copy(
                        state = "refunded",
                        message = personalNote,
                    )
                } else {
                    resumeAction = { refundFiscal(it) }
                    order.copy(
                        state = "refund_printing",
                        message = personalNote,
                    )
                }
            }
            else -> throw ApiRequestException(
                ResultState.CONFLICT,
                order.state,
                buildStatus(order),
            )
        }
        if (resumeAction != null) {
            // Only transitions that queue follow-up work need the sale state to validate; a
            // non-empty result aborts before anything is saved.
            validateSaleState().takeIf { it.isNotEmpty() }?.let { validation ->
                throw ApiRequestException(ResultState.NOT_READY, validation, buildStatus(order))
            }
        }
        // The bridge step runs before the save, so it is not undone if the save then fails.
        resolveBridge(order)?.let { bridge ->
            processFiscalOperation(bridge, order, fiscalPrinted, actorId)
        }
        order = try {
            saveSale(order)
        } catch (error: Throwable) {
            // On a failed save the unsaved copy is dropped from inMemory, and callers get
            // "journal_not_writable" instead of the underlying error.
            inMemory.remove(orderId)
            throw ApiRequestException(ResultState.NOT_READY, "journal_not_writable", null)
        }
        // The follow-up starts from the saved order, never from the unsaved copy.
        resumeAction?.let { action ->
            mutex.withLock { startOrder(order, action) }
        }
        buildStatus(order)
    }

    /*
     * Runs the kiosk's sale-journal operations: restart recovery of interrupted sales, the start of a
     * refund, and slip reprinting. All journal reads and writes and the activeKeys table are guarded
     * by the shared mutex. startRefund checks and saves the new state under the lock, registers it in
     * activeKeys, and then launches vozvratOrder in scope, so the refund runs after the call returns.
     * reprintSlip checks the sale under the lock, prints outside it, and takes the lock again only to
     * save the result. recoverPendingSales moves sales that were left mid-stage into the outcome state
     * of that stage.
     */
    // Охраняет чтение и запись журнала продаж и таблицу активных операций.

    // Активные операции по orderId; значение — состояние запущенной операции.

    /**
     * Keyed by orderId; voidPayment removes the order's entry here when its journal write fails.
     */
    val attemptsById = LinkedHashMap<String, Any?>()

    val journalMutex = Mutex()

    /**
     * The lock is held for the whole scan, so a refund or reprint cannot read a sale while
     * recovery is rewriting it.
     */
    suspend fun recoverPendingSales() = mutex.withLock {
        saleJournal.listOrderIds().forEach { orderId ->
            // A sale whose job is still running is left to that job.
            if (activeKeys.containsKey(orderId)) return@forEach
            // Нечитаемый журнал одной продажи не мешает восстановлению остальных.
            val (sale, exists) = try {
                // lookupSale returns the sale together with a flag saying whether its journal
                // exists; a throw means the journal could not be read.
                lookupSale(orderId)
            } catch (e: Throwable) {
                logger.invoke("ВНИМАНИЕ: журнал продажи $orderId не читается, заказ не будет продан снова")
                return@forEach
            }
            if (!exists) return@forEach

            // Продажа, прерванная перезапуском посреди этапа, переводится в итоговое
            // состояние этого этапа.
            val pending = when (sale.state) {
                "fiscal_printing" -> if (sale.fiscalRequestId.isNotEmpty()) {
                    // With a request id set, an audit containing "fiscal_refused" gives state
                    // fiscal_refused and failureKind "other"; any other audit gives fiscal_failed
                    // and keeps the existing failureKind. The request id is cleared in both cases.
                    val refused = sale.audit.events.contains("fiscal_refused")
                    sale.copy(
                        state = if (refused) "fiscal_refused" else "fiscal_failed",
                        message = "киоск перезапустился, пока продажа ждала кассу; ничего не напечатано",
                        failureKind = if (refused) "other" else sale.failureKind,
                        fiscalRequestId = "",
                    )
                } else {
                    // With no request id, the outcome of the print cannot be known, so the state
                    // becomes fiscal_unknown.
                    sale.copy(
                        state = "fiscal_unknown",
                        message = "киоск перезапустился во время печати чека",
                    )
                }
                "card_waiting" -> sale.copy(
                    state = "card_unknown",
                    message = "киоск перезапустился во время оплаты",
                )
                "cancelling" -> sale.copy(
                    state = "void_unknown",
                    message = "киоск перезапустился во время чека возврата",
                )
                "refund_printing" -> sale.copy(
                    state = "refund_fiscal_unknown",
                    message = "киоск перезапустился во время чека возврата оплаты",
                )
                "refunding" -> sale.copy(
                    state = "refund_unknown",
                    message = "киоск перезапустился во время возврата на терминале",
                )
                else -> return@forEach
            }
            // States not listed above, such as paid, are never rewritten.
            try {
                saveSale(pending)
            } catch (e: Throwable) {
                // Сбой записи не мешает восстановлению остальных продаж.
            }
        }
    }

    /** Запускает возврат по покупке [orderId]. */

    suspend fun startRefund(orderId: String): SaleStatus {
        // Checks, save and registration in activeKeys all happen under one lock, so two concurrent
        // calls cannot both pass the busy check.
        mutex.withLock {
            val (sale, exists) = try {
                lookupSale(orderId)
            } catch (e: Throwable) {
                throw ApiRequestException(ResultState.CONFLICT, e.message.orEmpty(), errorDetailsFor(orderId, e))
            }
            if (!exists) throw ApiRequestException(ResultState.NOT_FOUND, orderId, null)

            // Пока идёт любая другая операция, новый возврат не начинается.
            activeKeys.keys.firstOrNull()?.let {
                // The error carries the first active orderId, which may be this same order.
                throw ApiRequestException(ResultState.BUSY, it, buildStatus(sale))
            }

            // Возврат возможен у оплаченной покупки с RRN или после неудачной печати
            // чека возврата.
            if (sale.state != "refund_fiscal_failed") {
                if (sale.state != "paid") {
                    throw ApiRequestException(ResultState.CONFLICT, sale.state, buildStatus(sale))
                }

                if (sale.payment?.rrn.isNullOrBlank()) {
                    throw ApiRequestException(ResultState.CONFLICT, "у оплаты нет RRN", buildStatus(sale))
                }
            }

            // Непустой ответ [fetchRrn] — причина, по которой возврат сейчас невозможен.
            fetchRrn().takeIf { it.isNotEmpty() }?.let {
                throw ApiRequestException(ResultState.NOT_READY, it, buildStatus(sale))
            }

            // A paid sale gets a new RefundOperation. A sale in refund_fiscal_failed keeps its
            // existing refund and only retries the receipt.
            var pending = if (sale.state == "paid") {
                // Терминал занят другой операцией.
                if (terminal.payment().isNotEmpty()) {
                    throw ApiRequestException(ResultState.NOT_READY, "terminal_busy", buildStatus(sale))
                }

                // В день покупки возврат проводится как void, в другие дни — как refund.
                val isSameDay = Instant.fromEpochMilliseconds(resolveDueTime(sale)).toLocalDateTime(timeZone).date == Instant.fromEpochMilliseconds(clock.invoke()).toLocalDateTime(timeZone).date
                val callback = if (isSameDay) "void" else "refund"
                sale.copy(
                    state = "refunding",
                    message = "",
                    refund = RefundOperation(callback, clock.invoke(), null, null, 0L, 0L, null, 0),
                )
            } else {
                // Повтор печати чека возврата: терминал не нужен.
                sale.copy(
                    state = "refund_printing",
                    message = "",
                )
            }

            // The value returned by saveSale replaces pending, so the background operation and the
            // returned status use what was actually written.
            pending = try {
                saveSale(pending)
            } catch (e: Throwable) {
                // Переход не записан в журнал, поэтому возврат не начинается.
                inMemory.remove(orderId)
                throw ApiRequestException(ResultState.NOT_READY, "journal_not_writable", null)
            }

            val state = PendingState(pending)
            // Registered before the launch, so the busy and reprint checks see the operation at
            // once.
            activeKeys[orderId] = state

            // Сам возврат идёт в фоне.
            scope.launch { vozvratOrder(state) }

            return buildStatus(pending)
        }
    }

    /** Перепечатывает слип уже завершённой покупки. */

    suspend fun reprintSlip(orderId: String): SaleStatus {
        // Only the checks are done under the lock; a slow print does not block other journal
        // operations.
        val sale = mutex.withLock {
            val (found, exists) = try {
                lookupSale(orderId)
            } catch (e: Throwable) {
                throw ApiRequestException(ResultState.CONFLICT, e.message.orEmpty(), errorDetailsFor(orderId, e))
            }
            if (!exists) throw ApiRequestException(ResultState.NOT_FOUND, orderId, null)
            val pendingState = activeKeys[orderId]

            // Перепечатка возможна только у оплаченной покупки без активной операции.
            if (pendingState != null || found.state != "paid") {
                throw ApiRequestException(ResultState.CONFLICT, found.state, buildStatus(found))
            }

            if (found.slipLines.isEmpty()) {
                throw ApiRequestException(ResultState.CONFLICT, "слипа нет", buildStatus(found))
            }

            found
        }
        // Слип печатается вне мьютекса.
        try {
            val plan = resolveBridge(sale)
            if (plan != null) {
                // The prefix contains the current clock value, so each reprint gets a distinct
                // prefix.
                val prefix = "reprint-${clock.invoke()}"
                sendWithRetries(sale, prefix, sale.slipLines, 1)
            } else {
                localRegister.printSlip(sale.slipLines)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not turned into a slip_not_printed error.
            throw e
        } catch (e: Throwable) {
            throw ApiRequestException(ResultState.NOT_READY, "slip_not_printed", buildStatus(sale))
        }

        return mutex.withLock {
            // If this save fails, the status is built from the sale as it was before, with
            // slipPending unchanged, and the call still returns normally.
            val saved = runCatching { saveSale(sale.copy(slipPending = false)) }
            buildStatus(saved.getOrDefault(sale))
        }
    }

    /*
     * Takes orders through card payment, refund and staff closing of voids, recording each outcome as
     * a status in a sale journal. voidPayment runs under the shared mutex. It looks up a sale, refuses
     * it while activeKeys holds an entry for that id, and marks failed or unknown voids as resolved by
     * staff. processRefund and settleOrder write a state around a terminal call and turn terminal and
     * journal failures into statuses or log lines. Cancellation is rethrown, not recorded.
     */
    /**
     * settleOrder resets this to 0 whenever the card step reports an error.
     */
    var cardOkSince: Long = 0L
    var cardCheckedAt: Long = 0L
    var session: TerminalSession? = null

    suspend fun voidPayment(saleId: String, reason: String): SaleStatus = mutex.withLock {
        // Any lookup failure becomes CONFLICT, carrying the sale id and the cause.
        val found = try {
            lookupSale(saleId)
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
        when (sale.state) {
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
            updateOrderState(sale) { it.copy(state = "refund_pending") }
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
                updateOrderStateSafely(sale) { it.copy(state = "refund_failed", note = failure?.message ?: "") }
                return false
            }
            if (!response!!.approved) {
                updateOrderStateSafely(sale) { it.copy(state = "refund_declined") }
                return false
            }
            // The money has already gone back at this point, so a failed "refunded" write is only
            // logged and the method still reports success.
            try {
                updateOrderState(sale) { it.copy(state = "refunded") }
            } catch (e: Throwable) {
                logger.invoke(
                    "ВНИМАНИЕ: заказ ${sale.order.header.number}: " +
                        "деньги возвращены, но журнал не записан: ${e.message}"
                )
            }
        } else {
            updateOrderStateSafely(sale) { it.copy(state = "refund_unknown", note = failure?.message ?: "") }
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
        if (outcome.cancelled != null) {
            updateOrderStateSafely(sale) { it.copy(state = "cancelled") }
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
                updateOrderState(sale) { it.copy(state = "card_failed", note = cardError.message ?: "") }
                return
            }
            if (cardError != null) {
                val reply = outcome.terminalReply
                if (reply != null) {
                    updateOrderState(sale) { it.copy(state = "card_declined", note = reply.toString()) }
                    return
                }
            }
            if (cardError != null) {
                updateOrderState(sale) { it.copy(state = "card_unknown", note = cardError.message ?: "") }
                return
            }
            val amount = cardPayment!!.amount
            // A zero amount counts as declined. A different amount, say 1000 against an expected
            // 1500, gives card_amount_mismatch with note "1000 != 1500".
            if (amount == 0L) {
                updateOrderState(sale) { it.copy(state = "card_declined") }
                return
            }
            if (amount != expectedAmount) {
                updateOrderState(sale) {
                    it.copy(state = "card_amount_mismatch", note = "${cardPayment.amount} != $expectedAmount")
                }
                return
            }
            // If writing "paid" fails, the sale is stopped as card_unknown and processCardDecline
            // is skipped.
            try {
                updateOrderState(sale) { it.copy(state = "paid") }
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

    /*
     * Coordinates kiosk card sales: it validates a sale request, checks that the selected register is
     * present with a usable shift, and that the terminal and journal are ready. It then records the
     * attempt and launches the payment run in the background. saveSale is the single path by which an
     * Order reaches the journal: it stamps times, optionally signs payment evidence, writes JSON and
     * notifies the sale listener. saleMutex serializes sale starts, and pendingPayments, filled inside
     * that lock, is what later calls treat as "a sale is running". Orders whose journal write failed
     * are kept in inMemory until a later save of the same order succeeds.
     */
    val saleMutex = Mutex()
    /**
     * Keyed by order id; insertion order makes firstOrNull return the earliest pending sale.
     */
    val pendingPayments = LinkedHashMap<String, PendingState>()
    /**
     * Holds an order only between a failed journal write and the next successful save of that
     * order id.
     */
    val inMemory = LinkedHashMap<String, Order>()

    fun saveSale(sale: Order): Order {
        // Every save refreshes updatedAt; createdAt is filled once from it, so a new record gets
        // equal created and updated times.
        var rec = sale.copy(updatedAt = (clock.invoke() as Number).toLong())
        if (rec.createdAt == 0L) {
            rec = rec.copy(createdAt = rec.updatedAt)
        }
        val signer = expiryClock.invoke() as Signer?
        val key = evidenceKeyId(rec)
        // Sign the payment evidence when the current key has not signed this record yet.
        run signing@{
            // Skipped when there is no key id or the record already carries this key's signature,
            // so resaving an unchanged signed record does not re-sign it.
            if (key == null || rec.evidenceKeyId == key) return@signing
            val state = rec.state
            val evidence: JsonObject? = run evidence@{
                if (evidenceKeyId(rec) == null) return@evidence null
                val bank: Payment?
                val fiscal: Document?
                val amount: Long
                if (state == "paid") {
                    fiscal = rec.fiscal
                    // A paid sale is evidenced by its own bank data and amount; any other state
                    // needs a refund record, or no evidence is built.
                    amount = rec.bank?.amountMinor ?: 0L
                    bank = rec.bank
                } else {
                    val refund = rec.refund ?: return@evidence null
                    fiscal = refund.fiscal
                    // A refund receipt amount wins only when positive; e.g. a receipt amount of 0
                    // with a bank amount of 4500 yields 4500.
                    amount = refund.receipt?.sumMinor?.takeIf { it > 0L } ?: (rec.bank?.amountMinor ?: 0L)
                    bank = refund.bank
                }
                // Without bank data or with a non-positive amount there is nothing to sign, and
                // the record is saved unsigned.
                if (bank == null || amount <= 0L) return@evidence null
                val endedAt = rec.updatedAt
                buildJsonObject {
                    put("v", 1)
                    put("signer", "kiosk")
                    put("state", state)
                    put("order_id", rec.request.orderId)
                    put("kiosk_id", rec.request.kioskId)
                    put("round", rec.round.toLong())
                    put("amount_minor", amount)
                    // Truncates to whole seconds, e.g. 12345 ms becomes 12000 ms.
                    put("ended_at", Instant.fromEpochMilliseconds(endedAt - endedAt % 1000L).toString())
                    put("bank", buildJsonObject {
                        put("rrn", bank.rrn)
                        put("auth_code", bank.authCode)
                        put("card_mask", bank.cardNumber)
                        put("terminal_id", bank.terminalId)
                    })
                    if (fiscal != null) {
                        put("fiscal", buildJsonObject {
                            put("document_number", fiscal.documentNumber)
                            put("fiscal_sign", fiscal.fiscalSign)
                            put("fn_number", fiscal.fnNumber)
                        })
                    }
                }
            }
            if (evidence == null) return@signing
            val builder = StringBuilder()
            // The evidence is serialized by appendCanonicalJson and the resulting string is what
            // gets signed and stored as evidencePayload.
            appendCanonicalJson(builder, evidence)
            val material = builder.toString()
            if (signer == null) return@signing
            val signature = try {
                // A fixed prefix is prepended before signing, so the signature covers the prefix
                // plus the payload bytes.
                signer.sign("acme-payment-evidence v1\n".plus(material).encodeToByteArray())
            } catch (e: Throwable) {
                // A signing failure leaves the record unsigned but does not stop the save.
                return@signing
            }
            rec = rec.copy(
                evidencePayload = material,
                evidenceSignature = signature,
                evidenceKeyId = key,
            )
        }
        val label = "заказ ${rec.request.orderNumber}: ${rec.state} ${rec.detail}"
        logger.invoke(label)
        try {
            val k = json.encodeToString(Order.serializer(), rec)
            // The journal entry is keyed by order id, so a later save of the same order replaces
            // its entry.
            saleJournal.writeJson(rec.request.orderId, k)
        } catch (t: Throwable) {
            // The record is parked in memory before rethrowing, so the caller sees the failure
            // while the latest state is still held.
            inMemory[rec.request.orderId] = rec
            val message = "ВНИМАНИЕ: журнал продажи ${rec.request.orderNumber} не записан: ${t.message}"
            logger.invoke(message)
            throw t
        }
        inMemory.remove(rec.request.orderId)
        val listener = saleListener ?: return rec
        // The listener runs only after a successful write; its exceptions are discarded and do not
        // affect the returned record.
        try {
            listener.onSaleSaved(rec)
        } catch (e: Throwable) {
        }
        return rec
    }

    suspend fun resetShiftCache() {
        cacheMutex.withLock {
            cachedAt = 0L
        }
    }

    /**
     * Returns an empty string when a sale may start, otherwise a reason code used as a NOT_READY
     * message.
     */
    suspend fun checkShift(): String {
        val label = "касса"
        val want = kiosk.settings.current().registerSerial.trim()
        if (want.isEmpty()) return "register_unknown"
        // Cancellation is rethrown so coroutine cancellation is not reported as a silent register.
        val status = try {
            refreshCachedValue()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (t: Throwable) {
            val message = "$label не ответила о смене: ${t.message}"
            logger.invoke(message)
            return "register_silent"
        }
        val number = status.registerNumber
        val openedAt = status.expiresAt
        // The register's number is compared after trimming both sides, so surrounding spaces never
        // cause a mismatch.
        if (number.trim() != want) {
            val message = "$label на порту — № ${status.registerNumber}, а выбрана $label № $want: продажа не начинается"
            logger.invoke(message)
            return "register_mismatch"
        }
        when (status.state) {
            2 -> Unit
            // Only state 1 can pass: with expiresAt 0, or now 900 against expiresAt 1000, it
            // returns ""; at now 1000 it falls through to "shift_expired", as state 2 always does.
            1 -> if (openedAt == 0L || (clock.invoke() as Number).toLong() < openedAt) return ""
            else -> return "shift_closed"
        }
        return "shift_expired"
    }

    @Throws(ApiRequestException::class)
    fun findSale(orderId: String): Order {
        // Lookup failures become CONFLICT carrying details for the order id; a missing order
        // becomes NOT_FOUND.
        val (sale, exists) = try {
            lookupSale(orderId)
        } catch (e: Throwable) {
            throw ApiRequestException(ResultState.CONFLICT, e.message ?: "", errorDetailsFor(orderId, e))
        }
        if (!exists) {
            throw ApiRequestException(ResultState.NOT_FOUND, orderId, null)
        }
        // Any pending payment, including one for this same order, makes the lookup report BUSY
        // with the found sale's status.
        val busy = pendingPayments.keys.firstOrNull()
        if (busy != null) {
            throw ApiRequestException(ResultState.BUSY, busy, buildStatus(sale))
        }
        return sale
    }

    suspend fun startSale(request: SaleRequest): SaleStatus {
        val lines = request.lines
        // The request is validated before the sale lock is taken.
        if (!ORDER_ID_PATTERN.matches(request.orderId)) invalidField("order_id")
        // Caps keep the sum within Long: at most 200 lines of 100000000 times 10000 is 2e14.
        if (lines.isEmpty() || lines.size > 200) invalidField("lines")
        var sum = 0L
        for (line in lines) {
            if (line.name.isBlank() ||
                line.priceMinor < 0L || line.priceMinor > 100000000L ||
                line.quantity < 1L || line.quantity > 10000L
            ) {
                invalidField("line ${line.name}")
            }
            sum += line.priceMinor * line.quantity
        }
        val total = request.totalMinor
        if (total <= 0L) invalidField("total_minor")
        // The total must be positive and equal the line sum, e.g. two lines of 250 times 2 require
        // total_minor 1000.
        if (sum != total) invalidField("lines add up to $sum, total_minor is $total")
        saleMutex.withLock {
            val (existing, exists) = try {
                lookupSale(request.orderId)
            } catch (t: Throwable) {
                throw ApiRequestException(ResultState.CONFLICT, t.message ?: "", errorDetailsFor(request.orderId, t))
            }
            if (exists) {
                val state = existing.state
                // Only cancelled or fiscal_refused orders may start a new round; timed_out is a
                // conflict and any other state returns the existing status, so repeating a request
                // is idempotent.
                if (state != "cancelled" && state != "fiscal_refused") {
                    if (state == "timed_out") {
                        throw ApiRequestException(ResultState.CONFLICT, state, buildStatus(existing))
                    }
                    return applyStatusOverrides(existing)
                }
            }
            // A pending entry for this same order id is ignored here; any other order's pending
            // entry blocks the start.
            val prevOrderId = pendingPayments.keys.firstOrNull { it != request.orderId }
            if (prevOrderId != null) {
                throw ApiRequestException(ResultState.BUSY, prevOrderId, null)
            }
            val config = kiosk.settings.current()
            val notReady = config.validationError().takeIf { it.isNotEmpty() }
            if (notReady != null) {
                throw ApiRequestException(ResultState.NOT_READY, notReady, null)
            }
            val message = checkShift().takeIf { it.isNotEmpty() }
            if (message != null) {
                throw ApiRequestException(ResultState.NOT_READY, message, null)
            }
            val receipt = findUnsettledReceipt(request.orderId)
            if (receipt != null) {
                // Settlement is started in the background, and this request is still rejected with
                // the unsettled receipt.
                scope.launch { settleReceipts() }
                throw ApiRequestException(ResultState.NOT_READY, "unsettled_receipt ($receipt)", null)
            }
            if (terminal.busyReason().isNotEmpty()) {
                throw ApiRequestException(ResultState.NOT_READY, "terminal_busy", null)
            }
            // A retry increments round, moves the previous fiscal and error data into history and
            // clears every per-attempt field (the card loop's too: its attempt count, last card
            // request and answer and who cancelled, else the new round is declined or cancelled at once).
            val base = if (exists) {
                existing.copy(
                    round = existing.round + 1,
                    fiscal = null,
                    bank = null,
                    refundFiscal = null,
                    errorText = "",
                    detail = "",
                    errorCode = 0,
                    history = existing.history + SaleRound(
                        existing.fiscal,
                        existing.refundFiscal,
                        existing.errorText,
                        existing.errorCode,
                    ),
                    receiptId = "",
                    printError = "",
                    outcome = "",
                    startedAt = 0L,
                    lastActivityAt = 0L,
                    bankResponse = null,
                    chargeStartedAt = 0L,
                    chargedAt = 0L,
                    printStartedAt = 0L,
                    printedAt = 0L,
                    terminalError = null,
                    refundAttempts = 0,
                    refundStartedAt = 0L,
                    refundError = "",
                    refundConfirmed = false,
                    needsManager = false,
                    managerNote = null,
                    attempt = 0, cardPayment = null, cardResponse = null, cancelledBy = "",
                )
            } else {
                // A first attempt starts at round 1 in state fiscal_printing, with the current
                // clock reading passed among the positional fields.
                val now = (clock.invoke() as Number).toLong()
                Order(
                    request, 1, "fiscal_printing", null, null, null, null, "", "", 0, emptyList(), "", "",
                    "", 0L, 0L, now, 0L, null, 0L, 0L, 0L, 0L, null, emptyList(), 0, false, null, 0, 0L,
                    "", false, null, null, null, "", false, null,
                )
            }
            // The shift data is read again here to supply the tax systems used to compute
            // capabilities.
            val shift = refreshCachedValue()
            val attempt = base.copy(
                request = request,
                state = "fiscal_printing",
                capabilities = bank_transport_checksum_of_data(
                    request,
                    config,
                    SnoChoice.validateSnoCount(shift.taxSystems, shift.defaultTaxSystem, logger),
                ),
                transport = if (bridgeRegistry.current() != null) "bridge" else "",
            )
            val anchored = try {
                saveSale(attempt)
            } catch (t: Throwable) {
                // saveSale parked the record in inMemory before throwing; it is dropped because
                // this attempt never started.
                inMemory.remove(request.orderId)
                throw ApiRequestException(ResultState.NOT_READY, "journal_not_writable", null)
            }
            val pendingState = PendingState(anchored)
            // Registering the pending state while still holding saleMutex means any later start
            // sees this sale as BUSY before runSale has done anything.
            pendingPayments[request.orderId] = pendingState
            scope.launch { runSale(pendingState) }
            return buildStatus(anchored)
        }
    }

    /**
     * An existing outcome takes precedence; otherwise "timeout" is returned once either limit
     * passes, e.g. startedAt 10000 with timeoutMs 60000 expires at 70000, and lastActivityAt is
     * measured against maxWaitMs.
     */
    fun expiryReason(sale: Order, timeoutMs: Long): String {
        val now = (clock.invoke() as Number).toLong()
        return when {
            sale.outcome.isNotEmpty() -> sale.outcome
            now >= sale.startedAt + timeoutMs -> "timeout"
            now >= sale.lastActivityAt + maxWaitMs -> "timeout"
            else -> ""
        }
    }

    /**
     * Coordinates sale cancellation, fiscal bridge calls and status reporting for sales that are
     * tracked in activeJobs, persisting each change to a sale through saveSale.
     */
    /**
     * Keyed by sale id; cancelOrder and completeOrder look jobs up here while holding the mutex.
     * These are the sales startSale registers (pendingPayments).
     */
    val activeJobs get() = pendingPayments

    suspend fun performFiscalOperation(bridge: FiscalBridge, sale: Order, reversal: Boolean, message: String) {
        try {
            val response = bridge.runOperation(sale.order.saleId)
            // A null response also returns here, because null is not in the set, so
            // finishOperation runs only for the listed statuses.
            if (response?.status !in UNKNOWN_FISCAL_STATUSES) return
            bridge.finishOperation(sale.order.saleId, reversal, message)
        } catch (cause: CancellationException) {
            // Cancellation is rethrown unchanged so coroutine cancellation is not reported as a
            // bridge failure.
            throw cause
        } catch (cause: Throwable) {
            // Any other failure becomes NOT_READY and carries the sale's current status snapshot.
            throw ApiRequestException(ResultState.NOT_READY, "мост не\u00a0ответил: ${cause.message}", saleStatusJson(sale))
        }
    }

    fun withLocalTimestamp(message: FiscalMessage, responseBody: ResponseBody?, completedAtMs: Long): FiscalMessage {
        if (responseBody == null) return message
        // Falls back to the completion time when the device timestamp cannot be parsed
        val fiscalTimestamp = Result.runCatching { Instant.parse(responseBody.kkmNow).toEpochMilliseconds() }.getOrDefault(completedAtMs)
        val localISO = Instant.fromEpochMilliseconds(fiscalTimestamp).toLocalDateTime(timeZone).toString()
        return message.withStamp(FiscalStamp(responseBody.documentNumber, localISO))
    }

    suspend fun updateOrderState(job: PendingState, change: (Order) -> Any?) {
        mutex.withLock {
            val sale = change(job.sale) as? Order ?: job.sale
            // The changed sale is assigned before saving, so if saveSale throws, the job still
            // holds the change in memory.
            job.sale = sale
            job.sale = saveSale(sale)
        }
    }

    suspend fun updateOrderStateSafely(job: PendingState, change: (Order) -> Any?) {
        // Any failure from the update is discarded, so callers continue whether or not the save
        // succeeded.
        try { updateOrderState(job, change) } catch (cause: Throwable) { }
    }

    fun saleStatusJson(sale: Order): SaleStatus {
        val now = paymentTimeClock()
        val order = sale.order
        val timeoutSeconds = order.timeoutSeconds
        // Timeouts outside 5 to 300 seconds fall back to 20 seconds; for example, 30 gives 30000
        // ms and 400 gives 20000 ms.
        val timeoutMs = if (timeoutSeconds in 5..300) timeoutSeconds * 1000L else 20_000L
        val payment = sale.payment
        val status = sale.state
        val inProgress = status == "fiscal_printing" || status == "card_waiting" || status == "cancelling" ||
            status == "refunding" || status == "refund_printing"
        // Seconds left until the card wait times out, rounded up
        val remaining = if (status == "card_waiting" && sale.cardStartedAtMs != 0L && timeoutMs > 0L) ((max(0L, sale.cardStartedAtMs + timeoutMs - now) + 999L) / 1000L).toInt() else 0
        val stableFiscalCheckStatus = status == "paid" || status == "refunded"
        // Builds a key such as "paid#tx1" only for positive amounts in paid or refunded state, and
        // compares it with the stored audit kind below.
        val live = if (order.amount > 0L && stableFiscalCheckStatus) "$status#${sale.transactionId}" else null
        // The stored audit applies only when it was recorded for the current status and transaction
        val audit = if (live != null && live == sale.fiscalJournalAuditKind) {
            sale.fiscalJournalAuditJson?.let { json -> runCatching { Json.parseToJsonElement(json) }.getOrNull() }
        } else {
            null
        }
        val refund = sale.refund
        // Uses the refund totals when they are positive, otherwise the original payment amount;
        // the value is null when there is no refund.
        val refundAmount = if (refund != null) refund.totals?.amount?.takeIf { it > 0L } ?: payment?.amount else null
        return SaleStatus(
            saleId = order.saleId,
            transactionId = sale.transactionId,
            saleStatus = status,
            operationKind = sale.operationKind,
            shiftNumber = sale.shiftNumber,
            saleResponse = sale.saleResponse,
            payment = if (status == "paid") payment else null,
            cancelResponse = sale.cancelResponse,
            receiptText = sale.receiptText,
            refusalMessage = if (status == "fiscal_refused") sale.refusalMessage else "",
            printingMessage = if (status == "fiscal_printing") sale.printingMessage else "",
            paymentPending = status == "card_waiting" || status == "fiscal_printing",
            cancelPending = sale.cancelledBy.isNotEmpty() && inProgress,
            refundId = refund?.id,
            refundResponse = refund?.response,
            refundPayment = refund?.payment,
            refundAmount = refundAmount,
            fiscalCheckAudit = audit,
            fiscalCheckAuditId = if (audit != null) sale.fiscalJournalAuditId else null,
            phaseHintSeconds = remaining,
            lastStatusMessage = sale.lastStatusMessage,
        )
    }

    /**
     * Returns true once cancelOrder has recorded who asked for cancellation.
     */
    suspend fun hasPendingNote(job: PendingState): Boolean = mutex.withLock { job.sale.cancelledBy.isNotEmpty() }

    suspend fun completeOrder(saleId: String) {
        val job = mutex.withLock { activeJobs[saleId] }
        // The job is fetched under the lock but joined outside it, so its task can still take the
        // mutex while running.
        if (job != null) job.task?.join()
    }

    /**
     * Only sales whose fiscalStatus is "bridge" get a bridge, taken from the registry when it has
     * a current one and from Defaults otherwise.
     */
    fun resolveBridge(sale: Order): FiscalBridge? = if (sale.fiscalStatus == "bridge") bridgeRegistry.current() ?: Defaults.fiscalBridge else null

    suspend fun cancelOrder(saleId: String, by: String): SaleStatus {
        // Any value other than "timeout" is recorded as "guest".
        val name = if (by == "timeout") "timeout" else "guest"
        var cleanup = false
        val details = mutex.withLock {
            // An active job counts only while it is printing or waiting for the card; otherwise
            // the stored sale decides the answer.
            var job = activeJobs[saleId]?.takeIf { it.sale.state == "fiscal_printing" || it.sale.state == "card_waiting" }
            if (job == null) {
                val found = try { lookupSale(saleId) } catch (cause: Throwable) { throw ApiRequestException(ResultState.CONFLICT, cause.message ?: "", failureDetails(saleId, cause)) }
                val sale = found.first
                // A false second value means the sale does not exist.
                if (!found.second) throw ApiRequestException(ResultState.NOT_FOUND, saleId, null)
                // Sales that are already finished or cancelling return their status without an
                // error, and every other status is a CONFLICT.
                when (sale.state) { "fiscal_refused", "fiscal_failed", "timed_out", "cancelled", "cancelling" -> return saleStatusJson(sale) else -> throw ApiRequestException(ResultState.CONFLICT, sale.state, saleStatusJson(sale)) }
            }
            // Only the first cancellation request is recorded
            if (job.sale.cancelledBy.isEmpty()) {
                val canceled = job.sale.copy(cancelledBy = name)
                job.sale = canceled
                logger("заказ ${canceled.order.orderNumber}: киоск просит отменить ($name)")
                // A failed save is ignored, so the cancellation mark stays in memory even when it
                // was not persisted.
                try { job.sale = saveSale(job.sale) } catch (_: Throwable) { }
                // Follow-up cleanup is scheduled only on the first recorded cancellation.
                cleanup = job.needsFollowUp
            }
            // Completed on every request, including repeats, to release whatever is waiting on
            // this job.
            job.deferred.complete(Unit)
            saleStatusJson(job.sale)
        }
        if (cleanup) {
            // Launched after the lock is released, so aborting the terminal payment does not hold
            // the mutex.
            scope.launch { abortTerminalPayment(saleId) }
        }
        return details
    }

    /*
     * Runs the card-payment loop for one session. Each pass checks under the mutex whether the payment
     * may still take a card attempt, then asks the terminal whether it is busy, records a new waiting
     * attempt and sends the request. It then acts on the response or the exception. Within this
     * method, session.payment and session.cardPending are written only inside mutex.withLock. The
     * terminal call itself runs outside the lock. Every exit goes through a finish, fail or complete
     * helper, and every retry goes through waitRetry with either the retry or the decline delay.
     */
    /**
     * Handles the card side of a payment: waits until the card terminal can take the
     * request, sends it and then completes the payment, retries or prints the decline slip.
     *
     * Changes to the session's payment are serialized through [mutex].
     */
    /**
     * Card payment loop. Returns once the payment is completed, failed or stopped
     * with a message; waits and starts over when the terminal is busy or declines.
     */
    suspend fun processCardDecline(session: PendingState) {
        val order = session.payment.order
        val amount = order.amount
        // For example, a timeout of 4 gives 20000 ms, and a timeout of 30 gives 30000 ms.
        val timeoutSec = order.cardTimeoutSec
        // The order's terminal timeout is used only within 5..300 s, otherwise 20 s
        val timeoutMs = if (timeoutSec in 5..300) timeoutSec * 1000L else 20000L

        while (true) {
            // An empty string means nothing blocks a new attempt. Any other text ends the loop and
            // is shown as the message.
            var blockReason = mutex.withLock { cardBlockReason(session.payment, timeoutMs) }
            if (blockReason.isNotEmpty()) {
                finishWithMessage(session, blockReason, messageDurationMs)
                return
            }

            // Terminal not ready: show its message and try again later
            val busyMessage = cardTerminal.busyMessage()
            if (busyMessage.isNotEmpty()) {
                try {
                    updatePayment(session) { it.copy(error = busyMessage) }
                } catch (e: Throwable) {
                    finishWithError(session, "card_unknown", e)
                    return
                }
                waitRetry(session, retryDelayMs)
                continue
            }

            // A new request id is made on every pass, so each attempt sent to the terminal has its
            // own id.
            val request = CardRequest(amount, newRequestId())
            var saveError: Throwable? = null
            mutex.withLock {
                // The block reason is checked again under the lock because the busy check above
                // ran unlocked and the payment may have changed since then. The status and the
                // attempt count are written only if the reason is still empty.
                blockReason = cardBlockReason(session.payment, timeoutMs)
                if (blockReason.isEmpty()) {
                    val payment = session.payment
                    // The attempt count goes up by one here, so the first request is recorded as
                    // attempt 1.
                    val waiting = payment.copy(
                        state = "card_waiting",
                        attempt = payment.attempt + 1,
                        cardPayment = TerminalCall(
                            cardTerminal.driver,
                            request.requestId,
                            request.amount,
                            kioskContext.settings.current().terminalId,
                            clock(),
                            0
                        )
                    )
                    try {
                        session.payment = savePayment(waiting)
                        session.cardPending = true
                    } catch (e: Throwable) {
                        // If saving fails, the session still keeps the waiting copy, and the error
                        // ends the payment just below.
                        session.payment = waiting
                        saveError = e
                    }
                }
            }
            if (blockReason.isNotEmpty()) {
                finishWithMessage(session, blockReason, messageDurationMs)
                return
            }
            val error = saveError
            if (error != null) {
                finishWithError(session, "card_unknown", error)
                return
            }

            var failure: Throwable? = null
            val response: Payment? = try {
                cardTerminal.pay(request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failure = e
                null
            }
            // The pending flag is cleared whether the terminal call returned or threw, and this
            // happens before any outcome is handled.
            mutex.withLock {
                session.cardPending = false
            }

            // When no exception was caught, pay returned a value, so response is non-null here.
            if (failure == null && response!!.success) {
                completeCardPayment(session, response)
                return
            }

            val currentFailure = failure
            // A CardRetryException does not fail the payment. Its message is stored and the same
            // loop runs again after retryDelayMs.
            if (currentFailure is CardRetryException) {
                try {
                    updatePayment(session) { it.copy(error = failure?.message) }
                } catch (e: Throwable) {
                    finishWithError(session, "card_unknown", e)
                    return
                }
                waitRetry(session, retryDelayMs)
                continue
            }
            // The pin-pad's answer was lost: whether the card was charged is unknown, so the receipt
            // stays until staff check it (confirmCardPayment, markCardNotCharged).
            if (currentFailure is TerminalException) {
                updateOrderStateSafely(session) { it.copy(state = "card_unknown", message = "терминал не ответил: ${currentFailure.message}") }
                return
            }
            // Any other exception fails the payment with that exception's message.
            if (currentFailure != null) {
                failPayment(session) { it.copy(error = failure?.message) }
                return
            }

            // Declined: print the decline slip, a printing error is only logged
            if (response!!.slipLines.isNotEmpty()) {
                val printError = runCatching {
                    val payment = session.payment
                    // For example, payment number 42 on attempt 2 gives the slip name
                    // "r42-decline-2".
                    val slipName = "r" + payment.number + "-decline-" + payment.attempt
                    printSlip(payment, slipName, response.slipLines, 1)
                }.exceptionOrNull()
                if (printError != null) {
                    logger(
                        "\u0437\u0430\u043a\u0430\u0437 " + session.payment.order.number +
                            ": \u0441\u043b\u0438\u043f \u043e\u0442\u043a\u0430\u0437\u0430 \u043d\u0435 \u043d\u0430\u043f\u0435\u0447\u0430\u0442\u0430\u043d \u2014 " +
                            printError.message
                    )
                }
            }

            var message = ""
            try {
                // The decline response is stored, and the block reason is worked out again on the
                // declined copy. The message is captured from inside the lambda so that it can be
                // checked after the update.
                updatePayment(session) { payment ->
                    val declined = payment.copy(cardResponse = response)
                    message = cardBlockReason(declined, timeoutMs)
                    declined
                }
            } catch (e: Throwable) {
                finishWithError(session, "card_unknown", e)
                return
            }
            if (message.isNotEmpty()) {
                finishWithMessage(session, message, messageDurationMs)
                return
            }
            // If no reason stops the loop, the next attempt waits declineDelayMs, not
            // retryDelayMs.
            waitRetry(session, declineDelayMs)
        }
    }

    /*
     * Coordinates one order's payment state behind a shared mutex. It can confirm an unknown card
     * outcome by hand, hand a paid order to a bridge for checking, move an order that was in progress
     * to an unknown status after a failure, and look up an order's status. The mutex guards the
     * pending map and order loading and saving. The slow confirmation work runs outside the lock, and
     * its state stays in pending until a finally block removes it and signals the result.
     */
    /**
     * A paid order returns its evaluation unchanged. Any status other than card_unknown throws
     * CONFLICT, carrying that status and the current evaluation.
     */
    suspend fun confirmCardPayment(id: String, key: String?, comment: String?): SaleStatus {
        mutex.lock()
        val state: PendingState
        try {
            val stored = requireOrder(id)
            val status = stored.state
            if (status == "paid") {
                return evaluate(stored)
            }
            // Only an order whose card outcome is unknown can be confirmed by hand.
            if (status != "card_unknown") {
                throw ApiRequestException(ResultState.CONFLICT, status, evaluate(stored))
            }
            // The state is put in pending while the lock is still held, so the entry exists before
            // other callers can take the mutex.
            state = PendingState(stored)
            pending[id] = state
        } finally {
            mutex.unlock()
        }

        val result: SaleStatus
        try {
            val source = state.source
            val previous = source.payment ?: source.pendingPayment
            // A null key becomes an empty string. A missing earlier payment gives an empty
            // terminal id and reference.
            val cleanKey = key?.trim() ?: ""
            val total = state.source.cart.total
            val terminalId = previous?.terminalId ?: ""
            val reference = previous?.reference ?: ""
            val payment = Payment(cleanKey, "", reference, terminalId, amount = total, success = true)
            applyPayment(state, payment)
            update(state, ManualPaymentUpdate(this, comment))
            result = evaluate(state.source)
        } finally {
            mutex.lock()
            try {
                // The identity check removes the entry only if it is still this state, so a
                // different state stored under the same id stays in place.
                if (pending[id] === state) {
                    pending.remove(id)
                }
            } finally {
                mutex.unlock()
            }
            // The signal is sent in finally, after removal, so waiters wake even when applying or
            // updating the payment throws.
            state.result.signal(Unit)
        }

        return result
    }

    suspend fun runPendingOperation(pending: PendingState, bridge: FiscalBridge): Boolean {
        val source = pending.source
        // With no payment on the order, the bridge is never called and the result is false.
        val payment = source.payment ?: return false
        return try {
            val cart = source.cart
            // The terminal's own timeout wins when it is set.
            val safeTimeout = source.terminalSettings?.timeoutMs?.takeIf { it > 0L } ?: source.paymentTimeoutMs
            val verify = bridge.verify(cart, payment, safeTimeout)
            update(pending, MessageParcelable(verify, 19))
            true
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            logger("ВНИМАНИЕ: заказ ${source.cart.number} оплачен, но мост не принял оплату: ${throwable.message}")
            update(pending, AppStatusResponse(1, throwable))
            false
        }
    }

    suspend fun increment(state: PendingState, error: Throwable) {
        mutex.lock()
        try {
            // Each in-progress status maps to its unknown counterpart. Any other status returns
            // early, and finally still unlocks.
            val next = when (state.source.state) {
                "cancelling" -> "void_unknown"
                "card_waiting" -> "card_unknown"
                "fiscal_printing" -> "fiscal_unknown"
                "refund_printing" -> "refund_fiscal_unknown"
                "refunding" -> "refund_unknown"
                else -> return
            }
            val changed = state.source.copy(
                state = next,
                failureReason = "сбой киоска: ${error.message ?: error::class.simpleName}"
            )
            // The new status is set in memory before saving. If saving succeeds, the saved copy
            // replaces it.
            state.source = changed
            try {
                state.source = persist(changed)
            } catch (throwable: Throwable) {
                // Keeps the in-memory state when saving fails.
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun lookupStatus(id: String): SaleStatus? {
        mutex.lock()
        try {
            // A load failure becomes error details for the id. An order that is not found yields
            // null.
            val current = runCatching { loadOrder(id) }.getOrElse { return id.toSaleStatus(it) }
            val (loaded, found) = current
            if (!found) {
                return null
            }
            return status(loaded!!)
        } finally {
            mutex.unlock()
        }
    }

    /*
     * Confirms the last FN document number through the cloud delegate, updates the pending order's
     * state, then fetches the receipt document from a bridge or the cloud. awaitResult runs these
     * steps strictly in that order and turns each failure into a ReceiptOutcome instead of throwing.
     * Coroutine cancellation is still rethrown. checkFnDocument reads the same number but never throws
     * and returns a success flag alongside it.
     */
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
            updateOrderState(pending) { message -> logger("$message: $lastNumber") }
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
            logger("заказ ${order.sale.orderNumber}: номер последнего документа ФН не прочитан: ${e.message}")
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
            logger("заказ ${order.sale.orderNumber}: номер последнего документа ФН не прочитан: ${e.message}")
            throw FnNotReadException(e)
        }

        val lastNumber = lastDocument.number
        if (lastNumber <= 0L) {
            throw FnNotReadException(null)
        }

        return lastNumber
    }

    /*
     * Retries writing an order's journal entry after an action, passing each step through
     * updateOrderState as an update object. Each pass reads progress, may push a count update, then
     * asks either a journal source or the fiscal device for a result. It hands the result, error,
     * delay, deadline and a finished flag to a JournalUpdate through shared Ref holders. The loop ends
     * when that update leaves finished set or throws; otherwise it waits and grows the delay.
     */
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
            } else if (done || !fiscal.isUnavailable()) {
                try {
                    val receipt = state.source.receipt!!
                    val prepared = prepareReceipt(receipt, state.source.journalEntry, clock())
                    result.element = fiscal.returnDocument(prepared)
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

    /*
     * Tracks card sales from a staff cancellation through background waiting to settlement, and
     * reports their status. Sales in progress are held in activeKeys, keyed by sale id, and each one
     * has a coroutine started on the shared scope. Sale lookups check the in-memory attemptsById cache
     * first and then the JSON journal. The mutex guards the pending states and the active-key map
     * whenever coroutines change them.
     */
    // Счётчик для младших 12 бит идентификатора.
    private var attemptStartMillis = 0L

    suspend fun hasNoActiveOrders(): Boolean = mutex.withLock { activeKeys.isEmpty() }

    /**
     * Registers the sale before launching, so status calls made right away can already see the
     * job.
     */
    fun startOrder(sale: Order, block: suspend (PendingState) -> Unit) {
        val saleId = sale.ref.saleId
        val pending = PendingState(sale)
        activeKeys[saleId] = pending
        scope.launch {
            try {
                block(pending)
            } catch (e: Throwable) {
                val msg = "фоновая обработка заказа прервана: ${e.message}"
                // Records the failure on the pending state, then rethrows so the scope still sees
                // the exception.
                mutex.withLock { pending.resultStatus = msg }

                throw e
            } finally {
                // Запись снимается при любом исходе, иначе заказ навсегда остался бы активным.
                mutex.withLock { activeKeys.remove(saleId) }
            }
        }
    }

    /**
     * Returns the order and whether it was found. An invalid id or a journal miss gives null and
     * false, while an undecodable record or one with a different id throws IllegalStateException.
     */
    // The order of an absent sale is null; callers read it only when the flag says it exists.
    @Suppress("UNCHECKED_CAST")
    fun lookupSale(saleId: String): Pair<Order, Boolean> {
        if (!SaleIdFormat.isValid(saleId)) return (null to false) as Pair<Order, Boolean>
        inMemory[saleId]?.let { return it to true }
        val raw = saleJournal.readJson(saleId) ?: return (null to false) as Pair<Order, Boolean>
        val order = try {
            json.decodeFromString(Order.serializer(), raw)
        } catch (e: Throwable) {
            error("журнал повреждён: ${e.message}")
        }

        return if (order.ref.saleId == saleId) order to true else {
            error("журнал повреждён: в нём заказ ${order.ref.saleId}")
        }
    }

    fun generateId(): String {
        // Wraps within 12 bits, so 0xFFF plus one gives 0.
        attemptStartMillis = (attemptStartMillis + 1) and 0xFFFL

        // Секунды часов сдвинуты на 12 бит под счётчик; старший бит взведён,
        // поэтому в шестнадцатеричной записи всегда ровно 8 цифр.
        val seconds = (clock() / 1000L) shl 12
        // Example: clock 5000000 ms gives 5000 s = 0x1388, shifted to 0x1388000; with counter 1
        // and the top bit set, this is 0x81388001, which becomes "81388001".
        val raw: Long = ((seconds or attemptStartMillis) and 0x7FFFFFFFL) or 0x80000000L
        return raw.toString(16)
            .uppercase(Locale.ROOT)
            .takeLast(8)
    }

    suspend fun markCardNotCharged(saleId: String, staffNote: String): SaleStatus =
        mutex.withLock {
            val order = findSale(saleId)
            val state = order.state
            // Only these two states may go on. A void_failed sale that staff already closed is
            // also refused.
            val voidFailed = state == "void_failed"
            val unknown = state == "card_unknown"
            // Отменить можно только продажу с неизвестным итогом или неудавшимся возвратом.
            if (!unknown && !voidFailed) {
                throw ApiRequestException(ResultState.CONFLICT, state, buildStatus(order))
            }
            if (voidFailed && order.closedByStaff) {
                throw ApiRequestException(ResultState.CONFLICT, "возврат закрыт персоналом", buildStatus(order))
            }
            // Any non-empty registration status blocks the cancellation and is used as the error
            // text.
            val notReady = fetchRegistrationStatus().takeIf { it.isNotEmpty() }
            if (notReady != null) {
                throw ApiRequestException(ResultState.NOT_READY, notReady, buildStatus(order))
            }
            val saved = try {
                saveSale(
                    order.copy(
                        state = "cancelling",
                        message = appendDetail("персонал: карта не списана", staffNote),
                    )
                )
            } catch (e: Throwable) {
                // Drops the cached entry so the next lookup reads the journal again.
                inMemory.remove(saleId)
                throw ApiRequestException(ResultState.NOT_READY, "journal_not_writable", null)
            }
            // The return receipt of a failed void is retried for at most 20000 ms: maxWaitMs
            // 60000 gives 20000, and 5000 stays 5000.
            val limit = if (voidFailed) minOf(maxWaitMs, 20000L) else maxWaitMs
            startOrder(saved) { pending -> recordJournalWithRetry(pending, "staff", limit) }
            buildStatus(saved)
        }

    suspend fun settlePaidSale(pending: PendingState, payment: Payment) {
        val shift = appContext.shifts.current()
        // A blank cashier is filled from the current shift.
        val settled = if (payment.cashier.isBlank()) payment.copy(cashier = shift.cashier) else payment
        val bridge = resolveBridge(pending.source)
        try {
            updateOrderState(pending) { order -> order.copy(state = "paid", payment = settled) }
        } catch (e: Throwable) {
            // A journal write failure is only logged, so receipt printing still goes ahead for a
            // sale that was paid.
            logger("ВНИМАНИЕ: заказ ${pending.source.ref.number} ОПЛАЧЕН, но журнал не записан: ${e.message}")
        }
        if (bridge != null) {
            try {
                verifyPayment(pending, bridge)
            } finally {
                // Runs even when verification throws, so completed is reset either way.
                mutex.withLock { pending.completed = false }
            }
        }
        printReceiptCopies(pending)
    }

    suspend fun awaitPending(pending: PendingState, timeoutMs: Long) {
        // A negative timeout skips waiting; when the timeout runs out, the method returns quietly.
        if (timeoutMs >= 0L) {
            withTimeoutOrNull(timeoutMs) { pending.awaitSettled() }
        }
    }

    suspend fun stopSaleOnJournalError(baseOrder: PendingState, state: String, error: Throwable) {
        mutex.withLock {
            baseOrder.source = baseOrder.source.copy(
                state = state,
                message = "журнал продажи не записан на диск: ${error.message}",
            )
            logger("ВНИМАНИЕ: заказ ${baseOrder.source.ref.number}: ${baseOrder.source.message} — продажа остановлена")
            // A failed save is ignored, and the pending state keeps the unsaved copy with the
            // error notice.
            runCatching { baseOrder.source = saveSale(baseOrder.source) }
        }
    }

    fun applyStatusOverrides(sale: Order): SaleStatus {
        val json = buildStatus(sale)
        val state = sale.state
        val job = activeKeys[sale.ref.saleId]

        return when {
            // Overrides apply only while a job runs for this exact order version. Otherwise the
            // plain status is returned.
            job == null || job.source.version != sale.version -> json

            state == "card_waiting" -> json.copy(spinner = job.spinner)
            state == "paid" && job.completed -> json.copy(state = true)
            else -> json
        }
    }

    /*
     * The members no slice defines, written from their callers: the sale run on the register and the
     * pin-pad (runSale), the register receipt of a journal receipt (prepareReceipt), the refund run
     * (vozvratOrder), the status the processor answers with (buildStatus), and the small steps the
     * slices share.
     */

    /** Starts a card sale: the fiscal receipt on the register, then the card on the pin-pad; a declined card voids the receipt. */
    suspend fun runSale(state: PendingState) {
        try {
            val receipt = state.source.capabilities
            updateOrderState(state) { it.copy(receipt = receipt, printStartedAt = clock(), startedAt = clock(), lastActivityAt = clock()) }
            // The register's last document before the print tells afterwards whether a failed print made one.
            val lastBefore = try { register.lastDocument()?.number ?: 0L } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
            val printed = printWithRetry(PrintJob(state.source))
            val failure = printed.failure ?: printed.exception
            if (failure != null) {
                val info = printed.failureInfo ?: FailureInfo(RecoveryAction.FINAL, "other", "", failure)
                // A refusal the register is sure of made no document.
                val refused = (failure as? DeviceException)?.fatal == true
                val lastAfter = if (refused || lastBefore == null) null else runCatching { register.lastDocument() }.getOrNull()
                when {
                    refused -> updateOrderState(state) { SaleFiscalUpdate(4, info).invoke(it.copy(events = it.events + "fiscal_refused")) }
                    lastAfter != null && lastAfter.number == lastBefore -> updateOrderState(state) { SaleFiscalUpdate(7, lastAfter).invoke(it) }
                    // The register made a document after all: payment has not started, so it is voided.
                    lastAfter != null -> {
                        val found = lastAfter
                        val document = Document(found.number, found.fiscalSign, "", 0, found.at, found.sumMinor, false)
                        updateOrderState(state) { ReceiptStateMapper(document, found, 1).invoke(it) }
                        recordJournalWithRetry(state, "fiscal_unknown", refundTimeout)
                    }
                    else -> updateOrderState(state) { it.copy(state = "fiscal_unknown", message = ErrorMapper.describeFailure(info), failureKind = info.reason) }
                }
                return
            }
            val document = printed.doc
            updateOrderState(state) {
                (CardWaitingUpdate(document, this).invoke(it) as Order).copy(receipt = it.receipt?.copy(document = document), printedAt = clock())
            }
            processCardDecline(state)
            val after = state.source
            // A card round that ended without money taken (the guest cancelled, the wait ran out, the
            // card was declined or not read) voids the printed receipt with a return receipt.
            if (after.state == "card_failed" || after.state == "card_waiting" && after.outcome.isNotEmpty()) {
                recordJournalWithRetry(state, after.outcome.ifEmpty { "declined" }, refundTimeout)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            increment(state, e)
        } finally {
            saleMutex.withLock { pendingPayments.remove(state.source.request.orderId) }
            state.resultEvents.complete(Unit)
        }
    }

    /** The register receipt of a journal receipt: its lines on the chosen register, with the journal's note as footer. */
    fun prepareReceipt(receipt: SaleReceipt, journalEntry: String, now: Long): ReceiptSource {
        val profile = kiosk.settings.current()
        return ReceiptSource(receipt.lines, profile.registerSerial, receipt.amountMinor, receipt.cashier, receipt.taxation, text = journalEntry)
    }

    /** A started refund: the pin-pad gives the money back, then the register prints the refund receipt. */
    suspend fun vozvratOrder(state: PendingState) = recoverRefund(state)

    fun buildStatus(order: Order): SaleStatus = saleStatusJson(order)

    fun evaluate(order: Order): SaleStatus = saleStatusJson(order)

    fun status(order: Order): SaleStatus = saleStatusJson(order)

    fun errorDetailsFor(orderId: String, error: Throwable) = SaleStatus(saleId = orderId, saleStatus = "journal_unreadable", lastStatusMessage = error.message ?: "")

    fun errorDetailsOf(orderId: String, error: Throwable) = errorDetailsFor(orderId, error)

    fun failureDetails(orderId: String, error: Throwable) = errorDetailsFor(orderId, error)

    fun String.toSaleStatus(error: Throwable) = errorDetailsFor(this, error)

    private fun invalidField(field: String): Nothing = throw ApiRequestException(ResultState.NOT_READY, "invalid $field", null)

    fun readSale(orderId: String): Lazy<Order> = lookupSale(orderId).let { (order, exists) ->
        if (!exists) throw NoSuchElementException(orderId)
        lazyOf(order)
    }

    fun loadOrder(orderId: String): Pair<Order?, Boolean> = lookupSale(orderId)

    fun requireOrder(orderId: String): Order = findSale(orderId)

    fun saveOrder(order: Order) = saveSale(order)

    fun persist(order: Order) = saveSale(order)

    fun savePayment(order: Order) = saveSale(order)

    suspend fun update(state: PendingState, change: (Order) -> Any?) = updateOrderState(state, change)

    suspend fun updatePayment(state: PendingState, change: (Order) -> Any?) = updateOrderState(state, change)

    /** A failed card round: the sale ends as card_failed with the change made. */
    suspend fun failPayment(state: PendingState, change: (Order) -> Order) =
        updateOrderStateSafely(state) { change(it).copy(state = "card_failed") }

    /** The card loop stops with a reason (timeout, cancelled, declined): it becomes the sale's outcome. */
    suspend fun finishWithMessage(state: PendingState, message: String, durationMs: Long) {
        updateOrderStateSafely(state) { it.copy(outcome = message, lastStatusMessage = message) }
    }

    /** The card loop failed with an error: the sale is stopped in [status]. */
    suspend fun finishWithError(state: PendingState, status: String, error: Throwable) = stopSaleOnJournalError(state, status, error)

    /**
     * Why no new card attempt may start: the kiosk cancelled (guest or timeout), the sale is no longer
     * waiting, a third card was declined, or the guest's card wait (from the last card request, else
     * from the sale's start) ran out.
     */
    fun cardBlockReason(order: Order, timeoutMs: Long): String = when {
        order.cancelledBy.isNotEmpty() -> if (order.cancelledBy == "timeout") "timeout" else "cancelled"
        order.state != "fiscal_printing" && order.state != "card_waiting" -> order.state
        order.cardResponse != null && order.attempt >= 3 -> "declined"
        clock() >= (order.cardStartedAtMs.takeIf { it != 0L } ?: order.startedAt) + timeoutMs -> "timeout"
        else -> ""
    }

    /** Waits before the next card round, or less if the sale is cancelled meanwhile. */
    suspend fun waitRetry(state: PendingState, delayMs: Long) {
        withTimeoutOrNull(delayMs) { state.deferred.await() }
    }

    fun newRequestId(): String = generateId()

    /** The card was approved: the sale is paid, with the bank's data and slip. */
    suspend fun completeCardPayment(state: PendingState, payment: Payment) {
        updateOrderState(state) {
            (SaleFiscalUpdate(6, payment).invoke(it) as Order).copy(state = "paid", bank = payment, chargedAt = clock(), slipLines = payment.slipLines,
                slipCopies = maxOf(kiosk.settings.current().slipCopies, 1), slipPending = payment.slipLines.isNotEmpty())
        }
        printReceiptCopies(state)
    }

    suspend fun printSlip(order: Order, key: String, lines: List<String>, copies: Int) = sendWithRetries(order, key, lines, copies)

    /** A journal failure while a sale runs: the sale is stopped in the unknown state of its stage. */
    suspend fun handleFailure(state: PendingState, error: Throwable) = increment(state, error)

    fun isCompleted(job: PrintJob): Boolean = job.order.fiscal != null

    /** One print of the sale's receipt on the register. */
    suspend fun tryPrint(job: PrintJob): ReceiptOutcome = try {
        val document = register.sell(prepareReceipt(job.order.receipt!!, "", clock()))
        ReceiptOutcome(doc = document)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ReceiptOutcome(failure = e)
    }

    suspend fun awaitRetrySignal(job: PrintJob) {
        pendingPayments[job.order.request.orderId]?.deferred?.await()
    }

    /** The register's document count before a refund receipt and whether to print it even if the register says it is busy. */
    suspend fun checkRemaining(order: Order): Pair<Long, Boolean> = loadProgress(order)

    suspend fun loadProgress(order: Order): Pair<Long, Boolean> = try {
        Pair(register.lastDocument()?.number ?: 0L, false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Pair(0L, false)
    }

    fun journalFor(order: Order): FiscalBridge? = resolveBridge(order)

    /** Why a staff step cannot run now: the register is not there. */
    fun validateSaleState(): String = if (register.isUnavailable()) "register_unavailable" else ""

    fun fetchRrn(): String = validateSaleState()

    fun fetchRegistrationStatus(): String = validateSaleState()

    suspend fun refreshCachedValue(): ShiftInfo = cachedShift() ?: throw FnNotReadException(null)

    /** A sale of this order whose fiscal outcome is unknown blocks a new one. */
    fun findUnsettledReceipt(orderId: String): String? =
        saleJournal.listOrderIds().map { it.toString() }.firstOrNull { id ->
            id != orderId && runCatching { lookupSale(id) }.getOrNull()?.let { (o, exists) -> exists && o.state in UNKNOWN_FISCAL_STATUSES } == true
        }

    suspend fun settleReceipts() = recoverPendingSales()

    suspend fun processFiscalOperation(bridge: FiscalBridge, order: Order, printed: Boolean, actorId: String) =
        performFiscalOperation(bridge, order, printed, actorId)

    suspend fun abortTerminalPayment(saleId: String) {
        pendingPayments[saleId]?.deferred?.complete(Unit)
    }

    suspend fun applyPayment(state: PendingState, payment: Payment) = settlePaidSale(state, payment)

    suspend fun verifyPayment(pending: PendingState, bridge: FiscalBridge) = runPendingOperation(pending, bridge)

    suspend fun runWithRetries(state: PendingState): ReceiptOutcome = awaitResult(state)

    /** What a sale attempt prints: the request's lines with the profile's VAT and payment kinds, its cashier and tax system. */
    private fun bank_transport_checksum_of_data(request: SaleRequest, profile: TillProfile, sno: Int): SaleReceipt {
        val lines = request.lines.map {
            ReceiptLine(it.name, it.priceMinor, it.quantity, profile.vat.code, profile.department, profile.paymentMethod, profile.paymentObject)
        }
        return SaleReceipt(null, lines, request.totalMinor, profile.cashierName, sno)
    }

    private fun evidenceKeyId(order: Order): String? = null

    private fun appendCanonicalJson(builder: StringBuilder, element: JsonObject) {
        builder.append(element.toString())
    }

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
