/*
 * Makes one request through a new TableOrderApi, taking a nullable text tag and a numeric timeout
 * as arguments. invoke builds a fresh instance holding both values and runs it, and the response
 * or the suspension marker is returned unchanged. Resuming at label 1 returns the result after
 * checking it for failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ServiceCallCoroutine2(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), ThreeArgFunction {
    var label = 0
    var tag: String? = null
    var timeout: Long = 0

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val text = first as String?
        val millis = (second as Number).toLong()
        val completion = third as Continuation<Any?>
        val lambda = ServiceCallCoroutine2(3, completion)
        lambda.tag = text
        lambda.timeout = millis
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val t = tag
        val d = timeout
        if (label != 0) {
            if (label == 1) {
                CoroutineIntrinsics.throwOnFailure(result)
                return result
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineIntrinsics.throwOnFailure(result)
        val api = TableOrderApi()
        // The tag is cleared before the request while the timeout is kept, and label 1 marks the
        // resume point.
        tag = null
        timeout = d
        label = 1
        val response = api.request(8181, d, this, t)
        val suspended = COROUTINE_SUSPENDED
        if (response === suspended) {
            return suspended
        }
        return response
    }
}
