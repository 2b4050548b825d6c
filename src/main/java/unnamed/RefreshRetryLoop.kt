/*
 * Two suspending retry loops keep reloading the catalog or resyncing kiosk config while their
 * owner stays active. Each pass sleeps, reads the owner's flags under its mutex, does the work
 * outside the lock, then rereads the flags before backing off. Either loop returns as soon as a
 * check fails.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal suspend fun KioskCatalogRepository.runCatalogRetryLoop() {
    // Starts at 2,000 ms, so the waits run 2, 4, 8, 16 and 32 seconds, then stay at 60.
    val savedBaseDelay = 2_000L.coerceIn(1L, 60_000L)
    var currentDelay = savedBaseDelay
    while (true) {
        if (currentDelay > 0L) {
            delay(currentDelay)
        }

        val wasActive = mutex.withLock {
            !closed && enabled && currentConnection != null && !state.value.isPaused
        }

        if (!wasActive) return
        // Runs without the mutex held, so state may change meanwhile, and the recheck below
        // catches that.
        loadCatalog()

        val stillActive = mutex.withLock {
            !closed && enabled && currentConnection != null && !state.value.isPaused
        }

        if (!stillActive) return

        // Exponential backoff, capped at one minute.
        currentDelay = if (currentDelay == 0L) {
            savedBaseDelay
        } else {
            (currentDelay * 2).coerceAtMost(60_000L)
        }
    }
}

internal suspend fun KioskRuntimeManager.runKioskRetryLoop() {
    val savedBaseDelay = 2_000L.coerceIn(1L, 60_000L)
    var currentDelay = savedBaseDelay
    while (true) {
        if (currentDelay > 0L) {
            delay(currentDelay)
        }

        val wasActive = mutex.withLock {
            // Keeps retrying only while the runtime is still not available.
            !disposed && started && currentScope != null && !state.value.available
        }

        if (!wasActive) return
        syncConfig()

        val stillActive = mutex.withLock {
            !disposed && started && currentScope != null && !state.value.available
        }

        if (!stillActive) return

        // Exponential backoff, capped at one minute.
        currentDelay = if (currentDelay == 0L) {
            savedBaseDelay
        } else {
            (currentDelay * 2).coerceAtMost(60_000L)
        }
    }
}
