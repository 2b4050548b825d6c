/*
 * Tracks the QR payment of the current order and publishes its progress as a PageState flow.
 * runRefresh confirms the payment once, under a mutex. It then submits a paid order, refreshes the
 * items of an unpaid one, or marks the page unreachable. It can also start a background watcher in
 * the given scope. The watcher polls the order until the payment is cleared, paid or ends, then
 * waits for the receipt to be dispatched and, on timeout, dispatches it again with a higher retry
 * count. reset cancels the watcher and clears the published state.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class PageRefresher(
    private val counterService: CounterService,
    private val api: PageApi,
    private val scope: CoroutineScope,
    private val notifier: Notifier,
) {
    private val _state = MutableStateFlow(PageState())
    val state: StateFlow<PageState> = _state.asStateFlow()

    private val mutex = Mutex()
    private var refreshJob: Job? = null
    /**
     * The order the running watcher was launched for, so ensureWatcher does not relaunch for the
     * same order.
     */
    private var lastWatchedId: Int? = null
    /**
     * Set when confirmation got no answer. While it matches the polled order, polling keeps the
     * UNREACHABLE status. It is cleared at the start of every runRefresh.
     */
    private var lastUnreachableId: Int? = null

    val pollDelayMs = 2_000L
    val idleTimeoutMs = 90_000L
    /**
     * With 2 000 ms polls, a 60 000 ms gap since the last answer means 30 failed polls in a row
     * before the page shows UNREACHABLE.
     */
    val staleMs = 60_000L

    companion object {
        private val TERMINAL_STATUSES = setOf("failed", "canceled", "expired")
    }

    /**
     * Returns false only when confirmation yields no order for a payment that is still current. An
     * absent, replaced or settled payment returns true.
     */
    suspend fun runRefresh(): Boolean = mutex.withLock {
        val payment = counterService.store.state.value.qrPayment
        if (payment == null) {
            _state.value = PageState()
            return true
        }

        val orderId = payment.orderId
        // The flag is raised for the whole call. The finally block lowers it on every exit,
        // including early returns and exceptions.
        _state.value = _state.value.copy(isSynchronized = true)
        lastUnreachableId = null

        try {
            val order = try {
                api.confirmPayment(orderId)
            } catch (error: CancellationException) {
                throw error
            } catch (error: ApiException) {
                // On a conflict, fall back to the order's current state
                if (error.statusCode == 409) fetchPaidOrder(orderId) else null
            } catch (_: Exception) {
                // Any other failure counts as no answer.
                null
            }

            // The payment was replaced or cleared while confirming
            val current = counterService.store.state.value.qrPayment
            // The result belongs to a payment that is no longer shown, so it is dropped without
            // changing the state.
            if (current == null || current.orderId != orderId) {
                return true
            }

            if (order == null) {
                lastUnreachableId = orderId
                _state.value = _state.value.copy(status = ExpiryStatus.UNREACHABLE)
                ensureWatcher()
                return false
            }

            if (order.paymentStatus == PaymentStatus.PAID) {
                // The running watcher is cancelled first. ensureWatcher then sees an inactive job
                // and starts a fresh one for whatever order is active after submitPaid.
                refreshJob?.cancel()
                counterService.submitPaid(orderId, order)
                _state.value = PageState()
                ensureWatcher()
            } else {
                refreshJob?.cancel()
                if (counterService.updateOrderItems(orderId)) {
                    notifier.notify(orderId)
                }
                // reset cancels the watcher again and clears lastWatchedId and the page state.
                reset()
            }
            true
        } finally {
            if (_state.value.isSynchronized) {
                _state.value = _state.value.copy(isSynchronized = false)
            }
        }
    }

    suspend fun refreshIfPending() {
        // Dispatch waits only for polling that ends with a ready receipt.
        if (!pollUntilSettled()) return
        dispatchPendingOrder()
    }

    private fun ensureWatcher() {
        val orderId = counterService.store.state.value.activeOrderId() ?: return
        val currentJob = refreshJob
        // A live job for the same order is kept. Any other job is replaced.
        if (currentJob?.isActive == true && lastWatchedId == orderId) return
        refreshJob?.cancel()
        lastWatchedId = orderId
        refreshJob = scope.launch {
            refreshIfPending()
        }
    }

    private suspend fun dispatchPendingOrder() {
        val receipt = counterService.store.state.value.receipt ?: return
        val orderId = receipt.orderId

        val result = withTimeoutOrNull(idleTimeoutMs) {
            counterService.awaitDispatch(orderId)
        }
        // A null result covers both a timeout and awaitDispatch returning null. Either way the
        // task is sent again with its retry count bumped: null becomes 1, 2 becomes 3.
        if (result != null) return

        counterService.dispatchTask(orderId) { original ->
            original.copy(retries = original.retries?.plus(1) ?: 1)
        }
    }

    private suspend fun pollUntilSettled(): Boolean {
        var elapsedMs = 0L
        var lastResponseMs = 0L
        while (true) {
            val payment = counterService.store.state.value.qrPayment
            // The payment was cleared elsewhere. This reports success only if a ready receipt
            // exists.
            if (payment == null) {
                if (_state.value.status != ExpiryStatus.IDLE) {
                    _state.value = PageState()
                }
                val receipt = counterService.store.state.value.receipt
                return receipt != null && receipt.isReady()
            }

            val orderId = payment.orderId
            val info = payment.payment
            // The state is rebuilt from the stored payment each round. It keeps UNREACHABLE,
            // otherwise shows WAITING, and carries the current isSynchronized flag.
            _state.value = PageState(
                if (_state.value.status == ExpiryStatus.UNREACHABLE) ExpiryStatus.UNREACHABLE else ExpiryStatus.WAITING,
                orderId,
                info?.qrCode,
                payment.amount,
                payment.currency,
                info?.expiresAt,
                _state.value.isSynchronized,
            )

            val order = try {
                api.getOrder(orderId)
            } catch (error: CancellationException) {
                throw error
            } catch (_: Exception) {
                null
            }

            if (order == null) {
                // No answer for too long: report the page as unreachable
                if (elapsedMs - lastResponseMs >= staleMs) {
                    _state.value = _state.value.copy(status = ExpiryStatus.UNREACHABLE)
                }
            } else {
                val orderPayment = order.payment
                if (order.paymentStatus == PaymentStatus.PAID) {
                    counterService.submitPaid(payment.orderId, order)
                    _state.value = PageState()
                    // A receipt counts only when it belongs to the order just paid.
                    val receipt = counterService.store.state.value.receipt?.takeIf { it.orderId == payment.orderId }
                    return receipt != null && receipt.isReady()
                }

                // A null payment status is never in the set, so only a cancelled order ends
                // polling in that case.
                if (orderPayment?.status in TERMINAL_STATUSES || order.status == OrderStatus.CANCELED) {
                    _state.value = _state.value.copy(status = ExpiryStatus.EXPIRED)
                    return checkOrderPaid(payment.orderId)
                }

                // The server issued a new payment (for example a new QR code or expiry). It is
                // copied into the store and the page.
                if (orderPayment != null && orderPayment != payment.payment) {
                    counterService.updatePayment(payment.orderId, orderPayment)
                    _state.value = _state.value.copy(qrCode = orderPayment.qrCode, expiresAt = orderPayment.expiresAt)
                }

                // The page returns to WAITING only if no runRefresh is in progress and the last
                // confirmation did not fail for this order.
                if (_state.value.status == ExpiryStatus.UNREACHABLE && !_state.value.isSynchronized &&
                    lastUnreachableId != payment.orderId
                ) {
                    _state.value = _state.value.copy(status = ExpiryStatus.WAITING)
                }
                // Restarts the staleness gap from this answer.
                lastResponseMs = elapsedMs
            }

            delay(pollDelayMs)
            elapsedMs += pollDelayMs
        }
    }

    /**
     * Retries confirmation every 10 000 ms (five poll delays) until an answer comes or the payment
     * is cleared or replaced. It returns true only for a paid order whose ready receipt matches.
     */
    private suspend fun checkOrderPaid(orderId: Int): Boolean {
        while (true) {
            val current = counterService.store.state.value.qrPayment
            if (current == null || current.orderId != orderId) {
                return false
            }

            val order = try {
                api.confirmPayment(orderId)
            } catch (error: CancellationException) {
                throw error
            } catch (error: ApiException) {
                // On a conflict, fall back to the order's current state
                if (error.statusCode == 409) fetchPaidOrder(orderId) else null
            } catch (_: Exception) {
                null
            }

            if (order != null) {
                if (order.paymentStatus == PaymentStatus.PAID) {
                    counterService.submitPaid(orderId, order)
                    _state.value = PageState()
                    val receipt = counterService.store.state.value.receipt
                    return receipt != null && receipt.orderId == orderId && receipt.isReady()
                }
                if (counterService.updateOrderItems(orderId)) {
                    notifier.notify(orderId)
                }
                return false
            }

            delay(pollDelayMs * 5L)
        }
    }

    private suspend fun fetchPaidOrder(orderId: Int): KioskOrder? {
        val response = try {
            api.getOrder(orderId)
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            return null
        }

        // Only a paid or cancelled order is returned. Otherwise the caller treats the conflict as
        // no answer.
        if (response.paymentStatus != PaymentStatus.PAID && response.status != OrderStatus.CANCELED) {
            return null
        }

        return response
    }

    /**
     * This does not take the mutex. runRefresh also calls it while holding the lock.
     */
    fun reset() {
        refreshJob?.cancel()
        refreshJob = null
        lastWatchedId = null
        _state.value = PageState()
    }
}
