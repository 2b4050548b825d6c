/*
 * Each collect subscribes to source anew and passes every emission through a ProviderCollector
 * built from transform and kind.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(
    private val source: Flow<Any?>,
    private val transform: TransformFn,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ProviderCollector(collector, transform, kind))
    }
}
