/*
 * Checks an assignment through tag: it does nothing without an entry, and calls onFailure when the
 * status is inactive or blocked or the request returns null.
 */
package unnamed

class NetworkPoller(
  private val tag: EngineHelpers,
  private val assignmentId: Long,
  private val eventId: Long,
  private val onFailure: () -> Unit
) {
  suspend fun run() {
    if (!this.tag.hasEntry(this.assignmentId)) return
    val status = this.tag.loadStatus(this.assignmentId)
    if (!status.active || status.blocked) {
      this.onFailure()
      return
    }
    if (this.tag.request(this.assignmentId, this.eventId, null) == null) {
      this.onFailure()
    }
  }
}
