/*
 * Repeats an activation attempt (variant 0) or an unpair attempt (any other variant) until it
 * succeeds or the manager stops allowing it. Each round reads a generation under the manager's
 * mutex, calls the try method outside the lock with that snapshot, then rechecks eligibility under
 * the lock before waiting.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal class RetryBackoffLoop(
    private val variant: Int,
    private val target: KioskPairingManager,
    private val immediate: Boolean,
) {
    suspend operator fun invoke() {
        if (variant == 0) runBackoff() else runUnpair()
    }

    private suspend fun runBackoff() {
        val lock = target.mutex
        // With immediate the first try runs at once; otherwise it waits 2000 ms, which the
        // 1..60000 clamp leaves unchanged.
        var delayMillis = if (immediate) 0L else 2000L.coerceIn(1L, 60000L)
        while (true) {
            if (delayMillis > 0L) {
                delay(delayMillis)
            }
            // A null snapshot means closed, not started or not eligible, which ends the loop
            // without a try.
            val snapshot = lock.withLock { target.activationGeneration() } ?: return

            if (target.tryActivate(snapshot)) {
                return
            }
            // Recheck so that a manager closed or changed during the failed try stops the loop
            // instead of waiting again.
            val stillValid = lock.withLock { target.activationGeneration() != null }
            if (!stillValid) {
                return
            }
            // After an immediate first try the wait becomes 2000 ms; later waits come from
            // backoffDelay applied to the previous wait.
            delayMillis = if (delayMillis == 0L) {
                2000L.coerceIn(1L, 60000L)
            } else {
                KioskPairingManager.backoffDelay(delayMillis)
            }
        }
    }

    /**
     * Same loop as runBackoff, keyed on the unpair generation and tryUnpair.
     */
    private suspend fun runUnpair() {
        val lock = target.mutex
        var delayMillis = if (immediate) 0L else 2000L.coerceIn(1L, 60000L)
        while (true) {
            if (delayMillis > 0L) {
                delay(delayMillis)
            }
            val snapshot = lock.withLock { target.unpairStartCount() } ?: return

            if (target.tryUnpair(snapshot)) {
                return
            }
            val stillValid = lock.withLock { target.unpairStartCount() != null }
            if (!stillValid) {
                return
            }
            delayMillis = if (delayMillis == 0L) {
                2000L.coerceIn(1L, 60000L)
            } else {
                KioskPairingManager.backoffDelay(delayMillis)
            }
        }
    }

    // Pairing generation while an activation attempt is allowed, otherwise null. Must be called under the mutex.
    private fun KioskPairingManager.activationGeneration(): Long? {
        if (closed || !started) return null
        val config = state.config
        return if (config.token == null && config.activationEnabled && canActivate(config)) pairingGeneration else null
    }

    // Unpair generation while an unpair attempt is allowed, otherwise null. Must be called under the mutex.
    private fun KioskPairingManager.unpairStartCount(): Long? {
        if (closed || !started) return null
        val config = state.config
        val token = config.token
        return if (config.unpairRequested && token != null && !token.isBlank() && isPairingInfoValid(state.config.pairingInfo)) {
            unpairGeneration
        } else {
            null
        }
    }
}
