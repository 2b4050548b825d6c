/*
 * Serves as the receiver of a pointer-input block and also as the continuation that resumes when
 * the block ends. Density conversions go to the delegate node, except `toDp` and `toPxFromDp`,
 * which use its density directly. `awaitPointerEvent` parks the caller in `callback` and records
 * the requested pass, so whoever holds the scope can resume it with an event. On completion,
 * `resumeWith` removes this scope from the node's queue under the node's lock and then resumes
 * `completion`.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TouchEventScope(val delegate: TouchInputNode, val completion: CancellableContinuation<Any?>) :
    DensityScope,
    Continuation<Any?> {

    // Continuation waiting for the next pointer event, if any.
    var callback: CancellableContinuation<Any?>? = null
    /**
     * The pass given by the most recent `awaitPointerEvent` call.
     */
    var pass = EventPass.Main
    override val context: CoroutineContext = EmptyCoroutineContext

    override fun toPx(value: Long): Float {
        return this.delegate.toPx(value)
    }

    override fun toSp(value: Float): Long {
        return this.delegate.toSp(value)
    }

    override fun toDpFromInt(value: Int): Float {
        return this.delegate.toDpFromInt(value)
    }

    override fun toDp(value: Float): Float {
        // For example, 30 px at density 2 gives 15.
        return value / this.delegate.density
    }

    override val fontScale: Float
        get() = this.delegate.fontScale

    override fun toPxFromDp(value: Float): Float {
        return this.delegate.density * value
    }

    override fun toSpFromDp(value: Float): Long {
        return this.delegate.toSpFromDp(value)
    }

    override fun toDpSize(value: Long): Long {
        return this.delegate.toDpSize(value)
    }

    override fun roundToPx(value: Float): Int {
        return this.delegate.roundToPx(value)
    }

    override fun toPxFromSp(value: Long): Float {
        return this.delegate.toPxFromSp(value)
    }

    override fun toPxSize(value: Long): Long {
        return this.delegate.toPxSize(value)
    }

    override val density: Float
        get() = this.delegate.density

    /**
     * This never resumes by itself. It returns whatever value `callback` is later resumed with, or
     * it fails if the timeout resumes it with an exception.
     */
    suspend fun awaitPointerEvent(eventPass: EventPass): Any? = suspendCancellableCoroutine { continuation ->
        this.pass = eventPass
        this.callback = continuation
    }

    // Per axis, half of the amount by which the minimum touch size exceeds the node size, packed as two floats.
    fun centerOffset(): Long {
        // Width sits in the high 32 bits and height in the low 32 bits. The touch size holds float
        // bits, while the node size holds ints.
        val touchSize = this.delegate.toPxSize(requireHost(this.delegate).viewConfiguration.minTouchSize())
        val size = this.delegate.size
        // For example, a 48×48 px touch size on a 40×30 node gives 4 horizontally and 9
        // vertically. A node larger than the touch size gives 0.
        val horizontalPadding =
            maxOf(0.0f, Float.fromBits((touchSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val verticalPadding =
            maxOf(0.0f, Float.fromBits((touchSize and 0xFFFFFFFFL).toInt()) - (size and 0xFFFFFFFFL).toInt()) / 2.0f
        return (horizontalPadding.toRawBits().toLong() shl 32) or
            (verticalPadding.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun getViewConfiguration(): ViewConfig {
        return requireHost(this.delegate).viewConfiguration
    }

    suspend fun <T> withTimeoutInternal(
        timeMillis: Long,
        block: suspend TouchEventScope.() -> T,
    ): T {
        // A timeout of zero or less fails a pending `awaitPointerEvent` right away. The block is
        // still launched and run.
        if (timeMillis <= 0L) {
            this.callback?.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
        }
        // The timeout action runs in the node's own scope, alongside the block.
        val job = this.delegate.coroutineScope().launch(block = TimeoutAction(timeMillis, this, null, 6))
        try {
            return block(this)
        } finally {
            // The timer is cancelled whether the block returns or throws, so it never fires after
            // the block has ended.
            job.cancel(CancelTimeout)
        }
    }

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend TouchEventScope.() -> T): T? {
        return try {
            withTimeoutInternal(timeMillis, block)
        } catch (e: PointerTimeoutException) {
            null
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        val handler = this.delegate.lock
        synchronized(handler) {
            this.delegate.queue.remove(this)
        }
        // `completion` is resumed after the lock has been released.
        this.completion.resumeWith(result)
    }
}
