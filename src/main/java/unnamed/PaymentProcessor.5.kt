/*
 * Runs the kiosk's sale-journal operations: restart recovery of interrupted sales, the start of a
 * refund, and slip reprinting. All journal reads and writes and the activeKeys table are guarded
 * by the shared mutex. startRefund checks and saves the new state under the lock, registers it in
 * activeKeys, and then launches vozvratOrder in scope, so the refund runs after the call returns.
 * reprintSlip checks the sale under the lock, prints outside it, and takes the lock again only to
 * save the result. recoverPendingSales moves sales that were left mid-stage into the outcome state
 * of that stage.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.coroutines.cancellation.CancellationException

class PaymentProcessor(
    val bridge: PaymentBridge,

    val terminal: UsbDriverDelegate,
    val scheduler: JsonLogStore,

    val scope: CoroutineScope,

    val clock: () -> Long,

    // Тайм-зона, в которой сравниваются даты покупки и возврата.
    val clock2: TimeZone,

    var retryDelayMs: Long,

    val timeoutMs: Long,

    val logger: (String) -> Unit,
) {
    // Охраняет чтение и запись журнала продаж и таблицу активных операций.
    val mutex = Mutex()

    // Активные операции по orderId; значение — состояние запущенной операции.
    val activeKeys = LinkedHashMap<String, PendingState>()

    /**
     * Keyed by orderId; startRefund removes the order's entry here when its journal write fails.
     */
    val attemptsById = LinkedHashMap<String, Any?>()

    val journalMutex = Mutex()

    /**
     * The lock is held for the whole scan, so a refund or reprint cannot read a sale while
     * recovery is rewriting it.
     */
    suspend fun recoverPendingSales() = mutex.withLock {
        scheduler.listOrderIds().forEach { orderId ->
            // Нечитаемый журнал одной продажи не мешает восстановлению остальных.
            val (sale, exists) = try {
                // findSale2 returns the sale together with a flag saying whether its journal
                // exists; a throw means the journal could not be read.
                findSale2(orderId)
            } catch (e: Throwable) {
                logger("ВНИМАНИЕ: журнал продажи $orderId не читается, заказ не будет продан снова")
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

    suspend fun startRefund(orderId: String): ErrorDetails {
        // Checks, save and registration in activeKeys all happen under one lock, so two concurrent
        // calls cannot both pass the busy check.
        mutex.withLock {
            val (sale, exists) = try {
                findSale2(orderId)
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
                val isSameDay = Instant.fromEpochMilliseconds(resolveDueTime(sale)).toLocalDateTime(clock2).date == Instant.fromEpochMilliseconds(clock()).toLocalDateTime(clock2).date
                val callback = if (isSameDay) "void" else "refund"
                sale.copy(
                    state = "refunding",
                    message = "",
                    refund = RefundOperation(callback, clock(), null, null, 0L, 0L, null, 0),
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
                attemptsById.remove(orderId)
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

    suspend fun reprintSlip(orderId: String): ErrorDetails {
        // Only the checks are done under the lock; a slow print does not block other journal
        // operations.
        val sale = mutex.withLock {
            val (found, exists) = try {
                findSale2(orderId)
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
                val prefix = "reprint-${clock()}"
                sendWithRetries(sale, prefix, sale.slipLines, 1)
            } else {
                bridge.printSlip(sale.slipLines)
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

}
