package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

/**
 * Coordinates sale cancellation, fiscal bridge calls and status reporting for sales that are
 * tracked in activeJobs, persisting each change to a sale through saveSale.
 */
class PaymentProcessor(
    val bridgeRegistry: BridgeRegistry,
    val saleRepo: SaleRepo,
    val appContext: AppContext,
    val scope: CoroutineScope,
    val paymentTimeClock: () -> Long,
    val clock: () -> Long,
    val localTimeZone: TimeZone,
    val unknownOutcomeResolutionTimeoutMs: Long,
    val logger: (String) -> Unit,
) {
    companion object {
        /**
         * These fiscal statuses trigger bridge.finishOperation in performFiscalOperation.
         */
        val UNKNOWN_FISCAL_STATUSES = setOf("fiscal_unknown", "journal_unknown", "void_unknown", "refund_fiscal_unknown")
    }

    /**
     * Guards activeJobs and every read or write of a job's sale, so status snapshots and
     * cancellation marks do not interleave.
     */
    val mutex = Mutex()
    /**
     * Keyed by sale id; cancelOrder and completeOrder look jobs up here while holding the mutex.
     */
    val activeJobs = LinkedHashMap<String, JobEntry>()

    suspend fun performFiscalOperation(bridge: FiscalBridge, sale: Sale, reversal: Boolean, message: String) {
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
            throw FiscalException(ErrorCode.NOT_READY, "мост не\u00a0ответил: ${cause.message}", saleStatusJson(sale))
        }
    }

    fun withLocalTimestamp(message: FiscalMessage, responseBody: ResponseBody?, completedAtMs: Long): FiscalMessage {
        if (responseBody == null) return message
        // Falls back to the completion time when the device timestamp cannot be parsed
        val fiscalTimestamp = Result.runCatching { Instant.parse(responseBody.kkmNow).toEpochMilliseconds() }.getOrDefault(completedAtMs)
        val localISO = Instant.fromEpochMilliseconds(fiscalTimestamp).toLocalDateTime(localTimeZone).a().toString()
        return message.withStamp(FiscalStamp(responseBody.documentNumber, localISO))
    }

    suspend fun updateOrderState(job: JobEntry, change: Sale.() -> Sale) {
        mutex.withLock {
            val sale = job.sale.change()
            // The changed sale is assigned before saving, so if saveSale throws, the job still
            // holds the change in memory.
            job.sale = sale
            job.sale = saveSale(sale)
        }
    }

    suspend fun updateOrderStateSafely(job: JobEntry, change: Sale.() -> Sale) {
        // Any failure from the update is discarded, so callers continue whether or not the save
        // succeeded.
        try { updateOrderState(job, change) } catch (cause: Throwable) { }
    }

    fun saleStatusJson(sale: Sale): ErrorDetails {
        val now = paymentTimeClock()
        val order = sale.order
        val timeoutSeconds = order.timeoutSeconds
        // Timeouts outside 5 to 300 seconds fall back to 20 seconds; for example, 30 gives 30000
        // ms and 400 gives 20000 ms.
        val timeoutMs = if (timeoutSeconds in 5..300) timeoutSeconds * 1000L else 20_000L
        val payment = sale.payment
        val status = sale.outcomeStatus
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
        return ErrorDetails(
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
    suspend fun hasPendingNote(job: JobEntry): Boolean = mutex.withLock { job.sale.cancelledBy.isNotEmpty() }

    suspend fun completeOrder(saleId: String) {
        val job = mutex.withLock { activeJobs[saleId] }
        // The job is fetched under the lock but joined outside it, so its task can still take the
        // mutex while running.
        if (job != null) job.task.join()
    }

    /**
     * Only sales whose fiscalStatus is "bridge" get a bridge, taken from the registry when it has
     * a current one and from Defaults otherwise.
     */
    fun resolveBridge(sale: Sale): FiscalBridge? = if (sale.fiscalStatus == "bridge") bridgeRegistry.current() ?: Defaults.fiscalBridge else null

    suspend fun cancelOrder(saleId: String, by: String): ErrorDetails {
        // Any value other than "timeout" is recorded as "guest".
        val name = if (by == "timeout") "timeout" else "guest"
        var cleanup = false
        val details = mutex.withLock {
            // An active job counts only while it is printing or waiting for the card; otherwise
            // the stored sale decides the answer.
            var job = activeJobs[saleId]?.takeIf { it.sale.outcomeStatus == "fiscal_printing" || it.sale.outcomeStatus == "card_waiting" }
            if (job == null) {
                val found = try { findSale(saleId) } catch (cause: Throwable) { throw FiscalException(ErrorCode.CONFLICT, cause.message ?: "", failureDetails(saleId, cause)) }
                val sale = found.first
                // A false second value means the sale does not exist.
                if (!found.second) throw FiscalException(ErrorCode.NOT_FOUND, saleId, null)
                // Sales that are already finished or cancelling return their status without an
                // error, and every other status is a CONFLICT.
                when (sale.outcomeStatus) { "fiscal_refused", "fiscal_failed", "timed_out", "cancelled", "cancelling" -> return saleStatusJson(sale) else -> throw FiscalException(ErrorCode.CONFLICT, sale.outcomeStatus, saleStatusJson(sale)) }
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

}
