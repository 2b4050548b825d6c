/*
 * The checkout's PAYMENT step: the catalog's enabled modes (checkout.enabledModes:
 * counter, online (QR), terminal_card) in the payment method picker (PaymentPicker), each run through the session
 * (placeCounterOrder, startQrPayment, startPayment); then the order in hand, as the counter runtime holds
 * it (one order, placed under one Idempotency-Key): the counter's number and "see the cashier", the QR of
 * the order's payment with its countdown and cancel, or the card's round on the pin-pad (declined: try
 * again, pay at the counter (switch_to_counter) or give up; an unknown outcome waits for staff, who check
 * the terminal). A paid order moves on (next).
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

object PaymentStep {
    @Composable
    fun show(session: KioskSession, checkout: KioskCheckoutAvailability?, sessionId: Long?, requestId: Long, next: () -> Unit) {
        val strings = Localization.current
        val scope = rememberCoroutineScope()
        val counter by session.qrPayments.state.collectAsState()
        val card by session.paymentState().collectAsState()
        val left by session.paymentTimeoutState().collectAsState()
        val order = counter.receipt ?: counter.cardPayment ?: counter.qrPayment
        val busy = counter.operation == OrderOperation.SUBMITTING && order == null
        val paid = order?.paymentStatus == OrderPaymentAggregateStatus.PAID
        LaunchedEffect(order?.orderId, paid) { if (paid) next() }
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (order != null) Text(strings.paymentPending(), style = MaterialTheme.typography.headlineMedium)
            when {
                // The payment method picker over the catalog's enabled modes; the method being placed shows its spinner.
                order == null -> {
                    val modes = checkout?.enabledModes.orEmpty()
                    val chosen = remember { mutableStateOf<PaymentPicker.Method?>(null) }
                    val pick: (PaymentPicker.Method) -> Unit = { method ->
                        chosen.value = method
                        if (sessionId != null) when (method) {
                            PaymentPicker.Method.CARD -> session.startPayment(sessionId, requestId, "terminal_card")
                            PaymentPicker.Method.QR -> scope.launch { session.startQrPayment(sessionId, requestId, checkout?.qrPaymentMethod) }
                            else -> scope.launch { session.placeCounterOrder(sessionId, requestId, session.guestNameState().value.confirmedName) }
                        }
                    }
                    PaymentPicker.PaymentMethodPicker(!busy, counter.errorCode ?: card.errorCode, chosen.value.takeIf { busy }, KioskCheckoutAvailabilityEnabledModes.COUNTER in modes,
                        KioskCheckoutAvailabilityEnabledModes.TERMINAL_CARD in modes, KioskCheckoutAvailabilityEnabledModes.ONLINE in modes, false, null, null, pick,
                        currentComposer, 0, 384)
                }
                paid -> Text(strings.paidLabel() + " · " + order.orderNumber, style = MaterialTheme.typography.headlineSmall)
                counter.receipt != null -> SeeCashier(order, next)
                counter.qrPayment != null -> QrPayment(session, order, left as Int?, sessionId)
                else -> CardRound(session, card, order, checkout, sessionId, next)
            }
            if (order != null) (counter.errorCode ?: card.errorCode)?.let { Text(it, color = Color.Red) }
        }
    }

    /** The order placed at the counter: its number, and the guest pays the cashier. */
    @Composable
    private fun SeeCashier(order: KioskCounterOrderReceipt, next: () -> Unit) {
        val strings = Localization.current
        Text(strings.orderNumberLabel())
        Text(order.orderNumber, style = MaterialTheme.typography.displayLarge)
        Text(strings.seeCashier(), style = MaterialTheme.typography.headlineSmall)
        KioskComponents.drawPrimaryButton(strings.continueLabel(), next, Modifier.fillMaxWidth(), true, false, null, 0, currentComposer, 0, 0)
    }

    /** The order's QR payment: the code while it is open, with the seconds left on its cancel; its end once closed. */
    @Composable
    private fun QrPayment(session: KioskSession, order: KioskCounterOrderReceipt, left: Int?, sessionId: Long?) {
        val strings = Localization.current
        val scope = rememberCoroutineScope()
        val payment = order.qrPayment ?: return
        if (payment.status != QrPaymentStatus.CREATED && payment.status != QrPaymentStatus.PENDING) {
            Closed(session, order.orderId)
            return
        }
        Text(strings.qrScanPrompt(), style = MaterialTheme.typography.headlineSmall)
        val qr = remember(payment.qrPayload) { QrMatrix.encode(payment.qrPayload) }
        Canvas(Modifier.padding(16.dp).size(240.dp)) {
            val cell = size.width / qr.size
            for (y in 0 until qr.size) for (x in 0 until qr.size) {
                if (qr.modules[y][x]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
            }
        }
        Text(CartScreen.formatMoney(payment.amountMinor, payment.currency))
        // The ring runs from the moment the QR is first shown to its expiry.
        val total = remember(payment.id) { ((Instant.parse(payment.expiresAt).toEpochMilliseconds() - System.currentTimeMillis()) / 1000).toInt() }
        KioskComponents.drawPrimaryButton(strings.cancelPaymentLabel(), { scope.launch { session.cancelQrPayment() } }, Modifier.fillMaxWidth(), true, false,
            left, total, currentComposer, 0, 0)
    }

    /** A cancelled or expired payment: Done closes its order and the visit starts again at the catalog. */
    @Composable
    private fun Closed(session: KioskSession, orderId: Int, title: Boolean = true) {
        val strings = Localization.current
        val scope = rememberCoroutineScope()
        if (title) Text(strings.paymentCancelled(), style = MaterialTheme.typography.headlineSmall)
        KioskComponents.drawPrimaryButton(strings.doneLabel(), {
            scope.launch { session.closeQrPayment(orderId, false); session.checkoutStep.value = null }
        }, Modifier.fillMaxWidth(), true, false, null, 0, currentComposer, 0, 0)
    }

    /**
     * The card order's round on the pin-pad: PaymentStatusScreen draws it by the payment's phase
     * (tap, processing, declined with Retry and the counter, cancelled, failed, an unknown outcome with staff's
     * check of the terminal). A round switched to the counter shows the counter's number; a cancelled or failed
     * one, Done.
     */
    @Composable
    private fun ColumnScope.CardRound(session: KioskSession, card: CardPaymentState, order: KioskCounterOrderReceipt, checkout: KioskCheckoutAvailability?, sessionId: Long?, next: () -> Unit) {
        val scope = rememberCoroutineScope()
        if (card.phase == CardPaymentPhase.SEE_CASHIER && !card.cashierPending) return SeeCashier(order, next)
        val expanded = remember { mutableStateOf(false) }
        val cancelled = remember(card.orderId) { mutableStateOf(false) }
        val check = { scope.launch { session.payment.resolveUnknown("checked on the terminal") }; Unit }
        val counter = { session.switchToCounter() }.takeIf { checkout?.enabledModes?.contains(KioskCheckoutAvailabilityEnabledModes.COUNTER) == true }
        val mode = RefreshMode(card.phase, reason = card.errorCode ?: card.message, headline = card.message, retryable = card.phase == CardPaymentPhase.REFUSED_RETRYABLE)
        val screen = PaymentStatusScreen(true, mode, true, check, false, AppTheme.defaultShapes.current as ColorPalette, false, { session.retryPayment() }, counter,
            card.message, { session.retryPayment() }, expanded, if (card.phase == CardPaymentPhase.SEE_CASHIER) check else ({ session.abortPayment() }), cancelled)
        BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) { screen(this, currentComposer, 0) }
        if (card.phase == CardPaymentPhase.CANCELLED || card.phase == CardPaymentPhase.FAILED || card.phase == CardPaymentPhase.TIMED_OUT) Closed(session, order.orderId, false)
    }
}
