/*
 * Connects the kiosk's fiscal and payment interfaces to a remote bridge that owns the cafe
 * register, so local printing calls are refused and all receipt work happens through bridge
 * orders. printOrderReceipt creates an order and polls it until it reaches kiosk_charging, which
 * gives the sale receipt. startPayment then reports the card payment. voidPayment and awaitRefund
 * choose a command from the order's current status and wait through pollUntil for a final status.
 * Status reads go through fetchLastResult, which can fall back to a reply up to 90 s old. Retries
 * wait a fixed 700 ms, and CancellationException is always rethrown so coroutine cancellation is
 * never swallowed.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlin.time.TimeSource

internal class BridgeRegisterHandle(val client: BridgeSession) : FiscalDriver, PaymentBridge {
    /**
     * Unknown keys are ignored, so extra fields the bridge adds to receipt objects do not make
     * parseReceipt fail.
     */
    val json = Json { ignoreUnknownKeys = true }
    /**
     * Only refreshBridgeState takes this lock. The payment, void and refund calls run without it.
     */
    val mutex = Mutex()
    /**
     * A monotonic source keeps the 90 s cache, the 180 s print limit and the 2 s and 20 s
     * throttles unaffected by wall-clock changes.
     */
    val clock = TimeSource.Monotonic

    // ---- init: на этапе построения мост не трогаем ----------------------

    private var bridgeState: FiscalBridgeState = FiscalBridgeState.None

    /**
     * Written only by fetchLastResult after a successful status call, together with lastResultAt.
     */
    private var lastResult: BridgeStatus? = null
    private var lastResultAt: TimeSource.Monotonic.ValueTimeMark? = null
    /**
     * Set by refreshBridgeState after every check, failed ones included, so an offline bridge is
     * probed at most every 2 s.
     */
    private var lastStatusAt: TimeSource.Monotonic.ValueTimeMark? = null

    override val providerName = "bridge"

    /**
     * A connection failure becomes a single message in the returned list instead of an exception,
     * so callers always get a list.
     */
    override suspend fun refreshRegistersState(): List<String> = try {
        client.request { registerInfo() }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (error: Throwable) {
        listOf("касса через мост: нет связи — ${error.message}")
    }

    /**
     * Makes up to five attempts with 700 ms between them, which is at most 2.8 s of waiting plus
     * request time. A 422 from the bridge aborts at once with IllegalStateException, because an
     * exception thrown inside a catch clause is not caught by the sibling clauses. Any other
     * failure moves on to the next attempt.
     */
    override suspend fun startPayment(order: KioskOrder, payment: PaymentAccount, paidAt: Long): PaymentResult? {
        val rrn = payment.rrn.trim()
        var lastError: Throwable? = null
        for (attempt in 0 until 5) {
            if (attempt > 0) delay(700)
            val state = try {
                client.request { pay(order.id, buildPaymentRequest(payment, order.total, paidAt, rrn)) }
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (failure: BridgeException) {
                if (failure.code == 422) error("мост отказал в\u00a0оплате: ${failure.message}")
                lastError = failure
                continue
            } catch (failure: Throwable) {
                lastError = failure
                continue
            }
            val status = state.status
            // Any refund status also counts as accepted, so an order that has already moved past
            // payment returns its payment instead of failing. Every other status fails without a
            // retry.
            if (status != "paid" && status !in refundStatuses) {
                val detail = state.error?.takeIf { it.isNotBlank() }?.let { " ($it)" } ?: ""
                error("мост не\u00a0принял оплату: заказ в\u00a0состоянии $status$detail")
            }
            // May return null, because the bridge's payment field is nullable.
            return state.payment
        }
        // Reached only after five failures that were neither a 422 nor a cancellation. The message
        // comes from the last failure.
        throw IllegalStateException("мост не\u00a0ответил об оплате: ${lastError?.message}")
    }

    /**
     * Refunds are driven by the bridge's order status. An in-progress status goes straight to
     * polling, paid sends a refund with the card data, and refund_fiscal_failed asks for the
     * receipt again. Both commands go through executeCall, so their failures arrive as
     * PrinterStatusException.
     */
    override suspend fun awaitRefund(
        order: KioskOrder,
        payment: PaymentAccount?,
        operationId: String,
        paidAt: Long,
    ): FiscalReceipt {
        val state = client.request { fetchOrder(order.id) }
            ?: throw PrinterStatusException(
                "refund",
                ConnectionStatus.OTHER,
                "мост не\u00a0знает заказ",
                needsResync = true,
            )
        when (val status = state.status) {
            "refund_printing", "refunding" -> Unit
            "refunded" -> return parseReceipt(state.refundReceipt) ?: FiscalReceipt()
            "paid" -> {
                // A refund needs the card's RRN. A missing payment or a blank RRN stops the call
                // before anything is sent to the bridge.
                val card = payment?.takeUnless { it.rrn.isBlank() }
                    ?: throw PrinterStatusException(
                        "refund",
                        ConnectionStatus.OTHER,
                        "у\u00a0возврата нет RRN для моста",
                        needsResync = true,
                    )
                // operationId fills the request's operation id, while the RRN still comes from the
                // card.
                executeCall { refund(order.id, buildPaymentRequest(card, order.total, paidAt, operationId)) }
            }
            "refund_fiscal_failed" -> executeCall { retryRefundReceipt(order.id) }
            "refund_fiscal_unknown" -> throw ReceiptUnknownException(
                "мост не\u00a0знает, вышел ли чек возврата оплаты",
            )
            else -> throw PrinterStatusException(
                "refund",
                ConnectionStatus.OTHER,
                "мост: заказ в\u00a0состоянии $status, возврат не\u00a0печатается",
                needsResync = true,
            )
        }
        // Returns at the first fetched status other than refunding and refund_printing.
        val result = pollUntil(order.id) { it.status != "refunding" && it.status != "refund_printing" }
        when (result.status) {
            "refund_fiscal_unknown" -> throw ReceiptUnknownException(
                "мост не\u00a0знает, вышел ли чек возврата оплаты",
            )
            "refund_fiscal_failed" -> {
                val detail = result.error?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: ""
                throw PrinterStatusException(
                    "refund",
                    ConnectionStatus.OTHER,
                    "мост не\u00a0напечатал чек возврата оплаты$detail",
                )
            }
            "refunded" -> return parseReceipt(result.refundReceipt) ?: FiscalReceipt()
        }
        // Any other final status reaches this point, for example refund_unknown, and is reported
        // with needsResync.
        throw PrinterStatusException(
            "refund",
            ConnectionStatus.OTHER,
            "мост: заказ в\u00a0состоянии ${result.status}",
            needsResync = true,
        )
    }

    /**
     * The bridge register prints only as part of an order, so the direct print methods below
     * always throw.
     */
    override fun isPrintingSupported() = false

    override suspend fun printText(lines: List<String>) = throw UnsupportedException(
        "текст на\u00a0кассе моста печатается только по\u00a0заказу",
    )

    override suspend fun printImage(image: PictureParams) = throw UnsupportedException("picture")

    @Throws(PrinterStatusException::class)
    override suspend fun confirmPayment(
        requestId: String,
        delivered: Boolean,
        paymentInfo: String,
    ) {
        // The response is discarded. Bridge and transport errors reach the caller as
        // PrinterStatusException through executeCall.
        executeCall {
            confirm(requestId, delivered, paymentInfo)
        }
    }

    /**
     * Looks at the order once. Terminal statuses are answered at once, paid and refund states are
     * refused, and the rest may trigger a cancel, retry or recheck command before polling.
     */
    override suspend fun voidPayment(requestId: String, reason: String): FiscalReceipt {
        val state = client.request { fetchOrder(requestId) }
            ?: throw PrinterStatusException(
                "void",
                ConnectionStatus.OTHER,
                "мост не\u00a0знает заказ: возвращать нечего",
                false,
                needsResync = true,
            )
        val status = state.status
        // The order is already voided, so its void receipt is returned, or an empty receipt when
        // the bridge sent none or it cannot be parsed.
        if (status == "cancelled" || status == "timed_out") {
            return parseReceipt(state.voidReceipt) ?: FiscalReceipt()
        }
        // No sale receipt was printed, so there is nothing to reverse and an empty receipt is
        // returned.
        if (status == "fiscal_failed" || status == "fiscal_refused") {
            return FiscalReceipt()
        }
        if (status == "void_unknown") {
            throw ReceiptUnknownException("мост не\u00a0знает, вышел ли чек возврата")
        }
        // Paid orders are not voided here. Only the refund path in awaitRefund handles them.
        if (status == "paid" || status in refundStatuses) {
            throw PrinterStatusException(
                "void",
                ConnectionStatus.OTHER,
                "мост считает заказ оплаченным: чек не\u00a0возвращается",
                false,
                needsResync = true,
            )
        }
        // true, если мосту уже отправили команду на повтор
        val retried = when (status) {
            "kiosk_charging", "fiscal_printing" -> {
                executeCall { cancelOrder(requestId, reason) }
                true
            }
            "void_failed", "card_unknown" -> {
                executeCall { retryVoid(requestId) }
                true
            }
            "fiscal_unknown", "journal_unknown" -> {
                executeCall { recheckOrder(requestId) }
                true
            }
            else -> false
        }
        // When no command was sent, the first fetch usually meets this condition already, so the
        // result below is judged on fresh state.
        val result = pollUntil(requestId) { it.status != "kiosk_charging" && it.status != "fiscal_printing" }
        when (result.status) {
            "void_unknown" -> throw ReceiptUnknownException("мост не\u00a0знает, вышел ли чек возврата")
            "fiscal_refused", "fiscal_failed" -> return FiscalReceipt()
            "timed_out", "cancelled" -> return parseReceipt(result.voidReceipt) ?: FiscalReceipt()
            "void_failed" -> {
                val detail = result.error?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: ""
                // needsResync is set only when a command was sent in this call.
                throw PrinterStatusException(
                    "void",
                    ConnectionStatus.OTHER,
                    "мост не\u00a0напечатал чек возврата$detail",
                    true,
                    needsResync = retried,
                )
            }
        }
        // Any final status not handled above, including a refund status reached while polling,
        // ends here.
        throw PrinterStatusException(
            "void",
            ConnectionStatus.OTHER,
            "мост: заказ в\u00a0состоянии ${result.status}, чек не\u00a0возвращён",
            false,
            needsResync = true,
        )
    }

    /**
     * Always throws NOT_SUPPORTED, because sale receipts come only from printOrderReceipt.
     */
    override suspend fun printReceipt(request: ReceiptSource) = throw PrinterStatusException(
        action = "sell",
        status = ConnectionStatus.NOT_SUPPORTED,
        message = "чек через мост печатается только по\u00a0заказу",
        needsResync = true,
    )

    override suspend fun printReceiptPayment(request: ReceiptSource) = throw PrinterStatusException(
        action = "return",
        status = ConnectionStatus.NOT_SUPPORTED,
        message = "чек возврата через мост печатается только по\u00a0заказу",
        needsResync = true,
    )

    /**
     * Sends at most 200 lines, each cut to 200 characters, with the title cut to 64 characters.
     * indexStart is used as the copy count clamped to 1..3, so 0 becomes 1 and 5 becomes 3. Only a
     * 503 is retried: three tries in total with 700 ms between them. Any other exception
     * propagates unchanged.
     */
    override suspend fun printLinesInChunks(
        account: String,
        requestId: String,
        lines: List<String>,
        indexStart: Int,
    ) {
        val prepared = lines.take(200)
            .map { line -> if (line.length > 200) line.take(200) else line }
        // Nothing is sent when there are no lines.
        if (prepared.isEmpty()) return
        val title = requestId.take(64)
        val copies = indexStart.coerceIn(1, 3)
        var attempt = 0
        while (true) {
            try {
                client.request { printLines(account, title, prepared, copies) }
                return
            } catch (busy: BridgeException) {
                if (busy.code != 503) throw busy
                attempt++
                if (attempt >= 3) throw busy
                delay(700)
            }
        }
    }

    override suspend fun printOrderReceipt(order: KioskOrder): FiscalReceipt {
        // A blank display number falls back to the order id.
        val name = if (order.displayNumber.isBlank()) order.id else order.displayNumber
        val items = order.items.map { item ->
            BridgeOrderItem(item.price, item.quantity.toInt(), item.name)
        }
        val request = BridgeOrderRequest(order.id, name, items, order.total, null, listOf("fiscal_refused"))
        var state: ParsedResponse? = try {
            client.request { createOrder(request) }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (failure: BridgeException) {
            // Only rejected replies become exceptions right away. shift_closed maps to
            // CLOSED_SHIFT, 422 maps to OTHER with needsResync, and 409, code 0, bridge_restarting
            // and busy map to NO_CONNECTION. Everything else maps to OTHER.
            if (failure.isRejected()) {
                val reason = failure.reason
                val detail = reason?.let { " ($it)" } ?: ""
                val message = "мост: ${failure.error}$detail"
                throw if (reason != "shift_closed") {
                    val code = failure.code
                    when {
                        code == 422 -> PrinterStatusException(
                            "start",
                            ConnectionStatus.OTHER,
                            message,
                            reason = "other",
                            needsResync = true,
                        )
                        code == 409 || code == 0 || reason == "bridge_restarting" || failure.error == "busy" ->
                            PrinterStatusException("start", ConnectionStatus.NO_CONNECTION, message)
                        code == 503 -> PrinterStatusException("start", ConnectionStatus.OTHER, message, reason = "other")
                        else -> PrinterStatusException("start", ConnectionStatus.OTHER, message, reason = "other")
                    }
                } else {
                    PrinterStatusException(
                        "start",
                        ConnectionStatus.CLOSED_SHIFT,
                        "смена на\u00a0кассе кафе закрыта",
                        reason = "shift",
                    )
                }
            }
            // запрос мог дойти до моста: узнаём судьбу заказа опросом
            null
        } catch (failure: Throwable) {
            // A transport failure also leaves state null, so the loop below fetches the order to
            // learn its status.
            null
        }
        // Taken after createOrder returns, so the 180 s print limit counts from that point.
        val startedAt = clock.markNow()
        var failures = 0
        while (true) {
            // A null state means a fresh fetch is needed. If the bridge has no such order, no
            // receipt was printed, and that PrinterStatusException is rethrown instead of being
            // counted as a failure.
            if (state == null) {
                state = try {
                    client.request { fetchOrder(order.id) }
                        ?: throw PrinterStatusException(
                            "start",
                            ConnectionStatus.NO_CONNECTION,
                            "мост не\u00a0получил заказ: чек не\u00a0печатался",
                        )
                } catch (cancel: CancellationException) {
                    throw cancel
                } catch (failure: PrinterStatusException) {
                    throw failure
                } catch (failure: Throwable) {
                    // Gives up on the 41st consecutive failed fetch, which is at least 28 s of
                    // delays. Any successful fetch resets the count.
                    if (++failures > 40) {
                        throw ReceiptUnknownException(
                            "мост перестал отвечать, пока печатал чек: ${failure.message}",
                        )
                    }
                    delay(700)
                    continue
                }
                failures = 0
            }
            val current = state
            val error = current.error
            when (val status = current.status) {
                "fiscal_refused" -> {
                    // A blank or missing reason becomes "other". For example, "paper" maps to
                    // NO_PAPER and "shift" maps to CLOSED_SHIFT.
                    val reason = current.fiscalReason?.takeIf { it.isNotBlank() } ?: "other"
                    val connectionStatus = when (reason) {
                        "cover_open" -> ConnectionStatus.COVER_OPEN
                        "shift" -> ConnectionStatus.CLOSED_SHIFT
                        "paper" -> ConnectionStatus.NO_PAPER
                        else -> ConnectionStatus.OTHER
                    }
                    val detail = error?.takeIf { it.isNotBlank() }
                        ?: "касса кафе отказала в\u00a0чеке ($reason)"
                    throw PrinterStatusException(
                        "receipt",
                        connectionStatus,
                        "мост: $detail",
                        reason = reason,
                    )
                }
                "fiscal_printing" -> {
                    // Checked only when a fetch shows fiscal_printing, so the actual time can pass
                    // 180 s by one poll interval and request time.
                    if (startedAt.elapsedNow().inWholeMilliseconds > 180_000L) {
                        throw ReceiptUnknownException(
                            "мост не\u00a0напечатал чек за 180 с; оплата не\u00a0начата",
                        )
                    }
                    delay(700)
                    // Clearing state forces a new fetch on the next pass.
                    state = null
                }
                "fiscal_failed", "timed_out", "cancelled" -> {
                    val detail = error?.takeIf { it.isNotBlank() }?.let { " ($it)" } ?: ""
                    throw PrinterStatusException(
                        "receipt",
                        ConnectionStatus.OTHER,
                        "мост: чек не\u00a0напечатан$detail",
                    )
                }
                "kiosk_charging" -> return parseReceiptAt(current.saleReceipt, order.total)
                    ?: throw ReceiptUnknownException(
                        "мост напечатал чек, но не\u00a0прислал его реквизиты",
                    )
                else -> {
                    // Any other status, such as fiscal_unknown, leaves the receipt outcome unknown
                    // to the caller.
                    val detail = error?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: ""
                    throw ReceiptUnknownException("мост не\u00a0знает, вышел ли чек ($status)$detail")
                }
            }
        }
    }

    /**
     * The first ShiftInfo field is 0 only when the fiscal block is not ready and gives
     * shift_closed as the reason. Every other state reports 1.
     */
    override suspend fun readCurrentShift(): ShiftInfo {
        val state = fetchLastResult()
        // A status reply without a fiscal block is treated as unsupported and needs a resync.
        val fiscal = state.fiscal ?: throw PrinterStatusException(
            action = "status",
            status = ConnectionStatus.NOT_SUPPORTED,
            message = "мост не\u00a0умеет печатать чек для оплаты на\u00a0терминале киоска (старая сборка)",
            needsResync = true,
        )
        return if (!fiscal.ready && fiscal.reason == "shift_closed") {
            ShiftInfo(0, 0, 0, "bridge", 0)
        } else {
            ShiftInfo(1, 0, 0, "bridge", 0)
        }
    }

    /**
     * On success the reply is cached with its time. On failure the cached reply is returned if it
     * is under 90 s old, otherwise the original error is rethrown. For example, a failure 60 s
     * after the last success returns the cache, and one at 100 s throws.
     */
    private suspend fun fetchLastResult(): BridgeStatus {
        try {
            val remote = client.request { status() }
            lastResult = remote
            lastResultAt = clock.markNow()
            return remote
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (error: Throwable) {
            // короткий сбой связи: отдаём ответ не старше 90 с
            val cached = lastResult
            if (cached != null) {
                val cachedAt = lastResultAt
                if (cachedAt != null && cachedAt.elapsedNow().inWholeMilliseconds < 90_000L) {
                    return cached
                }
            }
            throw error
        }
    }

    override suspend fun runX() = throw UnsupportedException("ФН кассы моста не\u00a0читается")

    override fun paymentBridge(): PaymentBridge = this

    /**
     * Returns null for a null element, a decoding failure, or a receipt with no positive document
     * number and a blank fiscal sign.
     */
    private fun parseReceipt(element: JsonElement?): FiscalReceipt? {
        if (element == null) return null
        val receipt = runCatching { json.decodeFromJsonElement(FiscalReceipt.serializer(), element) }
            .getOrNull()
        return receipt?.takeIf { it.documentNumber > 0L || !it.fiscalSign.isBlank() }
    }

    /**
     * A zero receipt total is replaced when the given total is positive, so a receipt with total 0
     * and an order total of 15000 comes back with 15000. readTicket passes 0, so its receipts are
     * never changed.
     */
    private fun parseReceiptAt(element: JsonElement?, total: Long): FiscalReceipt? {
        val receipt = parseReceipt(element) ?: return null
        if (receipt.total == 0L && total > 0L) {
            return receipt.copy(total = total)
        }
        return receipt
    }

    /**
     * Trims and caps every field. Blank optional fields become null, but the RRN is always sent,
     * even when blank.
     */
    private fun buildPaymentRequest(
        payment: PaymentAccount,
        amount: Long,
        paidAt: Long,
        operationId: String,
    ): PaymentRequest {
        val rrn = payment.rrn.trim().take(64)
        val authCode = payment.authCode.trim().take(32).takeUnless { it.isBlank() }
        val cardNumber = payment.cardNumber.trim().take(64).takeUnless { it.isBlank() }
        val terminalId = payment.terminalId.trim().take(64).takeUnless { it.isBlank() }
        // время оплаты с точностью до секунды
        val paidAtText = paidAt.takeIf { it > 0L }
            ?.let { Instant.fromEpochMilliseconds(it - it % 1000L).toString() }
        return PaymentRequest(amount, rrn, authCode, cardNumber, terminalId, paidAtText, operationId)
    }

    /**
     * Discards the response and turns every failure into a PrinterStatusException with action
     * "call". Non-rejected replies and 422s map to OTHER, other rejections map to NO_CONNECTION,
     * and transport errors also map to NO_CONNECTION. needsResync is set only for a 422.
     */
    @Throws(PrinterStatusException::class)
    private suspend fun executeCall(block: suspend BridgeApi.() -> ParsedResponse?) {
        try {
            client.request { block() }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (cause: BridgeException) {
            throw PrinterStatusException(
                action = "call",
                status = if (!cause.isRejected() || cause.code == 422) {
                    ConnectionStatus.OTHER
                } else {
                    ConnectionStatus.NO_CONNECTION
                },
                message = "мост: ${cause.error}${cause.reason?.let { " ($it)" } ?: ""}",
                needsResync = cause.code == 422,
            )
        } catch (throwable: Throwable) {
            throw PrinterStatusException(
                action = "call",
                status = ConnectionStatus.NO_CONNECTION,
                message = "мост недоступен: ${throwable.message}",
            )
        }
    }

    /**
     * Fetches the order every 700 ms until the condition holds. If the bridge no longer knows the
     * order, the call fails at once. Other failures are counted and the count resets after a
     * successful fetch, so the 41st consecutive failure throws NO_CONNECTION.
     */
    private suspend fun pollUntil(
        requestId: String,
        condition: (ParsedResponse) -> Boolean,
    ): ParsedResponse {
        var failures = 0
        while (true) {
            val status = try {
                client.request { fetchOrder(requestId) }
                    ?: throw PrinterStatusException(
                        "poll",
                        ConnectionStatus.OTHER,
                        "мост забыл заказ $requestId",
                        false,
                        needsResync = true,
                    )
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (failure: PrinterStatusException) {
                throw failure
            } catch (failure: Throwable) {
                failures++
                if (failures > 40) {
                    throw PrinterStatusException(
                        "poll",
                        ConnectionStatus.NO_CONNECTION,
                        "мост перестал отвечать: ${failure.message}",
                    )
                }
                delay(700)
                continue
            }
            if (condition(status)) return status
            failures = 0
            delay(700)
        }
    }

    /**
     * Returns the stored state while the throttle interval has not passed, which is 2 s while
     * offline and 20 s otherwise. Because fetchLastResult may use its cache, a fresh check can
     * still reflect a reply up to 90 s old. Any Exception other than cancellation marks the bridge
     * offline.
     */
    suspend fun refreshBridgeState(): FiscalBridgeState = mutex.withLock {
        // пока мост недоступен, проверяем его чаще
        val interval = if ((bridgeState as? FiscalBridgeState.Problem)?.kind == FiscalProblem.BRIDGE_OFFLINE) {
            2_000L
        } else {
            20_000L
        }
        val checkedAt = lastStatusAt
        if (checkedAt != null && checkedAt.elapsedNow().inWholeMilliseconds < interval) {
            return@withLock bridgeState
        }
        bridgeState = try {
            fetchLastResult().toBridgeState()
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (failure: Exception) {
            FiscalBridgeState.Problem(FiscalProblem.BRIDGE_OFFLINE)
        }
        lastStatusAt = clock.markNow()
        bridgeState
    }

    override suspend fun readTicket(requestId: String): OrderFiscalState? {
        // Returns null when the bridge does not know the order. Request failures are not caught
        // here.
        val response = client.request { fetchOrder(requestId) } ?: return null
        return OrderFiscalState(
            response.status,
            parseReceiptAt(response.saleReceipt, 0L),
            parseReceipt(response.voidReceipt),
            parseReceipt(response.refundReceipt),
            response.error ?: "",
            response.payment,
        )
    }

    companion object {
        /**
         * Used by startPayment to accept a payment that has already moved on, and by voidPayment
         * to refuse a void.
         */
        private val refundStatuses = setOf(
            "refunding", "refund_unknown", "refund_printing",
            "refund_fiscal_unknown", "refund_fiscal_failed", "refunded",
        )
    }

}
