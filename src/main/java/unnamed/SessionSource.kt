/*
 * Defines a closeable coroutine scope that runs sessions, plus a helper that executes one call
 * under a fresh job parented to the execution scope's job. Cancelling the caller's job cancels
 * that call job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import java.io.Closeable

// Runs execute() in its own job that follows the caller's job into cancellation.
@OptIn(InternalCoroutinesApi::class)
internal suspend fun SessionSource.runWithJob(context: ExecutionScope): Any? {
    val callJob = Job(context.executionJob)
    val callContext = this.coroutineContext + callJob + CALL_CONTEXT_ELEMENT
    val userJob = currentCoroutineContext()[Job]
    if (userJob != null) {
        // With onCancelling and invokeImmediately, a caller that is already cancelling cancels the
        // call at once.
        val handle = userJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) callJob.cancel()
        }
        // Disposing the handle unlinks the caller's job once the call job completes.
        callJob.invokeOnCompletion { handle.dispose() }
    }
    val deferred = async(callContext + CallContextElement(callContext)) { execute(context) }
    return deferred.await()
}

internal interface SessionSource : CoroutineScope, Closeable {
    fun getIgnoredNames(): Set<String> = emptySet()
    suspend fun execute(context: ExecutionScope): Any?
    fun getSettings(): SessionSettings
}
