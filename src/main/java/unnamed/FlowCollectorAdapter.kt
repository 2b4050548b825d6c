/*
 * Wraps each value with bufferSize in a ChunkedValue for collector, then calls bp2.K.
 */
package unnamed

public class FlowCollectorAdapter(
    private val collector: iw,
    private val bufferSize: Int,
) : SuspendAction {
    override suspend fun run(value: Any?) {
        collector.d(ChunkedValue(bufferSize, value))
        bp2.K()
    }
}
