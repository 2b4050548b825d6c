package unnamed

/**
 * Kind 0 refreshes the pairing; the other kind (Compose's text field copy) stands in
 * ComposeCopyToClipboardTask.
 */
class CopyToClipboardTask(
    private val kind: Int,
    private val subject: Any?,
    private val force: Boolean,
) {

    suspend fun run() {
        when (kind) {
            0 -> {
                PairingActions.refresh(subject as KioskPairingManager, false, force)
            }
            else -> throw IllegalStateException("unknown kind")
        }
    }
}
