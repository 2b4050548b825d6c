/*
 * Bridges a card terminal's phase changes into UI state held in Compose MutableState objects,
 * which arrive as untyped constructor arguments. refreshConfig registers this object's callback on
 * an AppConfigManager and starts at most one config load under the manager's mutex. syncState
 * compares the previous and current CardPhase and builds a CardPhaseReaction describing what to
 * change. It then applies that reaction in a fixed order: message, EMV flag, acquiring flag,
 * immediate reset, and finally an optional delayed reset followed by the scope callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Constructor arguments are typed Any and cast inside syncState, so a value of the wrong type
 * fails there with ClassCastException, not at construction.
 */
class TerminalOrderSync(
    private val scope: () -> Unit,
    private val argument0: Any,
    private val argument1: Any,
    private val argument2: Any,
    private val argument3: Any,
    private val argument4: Any,
    private val argument5: Any,
    private val argument6: Any,
    private val argument7: Any,
) {
    suspend fun refreshConfig(manager: AppConfigManager, s: String, s1: String, s2: String) {
        val scope: () -> Unit = this.scope

        val mutex = manager.mutex
        // Holding the manager's mutex makes the null checks on callback and job and the writes
        // after them one step, so two concurrent refreshes cannot both launch a load.
        mutex.lock()
        try {
            // The callback is set only while empty, so the first TerminalOrderSync to refresh
            // keeps its callback and later ones do not replace it.
            if (manager.callback == null) {
                manager.callback = scope
            }

            // Only one refresh job runs at a time.
            val job = manager.job
            if (job == null || !job.isActive) {
                // The load runs in the manager's own scope, so refreshConfig returns without
                // waiting for it; a completed or cancelled job is replaced by a new one.
                manager.job = manager.scope.launch {
                    manager.loadConfig(s, s1, s2)
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun syncState() {
        val dg = this.argument0 as PlaybackDataSource
        val phaseState: MutableState<CardPhase?> = this.argument1 as MutableState<CardPhase?>
        // Read before the write below, so previous holds the phase from the last call and the
        // comparison sees the transition.
        val previous = phaseState.value
        val messageState = this.argument6 as MutableState<String?>
        val acquiringState = this.argument3 as MutableState<Boolean>
        val statusState = this.argument2 as MutableState<CardPhaseStatus>
        val current = statusState.value
        phaseState.value = current.phase

        val status = statusState.value
        val eventInProgress = if (dg.state().value.currentEvent != null) {
            true
        } else {
            false
        }
        val acquiringPayment = acquiringState.value
        val cardFailureReason = status.failureReason
        val newState = status.phase

        // On the first call there is no previous phase; only FAILED or TIMED_OUT sets the fourth
        // argument to true.
        val reaction = if (previous == null) {
            val isError = newState == CardPhase.FAILED || newState == CardPhase.TIMED_OUT
            CardPhaseReaction(
                126,
                null,
                null,
                isError,
                false,
            )
        } else {
            // Branches on the enum ordinal, so reordering CardPhase constants changes which
            // reaction each phase gets; an ordinal above 8 throws.
            when (newState.ordinal) {
                0 -> {
                    // Leaving a failure or timeout, or arriving while the data source still has a
                    // current event, takes the fixed reaction below and skips the resettable
                    // check.
                    if (
                        previous == CardPhase.FAILED ||
                        previous == CardPhase.TIMED_OUT ||
                        eventInProgress
                    ) {
                        CardPhaseReaction(
                            127,
                            null,
                            null,
                            false,
                            false,
                        )
                    } else {
                        val prev = previous
                        // Example: a previous phase not in CardPhases.resettable with no payment
                        // being acquired gives null as the second argument; either condition true
                        // gives false.
                        val resetsTimer = acquiringPayment || CardPhases.resettable.contains(prev)

                        CardPhaseReaction(
                            115,
                            if (resetsTimer) {
                                false
                            } else {
                                null
                            },
                            null,
                            false,
                            false,
                        )
                    }
                }

                1 -> CardPhaseReaction(
                    123,
                    true,
                    null,
                    false,
                    false,
                )

                2, 5, 8 -> CardPhaseReaction(
                    123,
                    true,
                    null,
                    false,
                    false,
                )

                3 -> CardPhaseReaction(
                    115,
                    false,
                    null,
                    false,
                    false,
                )

                4 -> CardPhaseReaction(
                    83,
                    false,
                    null,
                    false,
                    false,
                )

                6 -> {
                    // Only this reason counts as a decline, matched exactly and case-sensitively.
                    val cardDeclined = cardFailureReason == "COMPANY_NOT_ACCEPTING_ORDERS"
                    // Unknown or null reasons fall back to the generic payment failed message.
                    val reason = when (cardFailureReason) {
                        "KIOSK_CART_ITEMS_RAN_OUT" -> AppStrings.current.kioskCartItemsRanOutMessage()
                        "COMPANY_NOT_ACCEPTING_ORDERS" -> AppStrings.current.companyNotAcceptingOrdersMessage()
                        "TERMINAL_PAYMENT_ORDER_CANCELED" -> AppStrings.current.terminalPaymentOrderCanceledMessage()
                        else -> AppStrings.current.paymentFailedMessage()
                    }

                    val resetsTimerOnError = acquiringPayment
                    val closeOrderLoopForDeclines = acquiringPayment && cardDeclined

                    // Example: while acquiring, COMPANY_NOT_ACCEPTING_ORDERS gives null text and
                    // true as the last argument, and KIOSK_CART_ITEMS_RAN_OUT gives its message
                    // and false; when not acquiring, the text is null and the last argument false.
                    CardPhaseReaction(
                        34,
                        if (resetsTimerOnError) {
                            false
                        } else {
                            null
                        },
                        if (acquiringPayment && !cardDeclined) {
                            reason
                        } else {
                            null
                        },
                        true,
                        closeOrderLoopForDeclines,
                    )
                }

                7 -> CardPhaseReaction(
                    113,
                    false,
                    null,
                    false,
                    false,
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // The message steps run in this order, so an explicit message replaces refreshed status
        // text and clearMessage overrides both.
        if (reaction.refreshMessage) {
            val value = PaymentMessages.statusText(
                dg,
                this.argument4 as MutableState<*>,
                this.argument5 as MutableState<*>,
            )

            messageState.value = value
        }

        val uiState = reaction.message
        if (uiState != null) {
            messageState.value = uiState
        }

        if (reaction.clearMessage) {
            messageState.value = null
        }

        val emvLoading = reaction.emvLoading
        // A null emvLoading leaves the flag untouched instead of setting it false, and argument7
        // is only cast on this path.
        if (emvLoading != null) {
            val emvState = this.argument7 as MutableState<Boolean>
            emvState.value = emvLoading
        }

        if (reaction.stopAcquiring) {
            acquiringState.value = false
        }

        if (reaction.resetNow) {
            dg.reset()
        }

        // Seconds to wait before resetting and notifying the callback.
        val delaySeconds = reaction.delaySeconds

        if (delaySeconds != null) {
            // Example: delaySeconds 3 becomes 3000 ms; the data source is reset after the wait
            // even if resetNow already reset it.
            val d = delaySeconds.toInt() * 1000L

            delay(d)
            dg.reset()
            // The callback runs only on this delayed path, after the reset.
            this.scope()
        }
    }
}
