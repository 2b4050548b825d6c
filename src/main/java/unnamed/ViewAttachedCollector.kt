/*
 * Delegates to the parent scope, so sessions run in its coroutine context and the lambdas pass the
 * collector itself as this. collectWhenAttached wraps the request in a factory and a runner, then
 * hands both to runReplacingSession and can only end by throwing.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs sessions for a view in the coroutine context of the parent scope.
 */
class ViewAttachedCollector(
        private val view: View,
        private val lifecycle: LifecycleScope,
        private val parentScope: CoroutineScope
) : CoroutineScope by parentScope {

    /**
     * One reference is shared by every collectWhenAttached call on this instance, so its value
     * outlives a single call.
     */
    private val job = AtomicReference<Job2?>(null)

    suspend fun collectWhenAttached(request: SessionRequest): Nothing {
        // Builds the session for the request in the scope it runs in.
        val sessionFactory: (CoroutineScope) -> Any? = { scope -> createSession(scope, request, this) }
        // Runs a started session; it never returns normally.
        val sessionRunner: suspend (Any?) -> Nothing = { session -> runSession(this, session) }

        coroutineScope<Nothing> {
            runReplacingSession(this, sessionFactory, job, sessionRunner)
        }
    }
}
