/*
 * Suspend lambda of one argument that calls ValueSource.fetch and passes the value of the returned
 * FetchResult to ContainerUtil.wrapValue. invoke builds a fresh instance on the given continuation
 * and starts it. Label 0 calls fetch and may suspend there, and label 1 takes fetch's result on
 * resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FetchValueCoroutine(arity: Int, completion: Continuation<*>?
) : SuspendLambda(arity, completion as Continuation<Any?>?),
    ContentLambda {

    var label: Int = 0

    override fun invoke(value: Any?): Any? {
        return (create(value as Continuation<*>) as FetchValueCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val continuation = continuation as Continuation<Any?>
        return FetchValueCoroutine(1, continuation)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        var outcome = result
        when (label) {
            0 -> {
                CoroutineIntrinsics.throwOnFailure(outcome)
                label = 1
                outcome = ValueSource.fetch(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                CoroutineIntrinsics.throwOnFailure(outcome)
            }
            else -> {
                ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both the direct path and the resumed path end here; a null FetchResult passes null to
        // wrapValue.
        val fetched = outcome as FetchResult?
        return ContainerUtil.wrapValue(fetched?.value)
    }
}
