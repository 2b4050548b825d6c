package unnamed

import kotlinx.coroutines.delay

public class CatalogPoller(
    private val service: KioskSession,
    private val forced: Boolean,
    private val callback: ContentLambda,
    private val runningFlag: jn4<Boolean>,
    private val limiter: PollingDelegate,
    private val catalogState: jn4<KioskShellState>,
    private val pendingFlag: jn4<Boolean>,
) {
    public suspend fun run() {
        if (service.connectivityController.bindingState.j(false, true)) {
            mp.H(service.scope, null, null, CatalogViewLambda(service, null, 1), 3)
        }
        // The flag and countdown are reset before the early-return check, so a skipped run still
        // leaves them cleared.
        MediaUtils.setBooleanValue(runningFlag, false)
        limiter.setRemaining(15)
        if (
            catalogState.value.mode != KioskMode.CATALOG ||
            forced ||
            MediaUtils.getBooleanValue(pendingFlag) ||
            !catalogState.value.isVisitorIdleResetAvailable
        ) {
            return
        }
        // 60 s idle plus fifteen one-second ticks puts the callback about 75 s after the checks.
        delay(60000L)
        MediaUtils.setBooleanValue(runningFlag, true)
        var count = 0
        while (count < 15) {
            delay(1000L)
            limiter.setRemaining(limiter.remaining() - 1)
            count++
        }
        MediaUtils.setBooleanValue(runningFlag, false)
        // With no snapshot, the callback is skipped.
        callback.invoke(service.buildVisitorSnapshot() ?: return)
    }
}
