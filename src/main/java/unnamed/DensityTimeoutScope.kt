/*
 * Adapts a DensityScope into a suspendable scope that also acts as a continuation. Unit
 * conversions are forwarded to the owner. Resuming this object removes it from the owner's pending
 * set under the owner's lock, then passes the result on to the outer continuation. suspendWithMode
 * records a dispatch mode and a continuation for other code to resume later. awaitWithTimeout runs
 * a block while a TimeoutLambda job runs alongside it in the owner's coroutine scope, and that job
 * is cancelled once the block ends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DensityTimeoutScope(
    private val owner: DensityScope,
    private val outerContinuation: CancellableContinuation<Any?>,
) : UnitConverter, Continuation<Any?> {

    private val delegate = owner
    /**
     * Set by suspendWithMode. awaitWithTimeout resumes it with a TimeoutException when the timeout
     * is zero or negative.
     */
    var continuation: CancellableContinuation<Any?>? = null
    override val context: CoroutineContext = EmptyCoroutineContext
    var dispatchMode: TaskPriority = TaskPriority.Main

    override fun resumeWith(result: Result<Any?>) {
        synchronized(owner.lock) {
            // The scope leaves the pending set before the outer coroutine continues, so code woken
            // by the result never finds it still pending.
            owner.pending.remove(this)
        }
        outerContinuation.resumeWith(result)
    }

    override val density: Float
        get() = delegate.density

    override val fontScale: Float
        get() = delegate.fontScale

    override fun dpToPx(dp: Float): Float {
        // Density is read from the owner on every call, so with density 2.0, 10 dp gives 20 px and
        // pxToDp(20) gives 10 back.
        return delegate.density * dp
    }

    override fun intPxToDp(px: Int): Float {
        return delegate.intPxToDp(px)
    }

    override fun pxToDp(px: Float): Float {
        return px / delegate.density
    }

    override fun dpToRoundedPx(dp: Float): Int {
        return delegate.dpToRoundedPx(dp)
    }

    override fun pxToSp(px: Float): Long {
        return delegate.pxToSp(px)
    }

    override fun spPackedToPx(value: Long): Float {
        return delegate.spPackedToPx(value)
    }

    override fun dpSizeToPxSize(value: Long): Long {
        return delegate.dpSizeToPxSize(value)
    }

    suspend fun suspendWithMode(mode: TaskPriority): Any? = suspendCancellableCoroutine { c ->
        dispatchMode = mode
        continuation = c
    }

    override fun toPx(value: Long): Float {
        return delegate.toPx(value)
    }

    override fun pxSizeToDpSize(value: Long): Long {
        return delegate.pxSizeToDpSize(value)
    }

    override fun dpToSpPacked(dp: Float): Long {
        return delegate.dpToSpPacked(dp)
    }

    // Half of the space missing to reach the minimum touch target size, packed as two floats.
    fun centerOffset(): Long {
        // availSize keeps float width bits in its high 32 bits and float height bits in its low 32
        // bits, while measuredSize keeps integer width and height in the same halves. With a 48 by
        // 48 px target and a 40 by 30 px size, the result is 4 and 9, and any negative gap is
        // clamped to 0.
        val availSize = owner.dpSizeToPxSize(requireHost(owner).viewConfiguration.minimumTouchTargetSize)
        val size = owner.measuredSize
        val availW = Math.max(0.0f, Float.fromBits((availSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val availH = Math.max(0.0f, Float.fromBits((availSize and 4294967295L).toInt()) - (size and 4294967295L).toInt()) / 2.0f
        return (availW.toRawBits().toLong() shl 32) or (availH.toRawBits().toLong() and 4294967295L)
    }

    fun getViewConfiguration(): ViewConfiguration {
        return requireHost(owner).viewConfiguration
    }

    suspend fun <T> awaitWithTimeout(timeout: Long, block: suspend DensityTimeoutScope.() -> T): T {
        if (timeout <= 0L) {
            continuation?.resumeWithException(TimeoutException(timeout))
        }
        // Cancelling this job with TimeoutCancelled in the finally block stops it whether the
        // block returns or throws.
        val job: Job = owner.coroutineScope.launch(
            block = TimeoutLambda(timeout, this, null, 6)
        )
        try {
            return block(this)
        } finally {
            job.cancel(TimeoutCancelled)
        }
    }

    suspend fun <T> awaitOrNull(timeout: Long, block: suspend DensityTimeoutScope.() -> T): T? {
        return try {
            awaitWithTimeout(timeout, block)
        } catch (e: TimeoutException) {
            null
        }
    }
}
