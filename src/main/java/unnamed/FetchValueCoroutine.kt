package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class FetchValueCoroutine(arity: Int, completion: Continuation<*>?
) : SuspendLambda(arity, completion),
    ContentLambda {

    var label: Int = 0

    /**
     * The only argument is the completion. Each call runs a fresh instance.
     */
    override fun invoke(value: Any?): Any? {
        return (create(value as Continuation<*>) as FetchValueCoroutine).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<*>): Continuation<*> {
        return FetchValueCoroutine(1, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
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
                // Resuming with a failure rethrows it.
                CoroutineIntrinsics.throwOnFailure(outcome)
            }
            else -> {
                ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null fetch result yields a wrapped null rather than an error.
        val fetched = outcome as FetchResult?
        return ContainerUtil.wrapValue(fetched?.value)
    }
}
