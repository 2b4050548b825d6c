/*
 * A coroutine body that calls cacheStore.probe with firstValue and firstAction. When the probe
 * yields true, it passes secondAction and the four StateCell fields to BufferUtil.reportAction.
 * invoke starts a fresh copy made by create, and stage records that the probe has been started, so
 * a resume after suspension continues from the probe's result instead of probing again.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendSyncJob(
    @JvmField val cacheStore: CacheStore,
    @JvmField val firstValue: Long,
    @JvmField val firstAction: Long,
    @JvmField val secondAction: Boolean,
    @JvmField val thirdAction: StateCell,
    @JvmField val fourthAction: StateCell,
    @JvmField val fifthAction: StateCell,
    @JvmField val sixthAction: StateCell,
    continuation: Continuation<Any?>,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting on the probe; any other value at resume raises an
     * illegal-state error.
     */
    @JvmField
    var stage: Int = 0

    override fun invoke(
        o: Any?,
        o1: Any?,
    ): Any? {
        val scope = o as CoroutineScope
        // Each invoke runs a new instance, so the captured fields are shared but stage starts at
        // 0.
        return (create(scope, o1 as Continuation<Any?>) as SuspendSyncJob)
            .invokeSuspend(VoidResult.INSTANCE)
    }

    override fun create(p1: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val continuation = continuation as Continuation<Any?>
        return SuspendSyncJob(
            cacheStore,
            firstValue,
            firstAction,
            secondAction,
            thirdAction,
            fourthAction,
            fifthAction,
            sixthAction,
            continuation,
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        var obj = result
        val label = stage
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineIntrinsics.throwOnFailure(obj)
        } else {
            CoroutineIntrinsics.throwOnFailure(obj)
            // stage is set before the probe, so a probe that suspends resumes in the label-1
            // branch with its result.
            stage = 1
            obj = cacheStore.probe(
                firstValue,
                firstAction,
                this,
            )
            if (obj == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The probe's result is cast to Boolean; false ends the body without reporting.
        if (obj as Boolean) {
            BufferUtil.reportAction(
                secondAction,
                thirdAction,
                fourthAction,
                fifthAction,
                sixthAction,
                null,
            )
        }
        return VoidResult.INSTANCE
    }
}
