/*
 * Hands one of two operations to KioskAnalytics.runTracked, chosen by kind, each with the
 * session's event logger, an event name, a ValueMapper, an ActionSwitch and a task that carries
 * contextRunner.
 */
package unnamed

class ScheduledOperationTask(
    private val kind: Int,
    private val contextRunner: Long,
    private val owner: KioskSession,
) {

    suspend fun run() {
        when (this.kind) {
            0 -> {
                val ad = this.owner
                KioskAnalytics.runTracked(
                    ad.eventLogger,
                    "kiosk_pairing_cancelled",
                    null,
                    ValueMapper(0),
                    ActionSwitch(ad, 12),
                    CacheCheckTask(7, contextRunner, null, ad),
                )
            }
            else -> {
                // Any kind other than 0 takes this branch, so an unrecognised kind runs the order
                // retry and does not fail.
                val direct = this.owner
                KioskAnalytics.runTracked(
                    direct.eventLogger,
                    "counter_order_retried",
                    null,
                    ValueMapper(22),
                    ActionSwitch(direct, 2),
                    RetryOrderTask(direct, contextRunner, null),
                )
            }
        }
    }
}
