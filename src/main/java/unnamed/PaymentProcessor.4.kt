/*
 * Manages stored payment orders: it caches the current shift, lists and looks up orders, and lets
 * staff settle orders whose fiscal or void outcome is unknown. Order reads and resolution all hold
 * the shared mergeMutex, so a listing never interleaves with a resolution, while the shift cache
 * uses its own mutex. Resolution picks the next status, checks readiness only when follow-up work
 * is queued, saves the order, and only after a successful save launches that work.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * mergeMutex and activeKeys are passed in, so the lock and the key map can be shared with other
 * holders of the same instances.
 */
class PaymentProcessor(
    private val bridge: RemoteSource,
    private val terminal: PaymentTerminal,
    private val scheduler: OrderStore,
    private val printer: ReceiptPrinter,
    private val scope: CoroutineScope,
    private val clock: () -> Long,
    private val config: ProcessorConfig,
    private val lateCompletionGraceMs: Long,
    private val cacheMaxWaitMs: Long,
    private val attemptLimit: Long,
    private val eventBuffer: Long,
    private val elapsedClock: () -> Long,
    private val logger: Function1<Any?, Any?>,
    private val mergeMutex: Mutex,
    private val activeKeys: LinkedHashMap<String, Any?>,
) {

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
            bridge.fetchShift().also {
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
        scheduler.listOrderIds()
            .mapNotNull { id -> runCatching { readSale(id).value }.getOrNull() }
            .sortedWith(compareByDescending { it.updatedAt })
            .take(limit)
            .map { order ->
                OrderSummary(
                    order.header.id,
                    order.header.title,
                    order.status,
                    order.header.amount,
                    order.comment,
                    order.status == "paid" && !order.payment?.reference.isNullOrBlank() ||
                        order.status == "refund_fiscal_failed",
                    order.status == "card_unknown",
                    order.status == "fiscal_unknown" ||
                        order.status == "void_unknown" ||
                        order.status == "refund_fiscal_unknown",
                    order.status == "paid" && order.items.isNotEmpty(),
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
        scheduler.listOrderIds()
            .mapNotNull { id -> runCatching { readSale(id).value }.getOrNull() }
            .sortedWith(compareByDescending { it.updatedAt })
            .take(limit)
    }

    suspend fun resolveFiscalStatus(
        orderId: String,
        fiscalPrinted: Boolean,
        actorId: String,
    ): ErrorDetails = mergeMutex.withLock {
        var order = findSale(orderId)
        // The note records the staff answer and actorId, and it replaces the order comment in
        // every branch.
        val personalNote = appendDetail(
            "персонал: чек ${if (fiscalPrinted) "пробит" else "не пробит"}",
            actorId,
        )
        // Follow-up work started once the new state has been journaled.
        var resumeAction: (suspend () -> Unit)? = null
        // Any other status is a conflict. For example, "void_unknown" with fiscalPrinted true and
        // reason "timeout" becomes "timed_out", and with any other reason it becomes "cancelled".
        order = when {
            order.status == "fiscal_unknown" -> {
                if (!fiscalPrinted) {
                    order.copy(
                        status = "fiscal_failed",
                        comment = personalNote,
                    )
                } else {
                    resumeAction = { cancelPayment() }
                    order.copy(
                        status = "cancelling",
                        comment = personalNote,
                    )
                }
            }
            order.status == "void_unknown" -> {
                if (fiscalPrinted) {
                    order.copy(
                        status = if (order.reason == "timeout") "timed_out" else "cancelled",
                        comment = personalNote,
                    )
                } else {
                    // An empty reason is voided as "staff".
                    val reason = order.reason.ifEmpty { "staff" }
                    resumeAction = { voidPayment(reason) }
                    order.copy(
                        status = "cancelling",
                        comment = personalNote,
                    )
                }
            }
            order.status == "refund_fiscal_unknown" -> {
                if (fiscalPrinted) {
                    order.copy(
                        status = "refunded",
                        comment = personalNote,
                    )
                } else {
                    resumeAction = { printRefund() }
                    order.copy(
                        status = "refund_printing",
                        comment = personalNote,
                    )
                }
            }
            else -> throw ApiRequestException(
                ResultState.CONFLICT,
                order.status,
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
            // On a failed save the order's key is dropped from activeKeys, and callers get
            // "journal_not_writable" instead of the underlying error.
            activeKeys.remove(orderId)
            throw ApiRequestException(ResultState.NOT_READY, "journal_not_writable", null)
        }
        // The follow-up starts from the saved order, never from the unsaved copy.
        resumeAction?.let { action ->
            startOrder(order, action)
        }
        buildStatus(order)
    }
}
