/*
 * Drives a single Float Animatable through one of three fixed motions, chosen once at construction
 * by caseIndex. The class is also a two-argument function. Its invoke passes the scope and
 * continuation to a suspend lambda that calls invokeSuspend, so the object can be handed over as a
 * coroutine block.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** Runs one of three fixed animations on [animator], chosen by [caseIndex]. */
class AnimationSequence(private val animator: Animatable<Float, AnimationVector1D>, private val caseIndex: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The cast works because a suspend lambda with a receiver can be called as a function of its
     * receiver and a continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    private val run: suspend CoroutineScope.() -> Unit = { invokeSuspend() }

    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                // fade out
                animator.animateTo(0f, tween(
                    950, 0, LinearOutSlowInEasing))
            }
            // Snapping to 1 first makes the flash start from full value whatever the current value
            // is, then it decays to 0 over 550 ms.
            1 -> {
                // flash out
                animator.snapTo(1f)
                animator.animateTo(0f, tween(
                    550, 0, FastOutSlowInEasing))
            }
            else -> {
                // expand
                animator.snapTo(0.97f)
                // Starting just below 1 at 0.97 lets the spring settle into a slight expansion up
                // to 1; the cast narrows the spec from CaptureAnimations.springSpec to a Float
                // spec.
                @Suppress("UNCHECKED_CAST")
                animator.animateTo(1f, CaptureAnimations.springSpec(0.38f, 0.5f) as AnimationSpec<Float>)
            }
        }
    }
}
