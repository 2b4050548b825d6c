/*
 * Suspending helpers change Compose state after a fixed delay, and because delay can be cancelled,
 * cancelling the calling coroutine during the wait leaves the state unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TimedFlagUpdater {

    suspend fun markAfterDelay(paymentCompleted: MutableState<Boolean>) {
        if (paymentCompleted.value) return
        delay(3000)
        paymentCompleted.value = true
    }

    suspend fun clearNoticeAfterDelay(notice: MutableState<Bundle5?>) {
        // The null check runs only once before the delay, so a notice replaced during the wait is
        // still cleared at the five-second mark.
        if (notice.value == null) return
        delay(5000)
        notice.value = null
    }

    suspend fun clearNoticeTopAfterDelay(noticeTop: MutableState<Bundle5?>) {
        if (noticeTop.value == null) return
        delay(5000)
        noticeTop.value = null
    }

    suspend fun resetAfterDelay(flag: MutableState<Boolean>) {
        if (!flag.value) return
        delay(4000)
        flag.value = false
    }

    // Toggles the flag every 530 ms until the coroutine is cancelled.
    suspend fun blink(amountFree: MutableState<Boolean>): Nothing {
        // Starts true, so the flag reads false after the first 530 ms pause and alternates from
        // there.
        amountFree.value = true
        delay(530)
        while (true) {
            amountFree.value = !amountFree.value
            delay(530)
        }
    }

    suspend fun showCardOutAfterDelay(cardOut: MutableState<Boolean>) {
        delay(400)
        cardOut.value = true
    }

    suspend fun clearAfterTimeout(executor: MutableState<Bundle5?>) {
        delay(UiTimeouts.CLEAR_DELAY)
        executor.value = null
    }
}
