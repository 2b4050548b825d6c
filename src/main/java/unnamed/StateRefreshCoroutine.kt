/*
 * Refreshes a session in two locked phases around an unlocked fetch. Phase one checks that the
 * manager is open and ready, bumps the generation and marks the state as loading. The fetch runs
 * on the work context. Phase two applies the payload and language only if the generation is
 * unchanged, then publishes an action-bar config. Returns true only when the result was applied.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class StateRefreshCoroutine(
    private val holder: KioskSessionManager,
    private val request: SessionRequest,
) {
    suspend fun run(): Boolean {
        holder.actionBarController.publish(null)
        val mutex = holder.mutex
        mutex.lock()
        val manager = holder
        val state = manager.uiState
        val startedAt = try {
            // When the manager is closed or not ready, this returns false without touching state,
            // and the finally block still releases the lock.
            if (!(manager.isClosed == false && state.value.ready)) {
                return false
            }
            // The new generation becomes startedAt, which lets phase two detect that a later
            // refresh overtook this one.
            manager.generation += 1L
            manager.onRefreshStarted()
            manager.requestTracker.track(request)
            // The trailing int is the default-argument mask of the copy
            state.value = FetchState.copyOf(
                state.value, RequestUtils.summarize(request), 0, null, request, null, null, null,
                UiStatus.LOADING_CATALOG, null, false, 4279,
            )
            manager.generation
        } finally {
            mutex.unlock(null)
        }
        return try {
            val workContext = holder.workContext
            val body = FetchBlockBody(holder, request, null, 1)
            // Runs without the lock, so other callers can take the mutex during the fetch, and
            // expects a (SessionPayload, Lookup) pair back.
            val result = withContext(workContext, body) as Pair<*, *>
            val payload = result.first as SessionPayload
            val lookup = result.second as Lookup
            val trimmed = payload.language.trim().lowercase(Locale.ROOT)
            // A blank language falls back to the stored preference: "  EN " becomes "en", but "  "
            // keeps the preference.
            val language = if (trimmed.isEmpty()) holder.languagePreference.second as String else trimmed
            var applied = true
            mutex.lock()
            try {
                val current = holder
                // Drop the result if the manager closed or a newer refresh started meanwhile
                if (current.isClosed == false && current.generation == startedAt) {
                    val preference = current.languagePreference
                    preference.second = language
                    val currentState = current.uiState
                    currentState.value = FetchState.copyOf(
                        currentState.value, null, 0, null, null, language, payload, lookup,
                        UiStatus.IDLE, null, false, 6271,
                    )
                } else {
                    applied = false
                }
            } finally {
                mutex.unlock(null)
            }
            if (applied) {
                val actionBar = holder.actionBarController
                val device = payload.device
                val config = ConfigRequest(payload.account.id, payload.sessionId, device.id, device.name, language, lookup)
                actionBar.publish(config)
            }
            applied
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures go to handleFailure with startedAt, and the refresh reports false.
            holder.handleFailure(startedAt, e)
            false
        }
    }
}
