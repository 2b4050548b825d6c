/*
 * Follows pointer events in two passes per round, main then final, to keep a selection and its
 * candidate current until the gesture ends.
 */
package unnamed

internal suspend fun CoroutineHost.selectionRefresh(flag: SelectionFlag, selected: SelectionRef, candidate: SelectionRef) {
    var isEmpty = false
    // Runs until every pointer is up, an event is consumed or leaves the bounds.
    while (!isEmpty) {
        val currentSelection = awaitEvent(DispatcherType.Main)
        val items = currentSelection.items
        if (items.all { SelectionUtils.isUp(it) }) {
            // Setting isEmpty does not leave early; the rest of the round still runs, and the loop
            // stops at its next check.
            isEmpty = true
        }
        for (item in items) {
            if (item.isConsumed() || SelectionUtils.isOutside(item, node.size, padding())) {
                isEmpty = true
                break
            }
        }
        if (currentSelection.type == 2) {
            flag.value = true
            isEmpty = true
        }
        val finalSelection = awaitEvent(DispatcherType.Final)
        val finalItems = finalSelection.items
        for (item in finalItems) {
            if (item.isConsumed()) {
                isEmpty = true
                break
            }
        }
        val isSelected = EventUtils.isReleased(currentSelection, (selected.value as ListItem).id)
        if (isSelected) {
            val firstDirty = items.firstOrNull { it.pressed }
            // A release with no pressed item ends the function without touching either reference.
            if (firstDirty == null) return
            selected.value = firstDirty
            candidate.value = firstDirty
        } else {
            // Candidate becomes null when no item id matches the selected id.
            val refreshed = items.firstOrNull { ColorMath.areEqual(it.id, (selected.value as ListItem).id) }
            candidate.value = refreshed
        }
    }
}
