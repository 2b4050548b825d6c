package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The log cache's writer (started once per process by KioskViewModel on LogCacheHolder.scope):
 * every two seconds it writes the buffered entries to the hourly files; a failed write is retried
 * with the next round.
 */
class LogFlushLoop(private val cache: KioskLogCache) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(2_000L)
            try {
                cache.flushBuffer()
            } catch (e: IOException) {
                android.util.Log.w("logs", "log flush failed: " + e.message)
            }
        }
    }
}
