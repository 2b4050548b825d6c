/*
 * Runs the card-payment loop for one session. Each pass checks under the mutex whether the payment
 * may still take a card attempt, then asks the terminal whether it is busy, records a new waiting
 * attempt and sends the request. It then acts on the response or the exception. Within this
 * method, session.payment and session.cardPending are written only inside mutex.withLock. The
 * terminal call itself runs outside the lock. Every exit goes through a finish, fail or complete
 * helper, and every retry goes through waitRetry with either the retry or the decline delay.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Handles the card side of a payment: waits until the card terminal can take the
 * request, sends it and then completes the payment, retries or prints the decline slip.
 *
 * Changes to the session's payment are serialized through [mutex].
 */
class PaymentProcessor(
    val cardTerminal: CardTerminal,
    val storage: Storage,
    val clock: () -> Long,
    val declineDelayMs: Long,
    val retryDelayMs: Long,
    val messageDurationMs: Long,
    val log: (String) -> Unit,
    val mutex: Mutex
) {

    /**
     * Card payment loop. Returns once the payment is completed, failed or stopped
     * with a message; waits and starts over when the terminal is busy or declines.
     */
    suspend fun processCardDecline(session: PaymentSession) {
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
                        status = "card_waiting",
                        attempt = payment.attempt + 1,
                        cardPayment = CardPayment(
                            cardTerminal.driver,
                            request.requestId,
                            request.amount,
                            storage.settings.load().deviceId,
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
            val response: CardResponse? = try {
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
            if (failure == null && response!!.approved) {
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
            // Any other exception fails the payment with that exception's message.
            if (currentFailure != null) {
                failPayment(session) { it.copy(error = failure?.message) }
                return
            }

            // Declined: print the decline slip, a printing error is only logged
            if (response!!.slip.isNotEmpty()) {
                val printError = runCatching {
                    val payment = session.payment
                    // For example, payment number 42 on attempt 2 gives the slip name
                    // "r42-decline-2".
                    val slipName = "r" + payment.number + "-decline-" + payment.attempt
                    printSlip(payment, slipName, response.slip, 1)
                }.exceptionOrNull()
                if (printError != null) {
                    log(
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
}
