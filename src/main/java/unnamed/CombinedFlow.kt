/*
 * Gives a flow whose `collect` chooses its behaviour by `kind`. Kind 0 combines `upstream` with
 * the flow in `other` using the `Combiner` in `transform`. Any other kind collects `upstream`
 * through a collector that applies the selector and mapper before forwarding to the caller.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombinedFlow(
    val upstream: Flow<Any?>,
    val other: Any?,
    val transform: Any?,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.kind) {
            0 -> {
                ComposeSupport.awaitWithHandler(
                    collector,
                    FlowStep(transform as Combiner, null, 4),
                    arrayOf(upstream, other as Flow<Any?>),
                )
            }
            else -> {
                upstream.collect(ForwardingCollector(collector, other as FlowSelector, transform as FlowMapper, 7))
            }
        }
    }
}
