package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The order's number and the done screen (SUCCESS, ORDER_NUMBER, PREVIEW_END), drawn by the first
 * commit's OrderComponents: the number big (a counter order with the "pay at the counter" notice), its status
 * followed on the server, and the done panel with the QR of the order's status page. On entering, the number
 * is shown (`showOrderNumber`: the cart's session ends, the next guest's visit begins); after the countdown, or
 * a tap on the number, the guest has seen it (`acknowledgeOrderNumber`: order_number_shown goes to the server,
 * the order leaves the runtime) and the catalog is back.
 */
object KioskOrderDoneStep {
    const val COUNTDOWN_SECONDS = 15
    const val STATUS_POLL_MS = 5_000L

    @Composable
    fun show(session: KioskSession, sessionId: Long?) {
        val strings = Localization.current
        val scope = rememberCoroutineScope()
        // The order placed or paid; it stays on screen after the runtime lets it go.
        val order = remember { session.qrPayments.currentOrder() }
        var status by remember { mutableStateOf(order?.orderStatus) }
        val remaining = remember { mutableIntStateOf(COUNTDOWN_SECONDS) }
        var finished by remember { mutableStateOf(false) }
        val finish: () -> Unit = {
            if (!finished) {
                finished = true
                scope.launch {
                    if (order != null && sessionId != null) session.acknowledgeOrderNumber(sessionId, order.orderId)
                    session.checkoutStep.value = null
                }
            }
        }
        LaunchedEffect(order) {
            if (order != null && sessionId != null) session.showOrderNumber(sessionId, order.orderId)
        }
        LaunchedEffect(order) {
            while (order != null) {
                try {
                    status = session.api.getKioskOrder(order.orderId).orderStatus
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    // Not reached this time; the next poll tries again.
                }
                withContext(Dispatchers.Main) { delay(STATUS_POLL_MS) }
            }
        }
        LaunchedEffect(Unit) {
            while (remaining.intValue > 0) {
                // Timed on the main looper (the composition's dispatcher has no clock of its own).
                withContext(Dispatchers.Main) { delay(1_000L) }
                remaining.intValue -= 1
            }
            finish()
        }
        val code = order?.statusUrl
        val footer = rememberComposableLambda(-1, true, { composer: Composer, _: Int ->
            if (code != null) OrderComponents.OrderDoneScreen(code, true, Modifier.fillMaxWidth(), composer, 0)
        })
        val placed = status?.takeUnless { it == KioskOrderStatus.PLACED }?.let { strings.orderStatusText(it) }
        OrderComponents.OrderSummaryCard(
            order?.orderNumber, order?.orderNumber ?: "", "№", placed, null,
            order?.paymentMethod == KioskPaymentMethod.COUNTER, strings.backToMenuIn(remaining.intValue), finish, footer, currentComposer, 0
        )
    }
}
