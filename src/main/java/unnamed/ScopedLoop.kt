/*
 * Suspend body for host's upload work, chosen by variant: 0 uploads at once; any other value waits
 * two seconds, clears flushJob, flushes and reschedules the upload.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScopedLoop(
    val host: KioskAnalyticsManager,
    val variant: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(o: CoroutineScope): Any? {
        when(variant) {
            0 -> {
                host.uploadEvents()
            }
            else -> {
                delay(2000L)
                // flushJob is cleared before flushing, so the host sees no pending flush while the
                // flush runs.
                host.flushJob = null
                host.flushEvents()
                host.scheduleUpload()
            }
        }
        return Unit
    }
}
