/*
 * Runs gate with false and, when repeat is set, with true five seconds later.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedToggleCoroutine(
    private val gate: SuspendAction,
    private val repeat: Boolean
) {
    suspend fun run() {
        gate.run(false)
        if (repeat) {
            delay(5000L)
            gate.run(true)
        }
    }
}
