/*
 * Pushes the cache's current value into the session reference each time run is called.
 */
package unnamed

class IntervalTicker(
    private val scheduler: SessionRef,
    private val interval: Cache,
    private val caseIndex: Int,
) {
    suspend fun run() { scheduler.update(interval.value) }
}
