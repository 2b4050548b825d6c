/*
 * Drives pulseAlpha back to 0, either with a fixed 200 ms fade tween when animated or, otherwise,
 * with a spring that may start from a seeded velocity.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlin.math.max
import kotlin.math.sqrt

private class PulseAnimation(
    private val animated: Boolean,
    private val pulseAlpha: ValueSource,
    private val idleAlpha: Float,
) {
    suspend operator fun invoke() {
        if (animated) {
            pulseAlpha.animateTo(0f, tween(durationMillis = 200, easing = Easings.fadeEasing))
        } else {
            // Damping ratio is coefficient over 2·sqrt(stiffness) for unit mass: 22 / (2 × 16.12)
            // ≈ 0.68, so the spring is underdamped and can overshoot a little.
            val spring = spring<Float>(
                dampingRatio = 22f / (sqrt(260f) * 2f),
                stiffness = 260f,
            )
            // Only carry the velocity over while the value is below zero
            val seedVelocity = if ((pulseAlpha.value as Number).toFloat() < 0f) max(0f, idleAlpha) else 0f
            pulseAlpha.animateTo(0f, spring, seedVelocity)
        }
    }
}
