/*
 * Handles flings for a slider. runAnimation settles the bounds on the fadeCurve context,
 * animateScaled turns that result into a remaining velocity, and animateSnapped chooses a snap or
 * a decay policy. Equality depends only on the three constructor values.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

private class SliderAnimator(
    private val bounds: Bounds,
    private val decay: SourceHolder,
    private val scope: Marker,
) : FlingHandler {
    private val fadeCurve = TimeConfigHolder.defaultContext

    override suspend fun fling(velocity: Velocity, initialVelocity: Float): Float =
        animateScaled(velocity, initialVelocity) {}

    /** Picks the decay or the snap animation, depending on whether decay alone covers [offset]. */
    suspend fun animateSnapped(
        velocity: Velocity,
        offset: Float,
        initialVelocity: Float,
        listener: AnimationStepListener
    ): Any? = if (abs(offset) == 0f || abs(initialVelocity) == 0f) {
        // With no distance or no velocity there is nothing to animate, so the offset and velocity
        // become the state directly.
        Delays.createState(offset, initialVelocity)
    } else {
        val decayHelper = decay
        val target = DecayHelper.calculateTarget(decayHelper, 0f, initialVelocity)
        // Example: if decay from the velocity reaches 300 and the offset is 200, SnapPolicy runs;
        // if it reaches only 100, DecayPolicy runs.
        val policy = if (abs(target) >= abs(offset)) {
            SnapPolicy(17, decayHelper)
        } else {
            DecayPolicy(8, scope)
        }
        policy.animate(velocity, offset, initialVelocity, listener).state
    }

    /** Runs the fling and returns the remaining velocity, or 0 when no offset is left. */
    suspend fun animateScaled(
        velocity: Velocity,
        initialVelocity: Float,
        onUpdate: (Float) -> Unit,
    ): Float {
        val result = runAnimation(velocity, initialVelocity, onUpdate)
        val offset = result.offset.toFloat()
        val snapped = result.state
        return if (offset == 0f) 0f else (snapped.value as Number).toFloat()
    }

    suspend fun runAnimation(
        velocity: Velocity,
        initialVelocity: Float,
        onUpdate: (Float) -> Unit,
    ): Result2 {
        val result = withContext(fadeCurve) {
            bounds.settle(velocity, initialVelocity, onUpdate)
        }
        // Runs after settle returns, outside fadeCurve, so listeners end on a 0 update.
        onUpdate(0f)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is SliderAnimator &&
        other.scope == scope &&
        other.decay == decay &&
        other.bounds == bounds

    /**
     * Combines scope, decay and bounds, the same values equals compares, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int =
        31 * (31 * scope.hashCode() + decay.hashCode()) + bounds.hashCode()
}
