/*
 * Extension functions take a RealtimeClient through startup, shutdown and idle waits, each by
 * invalidating or syncing its subscriptions. Shutdown always settles lastChannel and cancels
 * coroutineScope, whether syncing succeeds, fails or is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun RealtimeClient.launchStartup(scope: CoroutineScope) {
    invalidate(reconnect = false)
    launchSync()
}

/**
 * Закрывает провайдер: [lastChannel] получает результат или исключение,
 * а [coroutineScope] отменяется в любом случае.
 */
internal suspend fun RealtimeClient.closeProvider(scope: CoroutineScope) {
    try {
        invalidate(reconnect = true)
        if (enabled) syncSubscriptions()
        lastChannel.complete(Unit)
    } catch (e: CancellationException) {
        lastChannel.completeExceptionally(e)
        // Cancellation is rethrown so it keeps propagating, while other exceptions are logged and
        // swallowed.
        throw e
    } catch (e: Exception) {
        logger.e("Realtime provider close failed: ${e.message}")
        lastChannel.completeExceptionally(e)
    } finally {
        coroutineScope.cancel()
    }
}

internal suspend fun RealtimeClient.awaitIdle() {
    syncSubscriptions()
}
