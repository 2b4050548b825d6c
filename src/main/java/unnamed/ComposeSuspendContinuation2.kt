/*
 * Bodies 0 and 1 of the R8-merged SuspendContinuation2, moved here whole (see README "R8-merged
 * bags") from its create and invokeSuspend: Compose's anchored dragging (a swipe state's target
 * update and an anchored state's settle on its anchor).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Every constructor passes arity 1 and the completion to SuspendLambda. The four constructors
 * differ only in which argument slots they fill, and these match the casts in create.
 */
class ComposeSuspendContinuation2 : SuspendLambda, UnaryFunction {
    /**
     * Resume point within the current body. It is 0 on first entry, then the value set just before
     * the last suspending call. A value the body does not handle ends in Preconditions.fail and a
     * null return.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body in invokeSuspend and the constructor in create. Any value not matched by
     * cases 0 to 13 runs the input-unblocking body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds an argument for some bodies. In cases 4, 6, 7, 8 and 13 it is overwritten to carry a
     * local value across a suspension, so after a start its type can differ from the one create
     * casts it to.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Holds an argument, and in cases 6 and 7 it also carries the till, the lines or the exchange
     * result across a suspension.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Set once by a constructor and never reassigned, so every body can still read it after
     * resuming.
     */
    @JvmField
    val thirdArg: Any?

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(1, completion) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Builds a fresh instance bound to the given completion and runs it at once with Unit as the
     * first result, so each call starts the body at label 0.
     */
    override fun invoke(arg: Any?): Any? =
        (create(arg as Continuation<Any?>) as ComposeSuspendContinuation2).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        val caseIndex = this.caseIndex
        val thirdArg = this.thirdArg
        // Each case rebuilds from the same slots with the casts its body expects, so an argument
        // of the wrong type fails here with a ClassCastException before the body runs.
        return when (caseIndex) {
            0 -> ComposeSuspendContinuation2(firstArg as SwipeState, secondArg, thirdArg as DragBlock, completion, 0)
            1 -> ComposeSuspendContinuation2(firstArg as AnchorState, secondArg, thirdArg as DragBlock, completion, 1)
            else -> throw IllegalStateException("unexpected caseIndex $caseIndex")
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val suspended = COROUTINE_SUSPENDED
        val thirdArg = this.thirdArg
        // caseIndex selects which coroutine body this instance runs; label is its resume point
        when (caseIndex) {
            0 -> {
                val state = firstArg as SwipeState
                var outcome: Any? = Unit
                // Label 1 means the collect suspended and has now completed; the body then returns
                // Unit.
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // Sets the new target before building the reader, so the collection observes
                    // it. A collect that returns without suspending finishes the body at once with
                    // Unit.
                    state.updateTarget(secondArg)
                    val reader = StateReader(state, 4)
                    val block = AnchoredBlock(thirdArg as DragBlock, state, null, 3)
                    // label is set before the call so that a resume after suspension lands in the
                    // label 1 branch.
                    label = 1
                    if (StateFlows.collectWith(reader, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            1 -> {
                val value = secondArg
                val anchorState = firstArg as AnchorState
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    (anchorState.targetState as MutableValue).value = value
                    val reader = AnchorReader(anchorState, 3)
                    val block = AnchoredBlock(thirdArg as DragBlock, anchorState, null, 4)
                    label = 1
                    if (AnchorFlows.collectWith(reader, block, this) === suspended) {
                        return suspended
                    }
                }
                // Runs both on the direct path and after resuming. It moves the offset animator
                // from the current offset to the value's anchor position, then records the value
                // as current and reports it settled.
                val source = anchorState.source
                val position = anchorState.anchors().positionOf(value)
                (anchorState.offsetAnimator as OffsetAnimator).update(position, (anchorState.offset as MutableFloat).floatValue())
                (anchorState.currentState as MutableValue).value = value
                anchorState.onSettled(value)
                return Unit
            }

            else -> throw IllegalStateException("unexpected caseIndex $caseIndex")

        }
    }
}
