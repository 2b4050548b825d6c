/*
 * Wraps a single call to jz8.c in a suspendable job: variant 0 passes kl5.Default and variant 1
 * passes kl5.UserInput. o makes a fresh copy through t, keeping the dispatcher and variant, and
 * starts the copy with p59.a. v makes the call while label is 0, and if the call suspends, v
 * finishes on the resume with label 1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class DispatchJob(
    val dispatcher: jz8,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Any label other than 0 or 1 makes v report through ca0.o and return null.
     */
    var label: Int = 0

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (variant) {
            0 -> (create(receiver, completion as Continuation<Any?>) as DispatchJob).invokeSuspend(Result.success(unit))
            else -> (create(receiver, completion as Continuation<Any?>) as DispatchJob).invokeSuspend(Result.success(unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (variant) {
            0 -> DispatchJob(dispatcher, completion, 0)
            else -> DispatchJob(dispatcher, completion, 1)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        var outcome: Any? = Unit
        val dispatcher = this.dispatcher
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        da3.F(result)
                    } else {
                        ca0.o("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    da3.F(result)
                    this.label = 1
                    // label is set before the call, so a resume lands in the label 1 branch. The
                    // suspended marker is passed up unchanged, and any other result ends the job
                    // with p59.a.
                    if (dispatcher.c(kl5.Default, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        da3.F(result)
                    } else {
                        ca0.o("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    da3.F(result)
                    this.label = 1
                    if (dispatcher.c(kl5.UserInput, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
