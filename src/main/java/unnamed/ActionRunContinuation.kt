/*
 * A two-argument suspend lambda taking a scope and a completion that sends one event built from
 * the rule to the owner's channel. label holds its state: 0 before the send and 1 once the send
 * has resumed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class ActionRunContinuation(
    val owner: ActionDispatcher2,
    val payload: ActionRule,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke runs a fresh copy made by create, starting at label 0 with Unit.
        val s = (create(
            completion = p2 as Continuation<*>,
            ownerScope = p1 as CoroutineScope
        ) as ActionRunContinuation).invokeSuspend(
            value = Result.success(Unit)
        )
        return s
    }

    override fun create(ownerScope: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return ActionRunContinuation(
            owner = owner,
            payload = payload,
            completion = completion as Continuation<Any?>,
            caseIndex = caseIndex
        )
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val value: Any? = value.value
        val suspended = COROUTINE_SUSPENDED
        var s: Any? = Unit
        val currentOwner = owner
        val currentPayload = payload
        when (label) {
            0 -> {
                CoroutineIntrinsics.throwOnFailure(value)
                val source = currentOwner.channel
                // With no channel nothing is sent and the call completes at once with Unit.
                if (source != null) {
                    // Cases 0 and 1 send a label, case 2 the rule itself, the rest a rule event.
                    val event: Any = when (caseIndex) {
                        0, 1 -> Label(currentPayload)
                        2 -> currentPayload
                        else -> RuleEvent(currentPayload)
                    }
                    // label is set before sending, so a suspended send resumes into case 1.
                    label = 1
                    // Only a suspended send returns the marker; otherwise Unit is returned
                    // directly.
                    if (source.send(event, this) == suspended) {
                        s = suspended
                    }
                }
            }

            1 -> {
                // On resume, a failure from send is rethrown here.
                CoroutineIntrinsics.throwOnFailure(value)
            }

            else -> {
                // Any label other than 0 or 1 is reported as a resume before invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                s = null
            }
        }
        return s
    }
}
