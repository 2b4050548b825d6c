/*
 * Runs a suspending body while holding a shared mutex, after placing a guard tied to the caller's
 * Job into a shared slot.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopedLockExecution(
    private val source: LockSource,
    private val sharedGuard: LockGuard,
    private val body: suspend (SuspendBlock) -> Any?,
    private val block: SuspendBlock,
) {

    suspend fun run(scope: CoroutineScope): Any? {
        val guard = ActiveGuard(source, scope.coroutineContext[Job]!!)
        sharedGuard.claim(guard)
        val mutex = sharedGuard.mutex
        mutex.lock()
        try {
            val finalEmit = try {
                body.invoke(block)
            } finally {
                // The guard is released before the mutex is unlocked, even when the body throws.
                releaseGuard(guard)
            }
            return finalEmit
        } finally {
            mutex.unlock()
        }
    }

    private fun releaseGuard(guard: ActiveGuard) {
        val field: AtomicReference<ActiveGuard?> = sharedGuard.current
        // Clears the slot only while it still holds this guard, and stops once another guard has
        // replaced it.
        while (!field.compareAndSet(guard, null) && field.get() == guard) {
            // spin until we remove our own guard
        }
    }
}
