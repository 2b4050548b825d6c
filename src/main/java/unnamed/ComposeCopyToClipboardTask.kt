/*
 * The default kind of the R8-merged CopyToClipboardTask, moved here whole (see README "R8-merged
 * bags"): Compose's text field copy (the selected text to the clipboard, collapsing the selection
 * when forced).
 */
package unnamed

class ComposeCopyToClipboardTask(
    private val kind: Int,
    private val subject: Any?,
    private val force: Boolean,
) {

    suspend fun run() {
        when (kind) {
            else -> {
                val manager = subject as ResultChecks
                // Copies only when the selection is not collapsed and the display mode is not
                // SecureDisplayMode.
                val selectedText = if (!RangeChecks.isCollapsed(manager.currentValue().selection) &&
                    manager.displayMode !is SecureDisplayMode
                ) {
                    // Text is read before force changes the value, so the copy keeps the selected
                    // text.
                    val text = AlignerSource.selectedText(manager.currentValue())
                    if (this.force) {
                        // Collapse the selection to its end.
                        val rawNowMs = RangeChecks.max(manager.currentValue().selection)
                        val nowEmit = ResultChecks.createValue(
                            manager.currentValue().text,
                            RangeBuilder.of(rawNowMs, rawNowMs),
                        )
                        manager.onValueChange(nowEmit)
                        manager.applyMode(ActionModeHolder.None)
                    }
                    text
                } else {
                    null
                }
                if (selectedText != null) {
                    // With no clipboard nothing is copied, but force has already collapsed the
                    // selection.
                    manager.clipboard?.let { clipboard ->
                        val uiStateSnapshot = HashUtil.toClip(selectedText)
                        (clipboard as PlatformClipboard).host.clipboardManager()
                            .setPrimaryClip(uiStateSnapshot.clipData)
                    }
                }
            }
        }
    }
}
