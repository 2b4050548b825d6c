/*
 * Picks one of three branches by kind, passing this lambda as the continuation of each call, and
 * returns that call's result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class DeviceStateLambda(
    val graph: DeviceState,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Notifier {
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (kind) {
            // Kinds 0 and 1 share identical fetch arguments.
            0, 1 -> fetch(graph.client, 9102, 700, this, 1)
            // Kind 2 runs CollectSession inside a new coroutine scope started directly on this
            // continuation.
            2 -> suspend { coroutineScope(CollectSession(graph, null, 28)) }.startCoroutineUninterceptedOrReturn(this)
            else -> fetch(graph.client, 9100, 0, this, 5)
        }
}
