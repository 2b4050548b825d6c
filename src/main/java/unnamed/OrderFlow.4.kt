/*
 * Runs a quick-resto till order through its stages by passing every change to runOrderStep, which
 * applies an update function to the run and returns the stored result. Each later step builds on
 * the run returned by the one before it. runTillPlan checks the plan, handles expiry, records the
 * orders already open at the till, opens a table and hands the result to openOrder. confirmOrder
 * then records the payment result and closes the run, first confirming the receipt at the till if
 * that is still needed.
 */
package unnamed

import java.util.concurrent.CancellationException

/*
 * Excerpt of OrderFlow. This part holds the coroutine steps that run a quick-resto
 * till order: checking the plan, opening the order and confirming it.
 * Used here, declared elsewhere in the class:
 *   suspend fun runOrderStep(
 *       order: QuickRestoTillRun,
 *       update: (QuickRestoTillRun) -> QuickRestoTillRun,
 *   ): QuickRestoTillRun
 */
class OrderFlow(
    val orderStore: CoroutineScopeHandle,
    val mutex: OrderMutex,
    val lock: OrderMutex,
    val clock: () -> Long,
    val promotions: JsonCodec,
    val client: FiscalClient,
    val retailer: RetailerBase,
    val probe: CouponValidator,
    val cardFlow: () -> String,
    val cashierLimit: () -> String,
) {
    val activeRuns = LinkedHashMap<Any, Any>()
    val runResults = LinkedHashMap<Any, Any>()

    /**
     * Check the plan, note the orders already open at the till and open a new one for the run.
     * A failed step is recorded on the run before it is thrown.
     */
    suspend fun runTillPlan(order: QuickRestoTillRun): Any {
        val plan = order.plan
        val closeBy = plan.closeBy
        val payment = plan.payment
        val provider = plan.provider
        // The checks run in order, and the first one that fails becomes the reason. For example, a
        // plan with provider "x" and no lines gets "provider x".
        val reason: String? = when {
            provider != "quickresto" -> "provider $provider"
            plan.instructionVersion != 1 -> "instruction_version ${plan.instructionVersion}"
            plan.lines.isEmpty() -> "no lines"
            payment.method !in setOf("terminal_card", "cash", "cashier") -> "payment ${payment.method}"
            plan.needsFiscalReceipt() && payment.paymentTypeId == null -> "no payment_type_id"
            closeBy != "kiosk" && closeBy != "cashier" -> "close_by $closeBy"
            // Only a fiscal plan closed at the kiosk needs a device; a plan closed by the cashier
            // does not.
            plan.needsFiscalReceipt() && plan.closeBy == "kiosk" && plan.fiscalSetup.devices.isEmpty() ->
                "no fiscal device"
            else -> null
        }
        // A non-null reason marks the run FAILED and returns it without contacting the till.
        reason?.let {
            AppLog.info("quickresto", "till order ${order.orderId}: plan not runnable, $reason")
            return runOrderStep(order) {
                it.copy(status = OrderStatus.FAILED, error = reason, updatedAt = clock())
            }
        }
        // A deadline that cannot be parsed counts as not expired.
        val expired = runCatching {
            Timestamp.parse(order.plan.expiresAt).toEpochMillis() < clock()
        }.getOrDefault(false)
        // An expired plan ends as CANCELLED rather than FAILED, and the till is never called.
        if (expired) {
            return runOrderStep(order) {
                it.copy(status = OrderStatus.CANCELLED, updatedAt = clock())
            }
        }

        // A false result throws NO_CASHIER without recording anything on the run.
        if (!client.fetchTableOrder(order.host)) {
            throw ClientError(ErrorCode.NO_CASHIER)
        }
        val inFlight = client.getOrders(order.host).map { it.id }
        // From here on, placed is the current run; later steps build on it rather than on order.
        val placed = runOrderStep(order) { it.copy(tillOpenOrderIds = inFlight) }

        val opened: FiscalReceipt = try {
            client.openTable(order.plan.tableId, order.host)
        } catch (e: HttpException) {
            // The error message is saved before the throw. A 404 or 500 maps to NO_CASHIER, and
            // any other status maps to TILL_UNREACHABLE.
            runOrderStep(placed) { it.copy(error = e.message) }
            throw ClientError(
                if (e.statusCode == 404 || e.statusCode == 500) ErrorCode.NO_CASHIER
                else ErrorCode.TILL_UNREACHABLE
            )
        }
        return openOrder(placed, opened)
    }

    /** Record the opened till order and its first guest on the run, then pass the plan's comment to the till. */
    @Throws(HttpException::class)
    suspend fun openOrder(order: QuickRestoTillRun, opened: FiscalReceipt): QuickRestoTillRun {
        // If the opened order has no guest, nothing is recorded on the run.
        val guestId = opened.guestIds.firstOrNull() ?: throw HttpException(200, "opened order has no guest")
        // The run is ISSUED with its till order and guest before the comment call, so a failing
        // addGuestComment leaves those values stored.
        val identified = runOrderStep(order) {
            it.copy(
                status = OrderStatus.ISSUED,
                tillOrderId = opened.id,
                guestGuid = guestId,
                updatedAt = clock(),
            )
        }
        AppLog.info("quickresto", "till order ${order.orderId} opened as ${opened.id} (${opened.name})")
        client.addGuestComment(order.host, opened.id, guestId, order.plan.comment)
        return identified
    }

    /**
     * Record the payment result on the run and, for a receipt that still needs confirming,
     * confirm it at the till once before marking the run paid.
     */
    suspend fun confirmOrder(order: QuickRestoTillRun, payed: ConfirmParams?): Any {
        val result = payed?.result
        val closed = runOrderStep(order) { it.copy(paymentResult = result) }
        // Confirmation runs only when there is a receipt id, confirmed is explicitly false (null
        // does not count), canConfirm holds and no request was made before. A null payed skips
        // straight to closing.
        if (result?.receiptId != null && result.confirmed == false && result.canConfirm && !closed.confirmRequested) {
            // The flag is stored before the call, so a repeat pass will not confirm again even if
            // this call fails.
            val acted = runOrderStep(closed) { it.copy(confirmRequested = true) }
            try {
                client.confirmTransaction(
                    order.host, order.tillOrderId!!,
                    receiptId = result.receiptId, guestGuids = listOf(order.guestGuid!!),
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops.
                throw e
            } catch (t: Throwable) {
                // Any other failure is only logged, and the run is still closed below.
                AppLog.info("quickresto", "till order ${order.orderId}: confirm failed, ${t.message}")
            }
            AppLog.info("quickresto", "till order ${order.orderId}: paid (${order.plan.payment.method})")
            return runOrderStep(acted) {
                it.copy(status = OrderStatus.CLOSED, updatedAt = clock())
            }
        }
        AppLog.info("quickresto", "till order ${order.orderId}: paid (${order.plan.payment.method})")
        return runOrderStep(closed) {
            it.copy(status = OrderStatus.CLOSED, updatedAt = clock())
        }
    }

    companion object {
        /** Run statuses treated as pending. */
        val pendingStatuses = setOf(
            OrderStatus.ISSUED, OrderStatus.ADDING, OrderStatus.ITEMS_ADDED, OrderStatus.DECLINED,
        )
    }
}
