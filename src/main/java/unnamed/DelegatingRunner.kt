/*
 * Collects state updates from owner through StateKt.observe, handing each one to a SelectionRef
 * built from a fresh ValueBox, the scope, delegate and mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DelegatingRunner(
    private val owner: StateReader,
    private val delegate: Function2<*, *, *>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val box = ValueBox(0)
        val updates = StateKt.observe(owner)
        val selection = SelectionRef(box, scope, delegate, mode)
        updates.collect(selection)
    }
}
