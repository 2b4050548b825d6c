/*
 * Turns fling velocities and scroll deltas into main-axis scrolling of scrollableState, applying
 * reverseDirection and sharing deltas with nested-scroll parents. Offsets and velocities travel as
 * packed Longs: the float bits of x are in the upper 32 bits and those of y in the lower 32.
 * onFling may route through the overscroll handler, performFling runs TextSelectionCoroutine
 * inside runScrollBlock, and dispatchScroll splits each delta between the parent's pre-scroll,
 * this scroller and the parent's post-scroll.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.math.atan2

internal class ScrollingLogic(
    var scrollableState: ScrollableTarget,
    var flingBehavior: OverscrollHandler?,
    var interaction: FlingHandler,
    var orientation: ScrollOrientation,
    var reverseDirection: Boolean,
    var nestedScrollDispatcher: NestedFlingDispatcher,
    val composeView: ModifierNodeBase,
    val scrollConfig: ScrollConfiguration,
) {
    fun canScroll(): Boolean =
        scrollableState.canScrollForward() || scrollableState.canScrollBackward() || flingBehavior?.isInProgress() == true

    suspend fun onFling(velocity: Long, res: Boolean) {
        // Returns without flinging when res is set and the handler is the default one.
        if (res && interaction is DefaultFlingHandler) return
        val velocity2 = VelocityValue.copy(velocity, 0f, 0f, if (orientation == ScrollOrientation.Horizontal) 1 else 2)
        val step = FlingStep(this, null)
        val overscroll = flingBehavior
        // The overscroll handler wraps the fling only when something can scroll; otherwise the
        // step runs directly with the velocity.
        if (overscroll != null && canScroll()) overscroll.applyToFling(velocity2, step)
        else step(velocity2)
    }

    var isFlinging = false
    var scrollState = 1
    var scrollScope: ScrollDeltaScope = ScrollDefaults.NoOpScope

    val scrollDispatchListener: ScrollDispatchListener = ScrollDispatchListener(this)


    suspend fun performFling(velocity: Long): VelocityValue {
        // The holder lets the fling coroutine report the velocity it did not consume, which
        // becomes the result.
        val velocityLeft = LongHolder()
        velocityLeft.value = velocity
        isFlinging = true
        try {
            runScrollBlock(LockSource.Default, TextSelectionCoroutine(this, velocityLeft, velocity, null))
        } finally {
            // The flag is reset even if the fling is cancelled or throws.
            isFlinging = false
        }
        return VelocityValue(velocityLeft.value)
    }

    suspend fun runScrollBlock(priority: LockSource, block: suspend ScrollDeltaScope.() -> Unit) {
        scrollableState.scroll(priority, ScrollBlockLambda(this, block, null, 3))
    }

    val scrollCallback = IndexedCallback(28, this)

    /**
     * Returns the total consumed, which is the parent's pre-scroll part plus this scroller's part
     * plus the parent's post-scroll part. The parent pre-consumes first, only the remainder goes
     * to scrollBy on the main axis, and the post-scroll call receives both what was consumed here
     * and what is still left.
     */
    fun dispatchScroll(consumedByChain: ScrollDeltaScope, delta: Long, source: Int): Long {
        val preParent = nestedScrollDispatcher.node?.parentNode()
        val preConsumedByParent = preParent?.onPreScroll(source, delta) ?: 0L
        val available = Duration.minus(delta, preConsumedByParent)
        // reverseDirection is applied both before scrollBy and to its result, so the consumed
        // amount comes back in the caller's direction.
        val selfConsumed = flipVector(
            toMainAxisVector(
                consumedByChain.scrollBy(
                    mainAxisComponent(
                        flipVector(
                            if (orientation == ScrollOrientation.Horizontal)
                                Duration.copy(available, 0f, 1)
                            else Duration.copy(available, 0f, 2)
                        )
                    )
                )
            )
        )
        if (composeView.isAttached) {
            val observer: ViewTreeObserver = (requireOwner(composeView) as AndroidComposeView).viewTreeObserver
            // Notifies scroll listeners through the hidden ViewTreeObserver method, looked up once.
            try {
                if (AndroidComposeView.E1 == null) {
                    val method: Method =
                        observer.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    AndroidComposeView.E1 = method
                }
                AndroidComposeView.E1?.invoke(observer)
            } catch (e: Exception) {}
        }
        // This shadows the delta parameter; it is the part of available left after this scroller
        // consumed.
        val delta = Duration.minus(available, selfConsumed)
        val postParent = nestedScrollDispatcher.node?.parentNode()
        return Duration.plus(
            Duration.plus(
                (preConsumedByParent),
                (selfConsumed)
            ),
            (postParent?.onPostScroll(
                source, selfConsumed, delta
            ) ?: 0L)
        )
    }

    /**
     * Reads x from the upper 32 bits when horizontal and y from the lower 32 bits otherwise.
     */
    fun mainAxisComponent(offset: Long): Float = Float.fromBits((if (orientation == ScrollOrientation.Horizontal) (offset shr 32) else (offset and 0xffffffffL)).toInt())

    fun toMainAxisVector(value: Float): Long {
        return when {
            // Both 0f and -0f map to 0L, so a zero result never carries a negative-zero bit
            // pattern.
            value == 0f -> 0L
            orientation == ScrollOrientation.Horizontal ->
                (value.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            else -> (value.toRawBits().toLong() and 0xffffffffL) or (0f.toRawBits().toLong() shl 32)
        }
    }

    /**
     * Keeps the axis that dominates the gesture: the angle reaches 45 degrees exactly when |y| >=
     * |x|. For example, (3, 4) gives about 53 degrees, so a vertical scroller gets 4 and a
     * horizontal one gets 0.
     */
    fun dominantAxisComponent(offset: Long): Float {
        val yBits = (offset and 0xffffffffL).toInt()
        val absf = abs(Float.fromBits(yBits))
        val xBits = (offset shr 32).toInt()
        val angle = (atan2(absf.toDouble(), abs(Float.fromBits(xBits)).toDouble()).toFloat()).toDouble()
        val diagThreshold = 0.7853981633974483
        if (angle >= diagThreshold)
            return if (orientation == ScrollOrientation.Vertical) Float.fromBits(yBits) else 0f
        return if (orientation == ScrollOrientation.Horizontal)
            Float.fromBits(xBits) else 0f
    }

    fun flipScalar(value: Float) = if (reverseDirection) (-1.0f * (value)) else (value)

    fun flipVector(offset: Long) = if (reverseDirection)
        Duration.times(-1.0f, offset) else offset
}
