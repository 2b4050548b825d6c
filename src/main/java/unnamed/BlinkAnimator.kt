/*
 * Drives a blink animation on one FloatAnimator. It first snaps the value to 0 and stops there if
 * looping is off; otherwise it repeats forever a cycle of waiting 1800 ms and then playing two
 * blinks, each a 180 ms tween to 1 followed by a spring back to 0. invokeSuspend is a resumable
 * state machine: label names the suspension point, the fields keep loop variables across
 * suspensions, and phase picks the next step inside the loop.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class BlinkAnimator(
    val animatable: FloatAnimator,
    val looping: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The blink count, loop position and animator in flight are saved here before each animateTo,
     * so a resumption at label 3 or 4 can restore them.
     */
    var limit = 0
    var index = 0
    var savedIndex = 0
    var current: FloatAnimator? = null
    var label = 0

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope
        return (create(scope, second as Continuation<Any?>) as BlinkAnimator).invokeSuspend(Result.success(Unit))
    }

    /**
     * A fresh instance keeps only the animator and the looping flag, so all loop state starts from
     * zero.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BlinkAnimator(animatable, looping, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val state = label
        val target = animatable
        val suspended = COROUTINE_SUSPENDED
        var lastIndex = 0
        var lastAnimator: FloatAnimator? = null
        var count = 0
        var stored = 0
        var position = 0
        var animating: FloatAnimator? = null
        // phase 0 waits, 1 starts a round of blinks, 2 animates back to 0, 3 moves to the next blink
        var phase: Int
        when (state) {
            // The snap to 0 sets label 1 first. If the snap suspends, the resumption lands in case
            // 1, which makes the same looping check.
            0 -> {
                CoroutineIntrinsics.throwOnFailure(result)
                label = 1
                if (target.snapTo(this, 0.0f) === suspended) {
                    return suspended
                }
                if (!looping) {
                    return Unit
                }
                phase = 0
            }
            1 -> {
                CoroutineIntrinsics.throwOnFailure(result)
                if (!looping) {
                    return Unit
                }
                phase = 0
            }
            // Resumed after the 1800 ms delay, so a new round of blinks starts.
            2 -> {
                CoroutineIntrinsics.throwOnFailure(result)
                phase = 1
            }
            // Resumed after the tween to 1. The saved loop state is restored, and the spring back
            // to 0 comes next.
            3 -> {
                stored = savedIndex
                position = index
                count = limit
                animating = current
                CoroutineIntrinsics.throwOnFailure(result)
                phase = 2
            }
            // Resumed after the spring to 0. The index just finished is restored so the next blink
            // can be chosen.
            4 -> {
                lastIndex = index
                count = limit
                lastAnimator = current
                CoroutineIntrinsics.throwOnFailure(result)
                phase = 3
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            val next: FloatAnimator?
            when (phase) {
                0 -> {
                    current = null
                    label = 2
                    if (Delays.delay(1800L, this) === suspended) {
                        return suspended
                    }
                    phase = 1
                    continue
                }
                1 -> {
                    // Each round resets the position and plays count = 2 blinks on the same
                    // animator.
                    position = 0
                    next = target
                    count = 2
                }
                2 -> {
                    val spec = AnimationSpecs.spring(0.76f, 300.0f, null, 4)
                    current = animating
                    limit = count
                    index = position
                    savedIndex = stored
                    label = 4
                    if (FloatAnimator.animateTo(animating, 0.0f, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                    lastAnimator = animating
                    lastIndex = position
                    phase = 3
                    continue
                }
                else -> {
                    // Moves to the next blink. Trace: a round starts at position 0 and blinks,
                    // arrives here with position 1 and blinks again, then position 2 is not below
                    // 2, so phase 0 waits again.
                    position = lastIndex + 1
                    next = lastAnimator
                }
            }
            if (position < count) {
                val spec = AnimationSpecs.tween(180, 6, null)
                current = next
                limit = count
                index = position
                savedIndex = position
                label = 3
                if (FloatAnimator.animateTo(next, 1.0f, spec, null, this, 12) === suspended) {
                    // A suspended tween leaves the loop and returns the suspension marker below;
                    // execution resumes through label 3.
                    break
                }
                animating = next
                stored = position
                phase = 2
            } else {
                phase = 0
            }
        }
        return suspended
    }
}
