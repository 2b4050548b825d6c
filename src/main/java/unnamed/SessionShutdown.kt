/*
 * Runs one of four session steps chosen by caseIndex: a pairing handoff, a stop, a conditional
 * reschedule, or a start. Every step runs under the session's mutex, so these steps never
 * interleave with each other.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class SessionShutdown(
    private val session: KioskPairingManager,
    private val caseIndex: Int,
) {
    suspend fun run() { val mtx = session.mutex
        when (caseIndex) {
            0 -> mtx.withLock {
                val state = session.repository.state
                // The handoff happens only when there is no result yet, the credentials are valid
                // and no reconnect is pending. A failed handoff updates the status description
                // instead of propagating.
                if (state.result == null && PairingValidation.hasValidCredentials(state) && !session.isAwaitingReconnect()) {
                    try {
                        session.performPairingHandoff()
                    } catch (e: Exception) {
                        session.updateStatusKeepingMessage(description = describeError(e))
                    }
                }
            }
            1 -> mtx.withLock {
                // A closed session ignores stop and start requests.
                if (session.closed) return@withLock

                session.running = false
                session.cancelAll()
            }
            2 -> mtx.withLock {
                with(session) {
                    // Reschedules only while the session is open and running.
                    if (!closed && running) checkAndScheduleRequest()
                }
            }
            else -> mtx.withLock {
                if (session.closed) return@withLock

                session.running = true
                session.checkAndScheduleRequest()
            }
        }
    }
}
