/*
 * Tracks card sales from a staff cancellation through background waiting to settlement, and
 * reports their status. Sales in progress are held in activeKeys, keyed by sale id, and each one
 * has a coroutine started on the shared scope. Sale lookups check the in-memory attemptsById cache
 * first and then the JSON journal. The mutex guards the pending states and the active-key map
 * whenever coroutines change them.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json

class PaymentProcessor(
    private val terminal: TerminalGateway,
    private val postReceipt: JsonLogStore,
    private val appContext: AppContext,
    private val scope: CoroutineScope,
    private val clock: () -> Long,
    private val deadline: Long,
    private val maxWaitMs: Long,
    private val timeoutMillis: Long,
    private val copies: List<NetworkService>,
    private val attemptLimit: Long,
    private val expiryClock: () -> Long,
    private val logger: (String) -> Unit,
    private val journal: Json,
) {
    private val mutex = Mutex()

    /**
     * Holds only sales whose background job is still running; an empty map means no order is in
     * progress.
     */
    private val activeKeys = LinkedHashMap<String, PendingState>()

    /**
     * In-memory cache that lookups read before the journal; a failed save removes the sale's
     * entry.
     */
    private val attemptsById = LinkedHashMap<String, Order>()

    private var saleListener: PaymentSession? = null

    // Счётчик для младших 12 бит идентификатора.
    private var attemptStartMillis = 0L

    private var cachedValue: DocumentRecord? = null

    suspend fun hasNoActiveOrders(): Boolean = mutex.withLock { activeKeys.isEmpty() }

    /**
     * Registers the sale before launching, so status calls made right away can already see the
     * job.
     */
    fun startOrder(so: Order, block: suspend (PendingState) -> Unit) {
        val saleId = so.ref.saleId
        val order = PendingState(so)
        activeKeys[saleId] = order
        scope.launch {
            try {
                block(order)
            } catch (e: Throwable) {
                val msg = "фоновая обработка заказа прервана: ${e.message}"
                // Records the failure on the pending state, then rethrows so the scope still sees
                // the exception.
                mutex.withLock { order.resultStatus = msg }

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
    fun findSale2(saleId: String): Pair<Order?, Boolean> {
        if (!SaleIdFormat.isValid(saleId)) return null to false
        attemptsById[saleId]?.let { return it to true }
        val raw = postReceipt.readJson(saleId) ?: return null to false
        val order = try {
            journal.decodeFromString(Order.serializer(), raw)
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

    suspend fun markCardNotCharged(saleId: String, staffNote: String): ErrorDetails =
        mutex.withLock {
            val order = findSale(saleId)
            val state = order.state
            // Only these two states may go on. A void_failed sale that staff already closed is
            // also refused.
            val voidFailed = state == "void_failed"
            val unknown = state == "card_unknown"
            // Отменить можно только продажу с неизвестным итогом или неудавшимся возвратом.
            if (!unknown && !voidFailed) {
                throw SaleException(SaleErrorKind.CONFLICT, state, buildStatus(order))
            }
            if (voidFailed && order.closedByStaff) {
                throw SaleException(SaleErrorKind.CONFLICT, "возврат закрыт персоналом", buildStatus(order))
            }
            // Any non-empty registration status blocks the cancellation and is used as the error
            // text.
            val notReady = fetchRegistrationStatus().takeIf { it.isNotEmpty() }
            if (notReady != null) {
                throw SaleException(SaleErrorKind.NOT_READY, notReady, buildStatus(order))
            }
            val saved = try {
                saveSale(
                    order.copy(
                        state = "cancelling",
                        notice = appendDetail("персонал: карта не списана", staffNote),
                    )
                )
            } catch (e: Throwable) {
                // Drops the cached entry so the next lookup reads the journal again.
                attemptsById.remove(saleId)
                throw SaleException(SaleErrorKind.NOT_READY, "journal_not_writable", null)
            }
            // A failed void waits at most 20000 ms: maxWaitMs 60000 gives 20000, and 5000 stays
            // 5000.
            val limit = if (voidFailed) minOf(maxWaitMs, 20000L) else maxWaitMs
            startOrder(saved) { pending -> awaitPending(pending, limit) }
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
                notice = "журнал продажи не записан на диск: ${error.message}",
            )
            logger("ВНИМАНИЕ: заказ ${baseOrder.source.ref.number}: ${baseOrder.source.notice} — продажа остановлена")
            // A failed save is ignored, and the pending state keeps the unsaved copy with the
            // error notice.
            runCatching { baseOrder.source = saveSale(baseOrder.source) }
        }
    }

    fun applyStatusOverrides(so: Order): ErrorDetails {
        val json = buildStatus(so)
        val state = so.state
        val job = activeKeys[so.ref.saleId]

        return when {
            // Overrides apply only while a job runs for this exact order version. Otherwise the
            // plain status is returned.
            job == null || job.source.version != so.version -> json

            state == "card_waiting" -> json.copy(spinner = job.spinner)
            state == "paid" && job.completed -> json.copy(state = true)
            else -> json
        }
    }
}
