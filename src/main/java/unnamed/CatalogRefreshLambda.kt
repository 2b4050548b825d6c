/*
 * Under the session mutex, reloads the catalog through the stub's loader, then moves quantityState
 * to a fresh shell state for the expected version, unless a newer version was requested or the
 * state already reflects it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.jvm.internal.SuspendLambda

class CatalogRefreshLambda(
    val session: ProductCatalogSession,
    val expected: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Notifier {
    override suspend fun invokeSuspend() {
        session.mutex.withLock {
            // Skip when a newer version was requested in the meantime
            if (session.versionState.value != expected) return@withLock
            session.stub.loader.load(this)
            session.quantityState.update { current ->
                if (current.visitorRevision >= expected) {
                    current
                } else {
                    CardUtils.buildShellState(
                        session.variantState.value,
                        expected,
                    )
                }
            }
        }
    }
}
