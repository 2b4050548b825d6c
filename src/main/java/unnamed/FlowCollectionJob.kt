/*
 * Runs two suspend steps in strict order, so onFlowCollected starts only after collectFlow returns
 * without throwing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

// Collects the flow, then runs the follow-up step with the given context.
suspend fun runFlowCollectionJob(
    scope: CollectScope,
    flow: FlowSource,
    isActive: Boolean,
    isRestart: Boolean,
    context: CoroutineContext
) {
    collectFlow(scope, flow, isActive, isRestart)
    onFlowCollected(scope, flow, context)
}
