/*
 * Treats the state holder as text in one method and as a ViewState in the other, and passes
 * KioskDemoAccessCoroutine work to the session manager's execute.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ViewStateUpdater(
    private val repository: KioskSessionManager,
    private val state: MutableState<Any?>,
) {

    suspend fun runCase0() {
        val snapshot = state.value as String
        val allowed = repository.execute(KioskDemoAccessCoroutine(snapshot, repository, null))
        // The text is cleared only when execute reports true.
        if (allowed) {
            state.value = ""
        }
    }

    suspend fun runDefault() {
        if ((state.value as ViewState).readyForPayment &&
            (state.value as ViewState).error == null &&
            (state.value as ViewState).items.isEmpty() &&
            (state.value as ViewState).status == ViewStatus.IDLE
        ) {
            repository.execute(KioskDemoAccessCoroutine(repository, "", null))
        }
    }
}
