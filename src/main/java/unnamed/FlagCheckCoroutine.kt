/*
 * Runs a suspending check on a session, with the branch picked by caseId; every branch returns
 * Unit.
 */
package unnamed

class FlagCheckCoroutine(
    private val owner: KioskSession,
    private val caseId: Int,
) {
    suspend fun run(flag: Boolean): Any? {
        return when (caseId) {
            0 -> {
                if (flag) owner.guestNameController.collectUpdates()
                Unit
            }
            else -> {
                // The visitor is reset only when the flag is set or a reset was requested, and
                // only if a snapshot exists.
                if (flag || owner.connectivityController.state.resetRequested.value) {
                    val snapshot = owner.visitorSnapshot()
                    if (snapshot != null) owner.resetVisitor(snapshot)
                }
                Unit
            }
        }
    }
}
