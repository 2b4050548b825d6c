package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Animates value toward zero through the frame clock in the coroutine context, one ZeroStepFrame
 * per frame, and finishes with a final frame if any value remains.
 */
class ZeroAnimator(specFactory: AnimationSpecFactory) {
    var isAnimating = false
    var value = 0f
    val mutatorMutex: VectorizedSpec = specFactory.vectorize(VectorConverters.floatConverter)
    var lastFrameTimeNanos = Long.MIN_VALUE
    var velocity = zeroVelocity

    companion object {
        val zeroVelocity = FloatVector(0f)
    }

    suspend fun runAnimation(onFrame: DispatchTask, afterFrame: SwitchTask) {
        // Only one run may be active at a time, because the timing state is shared across frames.
        if (isAnimating) failCheck("animateToZero called while previous animation is running")
        val scale = coroutineContext[ContextKeys.durationScaleKey]?.scaleFactor ?: 1.0f
        isAnimating = true
        try {
            do {
                if (Math.abs(value) < 0.01f) break
                val change = ZeroStepFrame(this, scale, onFrame)
                requireFrameClock(coroutineContext).withFrameNanos(change)
                afterFrame()
            } while (scale != 0f)

            // A value below 0.01 but not zero still gets a final frame through IndexedLambda.
            if (Math.abs(value) != 0f) {
                val finalFrame = IndexedLambda(29, this, onFrame)
                requireFrameClock(coroutineContext).withFrameNanos(finalFrame)
                afterFrame()
            }
        } finally {
            // The reset runs even on cancellation, so the next run starts with no stale frame time
            // or velocity.
            lastFrameTimeNanos = Long.MIN_VALUE
            velocity = zeroVelocity
            isAnimating = false
        }
    }
}
