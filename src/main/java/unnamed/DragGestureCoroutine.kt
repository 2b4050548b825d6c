/*
 * Suspending pointer handlers built by two constructors. The first, given a pointer id and an
 * offset holder, decides whether a press becomes a drag, a lift or a cancel. The second, given a
 * down sample, waits for a later down.
 */
package unnamed

class DragGestureCoroutine private constructor(
    private val kind: Int,
    private val pointerId: Long,
    private val captured: Any?,
) : suspend (PointerScope) -> Any? {

    constructor(pointerId: Long, offset: LongHolder) : this(0, pointerId, offset)

    constructor(down: FrameSample) : this(1, 0L, down)

    override suspend fun invoke(scope: PointerScope): Any? {
        when (kind) {
            0 -> {
                val offset = captured as LongHolder
                // Waits for the pointer to pass touch slop; a null change falls through to the
                // lift check.
                val change = SlopDetector.awaitSlopOrCancellation(scope, pointerId, CapturedCallback(27, offset))
                // the masked held value must differ from the unset marker
                if (change != null && (offset.value and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return GestureAction.Drag
                }
                val latest = ListOps.edgeOf(scope.node.currentEvent.changes)
                // Without a drag, a lifted pointer is consumed and reported as Up; anything else
                // is Cancel.
                if (SharedUtils.isLifted(latest)) {
                    latest.consume()
                    return GestureAction.Up
                }
                return GestureAction.Cancel
            }
            else -> {
                val down = captured as FrameSample
                val start = down.timestamp
                scope.viewConfiguration()
                // Down samples earlier than 40 after the first sample's timestamp are skipped, and
                // the first one at or past that threshold is returned.
                val threshold = 40L + start
                var sample: FrameSample
                do {
                    sample = DownDetector.awaitDown(scope)
                } while (sample.timestamp < threshold)

                return sample
            }
        }
    }
}
