/*
 * Coordinates one order's payment state behind a shared mutex. It can confirm an unknown card
 * outcome by hand, hand a paid order to a bridge for checking, move an order that was in progress
 * to an unknown status after a failure, and look up an order's status. The mutex guards the
 * pending map and order loading and saving. The slow confirmation work runs outside the lock, and
 * its state stays in pending until a finally block removes it and signals the result.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex

class PaymentProcessor(
    var dataFunction: Function1<Any?, Any?>,
    val psm: PaymentStateMachine,
    val json: JsonCodec,
    val scope: ProcessorScope,
    val appScope: ApplicationScope,
    val time: ClockProvider,
    val shortPoll: Long,
    val longPoll: Long,
    val terminalTimeoutMs: Long,
    val maxAheadMs: Long,
    val poll: Long,
    val log: (String) -> Unit,
    val codec: OrderCodec,
    val mutex: Mutex,
    val pending: LinkedHashMap<String, PendingState>
) {
    /**
     * A paid order returns its evaluation unchanged. Any status other than card_unknown throws
     * CONFLICT, carrying that status and the current evaluation.
     */
    suspend fun confirmCardPayment(id: String, key: String?, comment: String?): ErrorDetails {
        mutex.lock()
        val state: PendingState
        try {
            val stored = requireOrder(id)
            val status = stored.status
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

        val result: ErrorDetails
        try {
            val source = state.source
            val previous = source.payment ?: source.pendingPayment
            // A null key becomes an empty string. A missing earlier payment gives an empty
            // terminal id and reference.
            val cleanKey = key?.trim() ?: ""
            val total = state.source.cart.total
            val terminalId = previous?.terminalId ?: ""
            val reference = previous?.reference ?: ""
            val payment = Payment(cleanKey, "", reference, terminalId, amount = total, approved = true)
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

    suspend fun runPendingOperation(pending: PendingState, bridge: PaymentBridge): Boolean {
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
            log("ВНИМАНИЕ: заказ ${source.cart.number} оплачен, но мост не принял оплату: ${throwable.message}")
            update(pending, AppStatusResponse(1, throwable))
            false
        }
    }

    suspend fun increment(state: PendingState, error: Throwable) {
        mutex.lock()
        try {
            // Each in-progress status maps to its unknown counterpart. Any other status returns
            // early, and finally still unlocks.
            val next = when (state.source.status) {
                "cancelling" -> "void_unknown"
                "card_waiting" -> "card_unknown"
                "fiscal_printing" -> "fiscal_unknown"
                "refund_printing" -> "refund_fiscal_unknown"
                "refunding" -> "refund_unknown"
                else -> return
            }
            val changed = state.source.copy(
                status = next,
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

    suspend fun lookupStatus(id: String): ErrorDetails? {
        mutex.lock()
        try {
            // A load failure becomes error details for the id. An order that is not found yields
            // null.
            val current = runCatching { loadOrder(id) }.getOrElse { return id.toErrorDetails(it) }
            val (loaded, found) = current
            if (!found) {
                return null
            }
            return status(loaded!!)
        } finally {
            mutex.unlock()
        }
    }
}
