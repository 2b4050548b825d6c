package unnamed

class BatchLookupJob(
    private val selectedId: Int?,
    private val positions: Map<Int, Int>,
    private val selection: SelectionState,
    private val navigator: SlotNavigator,
    private val offset: Int,
    private val onFinished: () -> Unit,
) {
    /**
     * Routes the selected id either straight to the selection's handler or, through [positions],
     * to the [navigator]; afterwards calls [onFinished]. Does nothing when no id is selected.
     */
    suspend fun run() {
        if (selectedId != null) {
            val position = positions[selectedId]
            // A direct selection bypasses positions and the navigator entirely.
            if (selection.isDirect) {
                (selection.handler as SlotHandler).open(selectedId)
            } else if (position != null) {
                navigator.moveTo(position, offset)
            }
            // Called even when the id had no position and no navigation took place.
            onFinished()
        }
    }
}
