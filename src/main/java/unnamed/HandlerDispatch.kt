/*
 * Forwards the receiver, set before run, to one of two StreamHandler methods picked by caseIndex.
 */
package unnamed

class HandlerDispatch(
    private val handler: StreamHandler,
    private val caseIndex: Int,
) {
    /**
     * Must hold a BodyRecord when caseIndex is 0 and a ScopeRecord otherwise, or the cast in run
     * throws.
     */
    var receiver: Any? = null

    suspend fun run() {
        when (caseIndex) {
            0 -> handler.handleBody((receiver as BodyRecord).body)
            else -> handler.handleCanvas((receiver as ScopeRecord).channel)
        }
    }
}
