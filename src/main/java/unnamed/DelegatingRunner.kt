/*
 * Collects state updates from owner through StateKt.observe, handing each one to a SelectionRef
 * built from a fresh ValueBox, the scope, delegate and mode.
 */
package unnamed

internal class DelegatingRunner(
    private val owner: StateReader,
    private val delegate: Function2<*, *, *>,
    private val mode: Int,
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        val box = ValueBox(0)
        val updates = StateKt.observe(owner)
        val selection = SelectionRef(box, scope, delegate, mode)
        updates.collect(selection)
    }
}
