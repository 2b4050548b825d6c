/*
 * Pointer-input handler for a swipe-to-dismiss gesture. It waits for a first down and ignores the
 * gesture while isRunning is true. It then follows that pointer's events, feeding a velocity
 * tracker, moving animationSpec through launched OffsetLambda jobs while dragging, and toggling
 * boundState with a haptic call when the drag crosses 30% of upperBound. On release it either
 * settles back with SettleLambda or hands off to SwipeDismiss.finish. Locals are copied into
 * fields before every awaitEvent, so the resume at label 2 can restore them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FlingAnimationLambda(
    val lowerBound: Float,
    val upperBound: Float,
    val swipeDistance: Float,
    val velocityThreshold: Float,
    val coroutineScope: CoroutineScope,
    val hapticFeedback: ValueBox,
    val isRunning: ObservableValue,
    val reverse: Boolean,
    val decaySpec: LazyThreadSafetyMode,
    val boundState: ObservableValue,
    val offsetState: ObservableValue,
    val animationSpec: AnimatableValue,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These fields hold the event loop's locals across each suspension at awaitEvent.
     */
    lateinit var downChange: TouchChange
    lateinit var velocityTracker: DragVelocityTracker
    /**
     * 0 until the pointer has moved farther than lowerBound from the down position, then 1 for the
     * rest of the gesture.
     */
    var dragStarted: Int = 0
    var label: Int = 0
    var lambdaScope: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val scope = value as PointerScope
        return (create(scope, continuation as Continuation<Any?>) as FlingAnimationLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        val offset = this.offsetState
        val animatable = this.animationSpec
        val lambda = FlingAnimationLambda(
            lowerBound, upperBound, swipeDistance, velocityThreshold, coroutineScope, hapticFeedback,
            isRunning, reverse, decaySpec, boundState, offset, animatable, completion
        )
        // The PointerScope passed to invoke is kept here because invokeSuspend reads it on every
        // entry.
        lambda.lambdaScope = value
        return lambda
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val scope = this.lambdaScope as PointerScope
        val label = this.label
        val unit = Unit
        val running: ReadableState = this.isRunning
        val suspended = COROUTINE_SUSPENDED
        var dragStarted: Int
        val tracker: DragVelocityTracker
        val down: TouchChange
        var event: Any?
        if (label == 2) {
            dragStarted = this.dragStarted
            tracker = this.velocityTracker
            down = this.downChange
            CoroutineIntrinsics.throwOnFailure(result)
            event = result
        } else {
            val first: Any?
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineIntrinsics.throwOnFailure(result)
                first = result
            } else {
                CoroutineIntrinsics.throwOnFailure(result)
                this.lambdaScope = scope
                this.label = 1
                first = Gestures.awaitFirstDown(scope, this, 2)
                if (first === suspended) {
                    return suspended
                }
            }
            down = first as TouchChange
            // A gesture that starts while an animation runs is not tracked at all.
            if (running.getValue() as Boolean) {
                return unit
            }
            tracker = DragVelocityTracker(18)
            val uptime = down.uptime
            val position = down.position
            (tracker.axisTracker as AxisTracker).addPosition(uptime, position)
            dragStarted = 0
            this.lambdaScope = scope
            this.downChange = down
            this.velocityTracker = tracker
            this.dragStarted = dragStarted
            this.label = 2
            event = scope.awaitEvent(EventPass.Main, this)
            if (event === suspended) {
                return suspended
            }
        }
        while (true) {
            val changes = (event as PointerEventData).changes.iterator()
            var match: Any?
            do {
                if (!changes.hasNext()) {
                    match = null
                    break
                }
                match = changes.next()
            } while (!PointerIds.same((match as TouchChange).id, down.id))
            // The loop ends when the tracked pointer is absent from an event.
            val change = match as TouchChange?
            if (change == null) {
                break
            }
            val position = change.position
            val uptime = change.uptime
            (tracker.axisTracker as AxisTracker).addPosition(uptime, position)
            val delta = Offsets.minus(position, down.position)
            if (dragStarted == 0 && Offsets.distance(delta) > lowerBound) {
                dragStarted = 1
            }
            val pressed = change.pressed
            if (!pressed) {
                val offset = this.offsetState
                // A release without any drag finishes with zero velocity.
                if (dragStarted == 0) {
                    SwipeDismiss.finish(reverse, upperBound, decaySpec, coroutineScope, isRunning, boundState, offset, animationSpec, 0.0f)
                    return unit
                }
                if (!(running.getValue() as Boolean)) {
                    val velocity = VelocityParts.y(tracker.calculateVelocity(VelocityBuilders.create(Float.MAX_VALUE, Float.MAX_VALUE)))
                    // Offset the fling would reach under exponential decay, plus the current drag offset
                    val projected = velocity / 1000.0f * 0.998f / 0.0019999743f +
                        java.lang.Float.intBitsToFloat((delta and 0xffffffffL).toInt())
                    val threshold = this.upperBound
                    // Example: velocity 0, a drag offset of -400 and upperBound 1000 give a
                    // projected value of -400, which is below -300, so finish runs. A velocity
                    // below -swipeDistance also leads to finish, even when the projection stays
                    // short. Otherwise SettleLambda is launched with the release velocity.
                    if (!(projected < -threshold * 0.3f) && !(velocity < -swipeDistance)) {
                        CoroutineCalls.launch(coroutineScope, null, null, SettleLambda(reverse, animationSpec, velocity, null), 3)
                        return unit
                    }
                    SwipeDismiss.finish(reverse, threshold, decaySpec, coroutineScope, isRunning, boundState, offset, animationSpec, velocity)
                }
                // The loop ends after any release. A release while an animation runs does nothing
                // more.
                break
            }
            if (dragStarted != 0) {
                if (!(running.getValue() as Boolean)) {
                    // The change is consumed only once dragging has started and no animation runs.
                    change.consume()
                    val dragOffset = java.lang.Float.intBitsToFloat((delta and 0xffffffffL).toInt())
                    var offset = 0.0f
                    // Negative drags pass through unchanged. Positive drags are damped, and the
                    // offset stays 0 when velocityThreshold is not positive. Example: a drag equal
                    // to the limit gives (1 - 1/1.55) * limit, about 0.355 of the limit.
                    if (dragOffset < 0.0f) {
                        offset = dragOffset
                    } else if (!(dragOffset <= 0.0f)) {
                        val limit = this.velocityThreshold
                        if (!(limit <= 0.0f)) {
                            // Rubber-band resistance that approaches the limit
                            offset = (1.0f - 1.0f / (dragOffset / limit * 0.55f + 1.0f)) * limit
                        }
                    }
                    CoroutineCalls.launch(coroutineScope, null, null, OffsetLambda(animationSpec, offset, null, 3), 3)
                    val pastThreshold: Boolean
                    // The same 30% cutoff as the release check. The drag is past it once it goes
                    // more than 0.3 * upperBound in the negative direction.
                    if (-dragOffset > this.upperBound * 0.3f) {
                        pastThreshold = true
                    } else {
                        pastThreshold = false
                    }
                    val bound = this.boundState
                    // boundState changes only on a crossing. The haptic call fires only when
                    // crossing into the past-threshold state.
                    if (pastThreshold != (bound.getValue() as Boolean)) {
                        bound.setValue(pastThreshold)
                        if (pastThreshold) {
                            (hapticFeedback as HapticPerformer).perform(26)
                        }
                    }
                }
            }
            // Saved before suspending, so the label-2 resume restores the same down change,
            // tracker and drag flag.
            this.lambdaScope = scope
            this.downChange = down
            this.velocityTracker = tracker
            this.dragStarted = dragStarted
            this.label = 2
            event = scope.awaitEvent(EventPass.Main, this)
            if (event === suspended) {
                return suspended
            }
        }
        return unit
    }
}
