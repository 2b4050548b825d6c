/*
 * Kinds 2, 3 and the else branch of the R8-merged MultiStateContinuation, moved here whole (see README
 * "R8-merged bags") with the constructor that sets the else kind: kotlinx.coroutines' flow collectors
 * (distinctUntilChanged, dropWhile, the undispatched context switch of flowOn/withContext collection).
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// stateIndex selects which collector behaviour this instance implements
class CoroutinesMultiStateContinuation : ValueCollector {
    /**
     * Fixed for each instance. Every emit call routes on it, and each constructor sets the kind
     * that matches the roles it gives the other three fields.
     */
    val stateIndex: Int
    val sharedState: Any?
    val delegate: Any?
    val holder: Any?

    constructor(collector: ValueCollector, context: CoroutineContext) {
        stateIndex = 8
        delegate = context
        holder = ThreadContexts.elementCount(context)
        sharedState = FloatTransformContinuation(collector, null, 12)
    }

    /**
     * Reads the three role fields once and dispatches on stateIndex. outcome starts as the
     * suspension marker, and each suspending branch compares its downstream call against it,
     * passing suspension upward before it finally returns unit.
     */
    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        var pendingValue = value
        val kind = stateIndex
        var outcome: Any? = COROUTINE_SUSPENDED
        val fallback = false
        val unit: Any = Unit
        val shared = this.sharedState
        val held = holder
        val source = delegate
        when (kind) {
            // Kind 2 forwards a value only when it differs from the last forwarded one. While
            // holder still holds Builtins.noValue, the value passes without calling areEquivalent.
            // After that, distinct.areEquivalent decides.
            2 -> {
                val previous = held as ValueHolder
                val distinct = source as DistinctFlow
                val frame: DistinctContinuation
                if (continuation is DistinctContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = DistinctContinuation(this, continuation)
                }
                val frameResult = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(frameResult)
                } else {
                    CoroutineIntrinsics.throwOnFailure(frameResult)
                    val last = previous.value
                    if (last === Builtins.noValue || !(distinct.areEquivalent.invoke(last, value) as Boolean)) {
                        // The value is recorded before the downstream emit, so it counts as the
                        // last value even when that emit suspends.
                        previous.value = value
                        val downstream = shared as ValueCollector
                        // Label 1 is set first, so the resume returns unit without emitting again.
                        frame.label = 1
                        if (downstream.emit(value, frame) === outcome) {
                            return outcome
                        }
                    }
                }
                outcome = unit
                return outcome
            }
            // Kind 3 drops values while the suspending predicate in sharedState returns true. It
            // then forwards the first value the predicate rejects and every later value unchanged.
            // The FlagHolder in delegate records that dropping has ended, and it outlives single
            // calls.
            3 -> {
                val downstream = held as ValueCollector
                val dropped = source as FlagHolder
                val frame: DropWhileContinuation
                if (continuation is DropWhileContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = DropWhileContinuation(this, continuation)
                }
                var checked = frame.result
                val label = frame.label
                // Labels mean: 1 resumes after a direct forward, 2 after the predicate with the
                // tested value saved in frame.pending, and 3 after forwarding the first kept
                // value.
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(checked)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineIntrinsics.throwOnFailure(checked)
                        return unit
                    }
                    // The tested value is read back from frame.pending because the predicate may
                    // have suspended between the test and its outcome.
                    pendingValue = frame.pending
                    CoroutineIntrinsics.throwOnFailure(checked)
                } else {
                    CoroutineIntrinsics.throwOnFailure(checked)
                    if (dropped.value) {
                        // pending is cleared before each downstream emit, since the frame no
                        // longer needs the value.
                        frame.pending = null
                        frame.label = 1
                        if (downstream.emit(value, frame) === outcome) {
                            return outcome
                        }
                        return unit
                    }
                    val predicate = shared as Function2<Any?, Any?, Any?>
                    frame.pending = value
                    frame.label = 2
                    checked = predicate.invoke(value, frame)
                    if (checked === outcome) {
                        return outcome
                    }
                }
                // Example: values 1, 2, 5, 3 with predicate x < 3 forward 5 and 3. The 3 passes
                // even though it satisfies the predicate, because the flag is already set.
                if (!(checked as Boolean)) {
                    // The flag is set before the emit, so later values skip the predicate even if
                    // this emit suspends.
                    dropped.value = true
                    frame.pending = null
                    frame.label = 3
                    if (downstream.emit(pendingValue, frame) === outcome) {
                        return outcome
                    }
                }
                outcome = unit
                return outcome
            }
            else -> {
                // Every other kind, which the two-argument constructor sets as 8, runs the wrapped
                // collector through ContextSwitching.callUndispatched with the stored context and
                // element count. It returns the suspension marker unchanged and unit otherwise.
                val switched = ContextSwitching.callUndispatched(
                    source as CoroutineContext, value, held, shared as FloatTransformContinuation, continuation
                )
                return if (switched === outcome) switched else unit
            }
        }
    }

    /**
     * General constructor. first goes to delegate, second to holder and third to sharedState, so
     * callers must pass each branch's roles in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        stateIndex = kind
        delegate = first
        holder = second
        sharedState = third
    }
}
