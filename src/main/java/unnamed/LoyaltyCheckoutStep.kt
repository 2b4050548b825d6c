package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The checkout's LOYALTY step (Routes' step frame): the loyalty step
 * (KioskLoyaltyStep.show) on the session's guest loyalty; paying with points is offered
 * where the kiosk's checkout allows a spend, and skipping or going on moves to the next step.
 */
object LoyaltyCheckoutStep {
    @Composable
    fun show(session: KioskSession, sessionId: Long?, requestId: Long, checkout: KioskCheckoutAvailability?, next: () -> Unit) {
        val onContinue: (Any?) -> Unit = { next() }
        val onSkip: () -> Unit = { next() }
        KioskLoyaltyStep.show(session, sessionId ?: 0L, requestId, checkout?.loyaltySpendAvailable == true, false,
            true, null, onContinue, onSkip, null, currentComposer, 0)
    }
}
