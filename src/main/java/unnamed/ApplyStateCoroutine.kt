/*
 * Runs one ApplyAction on the DefaultValues dispatcher as a resumable suspend lambda with four
 * arguments: the kiosk session, the config holder, a flag and the caller's continuation. invoke
 * builds a fresh instance that carries the three values and starts it at label 0. Label 0 hands
 * the values to ApplyAction and may suspend inside withContext. Label 1 returns whatever that call
 * resumed with.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ApplyStateCoroutine(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion as Continuation<Any?>?),
    SelectorState {

    /**
     * 0 means not started and 1 means waiting on withContext; invokeSuspend rejects any other
     * value.
     */
    var label: Int = 0
    var kioskState: KioskSessionState? = null
    var cacheState: ConfigStateHolder? = null
    var enabled: Boolean = false

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val session = p1 as KioskSessionState
        val config = p2 as ConfigStateHolder
        val flag = p3 as Boolean
        val completion = p4 as Continuation<*>

        // Each call runs on a new instance, so this object's own fields stay untouched; the arity
        // of 4 matches the four invoke parameters.
        val coroutine = ApplyStateCoroutine(4, completion)
        coroutine.kioskState = session
        coroutine.cacheState = config
        coroutine.enabled = flag
        val outcome = coroutine.invokeSuspend(Result.success(Unit))
        return outcome
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value

        val session = kioskState
        val config = cacheState
        val flag = enabled
        when (label) {
            0 -> {
                CoroutineIntrinsics.throwOnFailure(result)
                val dispatcher = DefaultValues.dispatcher
                val action = ApplyAction(session, config, flag, null)
                // The references are dropped before suspending because ApplyAction now holds them.
                kioskState = null
                cacheState = null
                enabled = flag
                // label is set before the call so that a later resume enters branch 1 rather than
                // starting again.
                label = 1
                val outcome = BackgroundKt.withContext(dispatcher, action, this)
                val suspended = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                return outcome
            }
            1 -> {
                CoroutineIntrinsics.throwOnFailure(result)
                return result
            }
            else -> {
                ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
