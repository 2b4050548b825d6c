/*
 * Repeatedly polls the owner's printer controller, sleeping between polls, and stops only when a
 * poll returns NOTHING.
 */
package unnamed

import kotlinx.coroutines.delay

class BackoffRetryJob(private val owner: KioskSession) {

    suspend fun run(scope: Bundle2<Bundle2<Int?, Boolean, *>, *, *>) {
        val settings = scope.first
        val count = settings.first
        val enabledFlag = settings.second
        // Returns without polling when the third setting is null, or when the count is null and
        // the flag is false.
        if (settings.third == null || count == null && !enabledFlag) return

        // Polls with a doubling wait (30 s up to 5 min); a refusal waits 30 min.
        var waitMsPrev = 30_000L
        while (true) {
            val printerStatus = owner.printerController.poll()
            if (printerStatus == NetworkGateway.NOTHING) return

            val waitMs = if (printerStatus == NetworkGateway.REFUSED) {
                1_800_000L
            } else {
                waitMsPrev
            }
            delay(waitMs)
            // Waits run 30, 60, 120, 240 s, then stay at 300 s, and a REFUSED poll still doubles
            // this value.
            waitMsPrev *= 2
            if (waitMsPrev > 300_000L) waitMsPrev = 300_000L
        }
    }
}
