/*
 * Coordinates kiosk card sales: it validates a sale request, checks that the selected register is
 * present with a usable shift, and that the terminal and journal are ready. It then records the
 * attempt and launches the payment run in the background. saveSale is the single path by which an
 * Order reaches the journal: it stamps times, optionally signs payment evidence, writes JSON and
 * notifies the sale listener. saleMutex serializes sale starts, and pendingPayments, filled inside
 * that lock, is what later calls treat as "a sale is running". Orders whose journal write failed
 * are kept in inMemory until a later save of the same order succeeds.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PaymentProcessor(
    val bridge: RemoteSource,
    val terminal: UsbDriverDelegate,
    val scheduler: JsonLogStore,
    val kiosk: KioskContext,
    val scope: CoroutineScope,
    val clock: Function0<Any?>,
    val expiryClock: Function0<Any?>,
    val taskScheduler: Scheduler,
    val longTimeoutMs: Long,
    val maxWaitMs: Long,
    val saleTimeoutMs: Long,
    val sessionSinceMs: Long,
    val monotonicClock: Function0<Any?>,
    val logger: Logger,
    val json: Json,
) {
    /**
     * Zeroed by resetShiftCache under cacheMutex.
     */
    var cachedAt: Long = 0L
    var saleListener: PaymentSession? = null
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
    val cacheMutex = Mutex()

    fun saveSale(so: Order): Order {
        // Every save refreshes updatedAt; createdAt is filled once from it, so a new record gets
        // equal created and updated times.
        var rec = so.copy(updatedAt = (clock.invoke() as Number).toLong())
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
                val bank: BankData?
                val fiscal: FiscalData?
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
                    amount = refund.receipt?.amountMinor?.takeIf { it > 0L } ?: (rec.bank?.amountMinor ?: 0L)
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
                        put("card_mask", bank.cardMask)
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
        val label = "заказ ${rec.request.displayNumber}: ${rec.state} ${rec.detail}"
        logger.log(label)
        try {
            val k = json.encodeToString(Order.serializer(), rec)
            // The journal entry is keyed by order id, so a later save of the same order replaces
            // its entry.
            scheduler.write(rec.request.orderId, k)
        } catch (t: Throwable) {
            // The record is parked in memory before rethrowing, so the caller sees the failure
            // while the latest state is still held.
            inMemory[rec.request.orderId] = rec
            val message = "ВНИМАНИЕ: журнал продажи ${rec.request.displayNumber} не записан: ${t.message}"
            logger.log(message)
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
        val want = kiosk.settings.current().registerNumber.trim()
        if (want.isEmpty()) return "register_unknown"
        // Cancellation is rethrown so coroutine cancellation is not reported as a silent register.
        val status = try {
            refreshCachedValue()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (t: Throwable) {
            val message = "$label не ответила о смене: ${t.message}"
            logger.log(message)
            return "register_silent"
        }
        val number = status.registerNumber
        val openedAt = status.expiresAt
        // The register's number is compared after trimming both sides, so surrounding spaces never
        // cause a mismatch.
        if (number.trim() != want) {
            val message = "$label на порту — № ${status.registerNumber}, а выбрана $label № $want: продажа не начинается"
            logger.log(message)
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
            findSale2(orderId)
        } catch (e: Throwable) {
            throw ApiRequestException(ErrorCode2.CONFLICT, e.message ?: "", errorDetailsFor(orderId, e))
        }
        if (!exists) {
            throw ApiRequestException(ErrorCode2.NOT_FOUND, orderId, null)
        }
        // Any pending payment, including one for this same order, makes the lookup report BUSY
        // with the found sale's status.
        val busy = pendingPayments.keys.firstOrNull()
        if (busy != null) {
            throw ApiRequestException(ErrorCode2.BUSY, busy, buildStatus(sale))
        }
        return sale
    }

    suspend fun startSale(request: SaleRequest): ErrorDetails {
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
                findSale2(request.orderId)
            } catch (t: Throwable) {
                throw ApiRequestException(ErrorCode2.CONFLICT, t.message ?: "", errorDetailsFor(request.orderId, t))
            }
            if (exists) {
                val state = existing.state
                // Only cancelled or fiscal_refused orders may start a new round; timed_out is a
                // conflict and any other state returns the existing status, so repeating a request
                // is idempotent.
                if (state != "cancelled" && state != "fiscal_refused") {
                    if (state == "timed_out") {
                        throw ApiRequestException(ErrorCode2.CONFLICT, state, buildStatus(existing))
                    }
                    return applyStatusOverrides(existing)
                }
            }
            // A pending entry for this same order id is ignored here; any other order's pending
            // entry blocks the start.
            val prevOrderId = pendingPayments.keys.firstOrNull { it != request.orderId }
            if (prevOrderId != null) {
                throw ApiRequestException(ErrorCode2.BUSY, prevOrderId, null)
            }
            val config = kiosk.settings.current()
            val notReady = config.notReadyReason().takeIf { it.isNotEmpty() }
            if (notReady != null) {
                throw ApiRequestException(ErrorCode2.NOT_READY, notReady, null)
            }
            val message = checkShift().takeIf { it.isNotEmpty() }
            if (message != null) {
                throw ApiRequestException(ErrorCode2.NOT_READY, message, null)
            }
            val receipt = findUnsettledReceipt(request.orderId)
            if (receipt != null) {
                // Settlement is started in the background, and this request is still rejected with
                // the unsettled receipt.
                scope.launch { settleReceipts() }
                throw ApiRequestException(ErrorCode2.NOT_READY, "unsettled_receipt ($receipt)", null)
            }
            if (terminal.busyReason().isNotEmpty()) {
                throw ApiRequestException(ErrorCode2.NOT_READY, "terminal_busy", null)
            }
            // A retry increments round, moves the previous fiscal and error data into history and
            // clears every per-attempt field.
            val base = if (exists) {
                existing.copy(
                    round = existing.round + 1,
                    fiscal = null,
                    bank = null,
                    refundFiscal = null,
                    errorText = "",
                    detail = "",
                    errorCode = 0,
                    history = existing.history + AttemptRecord(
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
                    KioskUtils.validateSnoCount(shift.taxSystems, shift.defaultTaxSystem, logger),
                ),
                transport = if (bridge.activeBridge() != null) "bridge" else "",
            )
            val anchored = try {
                saveSale(attempt)
            } catch (t: Throwable) {
                // saveSale parked the record in inMemory before throwing; it is dropped because
                // this attempt never started.
                inMemory.remove(request.orderId)
                throw ApiRequestException(ErrorCode2.NOT_READY, "journal_not_writable", null)
            }
            val me = PendingState(anchored)
            // Registering the pending state while still holding saleMutex means any later start
            // sees this sale as BUSY before runSale has done anything.
            pendingPayments[request.orderId] = me
            scope.launch { runSale(me) }
            return buildStatus(anchored)
        }
    }

    /**
     * An existing outcome takes precedence; otherwise "timeout" is returned once either limit
     * passes, e.g. startedAt 10000 with timeoutMs 60000 expires at 70000, and lastActivityAt is
     * measured against maxWaitMs.
     */
    fun expiryReason(so: Order, timeoutMs: Long): String {
        val now = (clock.invoke() as Number).toLong()
        return when {
            so.outcome.isNotEmpty() -> so.outcome
            now >= so.startedAt + timeoutMs -> "timeout"
            now >= so.lastActivityAt + maxWaitMs -> "timeout"
            else -> ""
        }
    }
}
