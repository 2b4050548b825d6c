/*
 * Wraps one of six suspending view-model calls that all take the same key, with caseId choosing
 * which one runs. Four go through the repository, one through the local store and one through
 * runTask. invoke makes a fresh copy with the same case and runs it. The called function's return
 * value, whether a result or the suspension marker, is returned as is, and a resumption at label 1
 * returns the resumed result after checking it for failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ApiCallCoroutine(
    val api: AppViewModel,
    val key: String,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun invoke(value: Any?): Any? {
        val completion = value as Continuation<Any?>
        return (create(completion) as ApiCallCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every branch passes caseId through unchanged, except that any value outside 0 to 4 becomes
     * 5.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        when (caseId) {
            0 -> return ApiCallCoroutine(api, key, completion, 0)
            1 -> return ApiCallCoroutine(api, key, completion, 1)
            2 -> return ApiCallCoroutine(api, key, completion, 2)
            3 -> return ApiCallCoroutine(api, key, completion, 3)
            4 -> return ApiCallCoroutine(api, key, completion, 4)
            else -> return ApiCallCoroutine(api, key, completion, 5)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        var outcome = result
        if (label != 0) {
            if (label == 1) {
                CoroutineIntrinsics.throwOnFailure(outcome)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            CoroutineIntrinsics.throwOnFailure(outcome)
            // label is set before each call, so if the call suspends the resumption takes the
            // label 1 path.
            outcome = when (caseId) {
                0 -> {
                    val repository = api.repository
                    label = 1
                    // fetch and sync receive the same constant alongside the key.
                    repository.fetch(key, 300000L, this)
                }
                1 -> {
                    val repository = api.repository
                    label = 1
                    repository.lookup(key, this)
                }
                2 -> {
                    val repository = api.repository
                    label = 1
                    repository.sync(key, 300000L, this)
                }
                3 -> {
                    val repository = api.repository
                    label = 1
                    repository.execute(RepositoryTask(repository, key, null, 2), this)
                }
                4 -> {
                    val store = api.localStore
                    label = 1
                    store.process(key, this)
                }
                else -> {
                    val task = KeyedTask(key, api, null, 4)
                    label = 1
                    api.runTask(task, this)
                }
            }
        }
        return outcome
    }
}
