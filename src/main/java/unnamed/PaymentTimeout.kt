package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The QR payment's countdown (the session's `paymentTimeout`): started once a QR order is placed, it
 * shows the seconds left until the payment link expires ([remaining], null while none runs) and has the
 * counter runtime fetch the order again every few seconds, so a payment made on the phone shows. It
 * stops when the order has no open QR payment any more; at the expiry it calls [onExpired].
 */
class PaymentTimeout(
    val qrPayments: QrPaymentRepository,
    val api: ServerApi,
    val scope: CoroutineScope,
    val onExpired: suspend () -> Unit,
) {
    private val seconds = MutableStateFlow<Int?>(null)
    val remaining: StateFlow<Int?> = seconds.asStateFlow()
    private var job: Job? = null

    fun start() {
        job?.cancel()
        job = scope.launch {
            try {
                var tick = 0
                while (true) {
                    val payment = qrPayments.state.value.qrPayment?.qrPayment ?: break
                    if (payment.status != QrPaymentStatus.CREATED && payment.status != QrPaymentStatus.PENDING) break
                    val left = (Instant.parse(payment.expiresAt) - Clock.System.now()).inWholeSeconds
                    if (left <= 0) {
                        seconds.value = 0
                        onExpired()
                        break
                    }
                    seconds.value = left.toInt()
                    delay(1000L)
                    if (++tick % POLL_SECONDS == 0) qrPayments.syncCurrentOrder()
                }
            } finally {
                seconds.value = null
            }
        }
    }

    private companion object {
        const val POLL_SECONDS = 3
    }
}
