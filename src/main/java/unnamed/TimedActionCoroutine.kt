/*
 * Thin suspend wrappers pass both range bounds to Scheduler.startRange or Scheduler.endRange.
 */
package unnamed

internal suspend fun runStart(scheduler: Scheduler, startMillis: Long, endMillis: Long) =
    scheduler.startRange(startMillis, endMillis)

internal suspend fun runEnd(scheduler: Scheduler, startMillis: Long, endMillis: Long) =
    scheduler.endRange(startMillis, endMillis)
