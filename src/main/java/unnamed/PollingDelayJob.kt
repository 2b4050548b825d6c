/*
 * Only for the current playlist: repeats dm2.N with 90,000 and a PollingStep until it returns
 * null, then runs a ResetJob on IoDispatcher.DEFAULT.
 */
package unnamed

class PollingDelayJob(
    private val isCurrentPlaylist: Boolean,
    private val itemProvider: Action,
    private val settings: KioskSession
) {
    suspend operator fun invoke() {

        if (!isCurrentPlaylist) return

        do {
            val delayResult = dm2.N(1_000L * 90, PollingStep(itemProvider, null, 16))
        } while (delayResult != null)

        ComposeUtils.runBlockingWithContext(IoDispatcher.DEFAULT, ResetJob(settings, null, 8))

    }
}
