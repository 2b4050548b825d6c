/*
 * Feeds a boolean state from a PageSource, either by endless periodic reads or by a single reset
 * check.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Re-reads the flag every 15 seconds for as long as the scope lives.
internal suspend fun CoroutineScope.pollingEffect(source: PageSource, state: MutableState<Boolean>) {
    while (true) {
        state.value = source.readFlag()
        delay(15_000L)
    }
}

internal suspend fun CoroutineScope.pollingEffectOnce(source: PageSource, state: MutableState<Boolean>) {
    // This only ever clears the state; when no reset is due, the state keeps whatever value it
    // had.
    if (source.shouldReset()) {
        state.value = false
    }
}
