/*
 * Starts a producer block inside a ChannelScope that pairs a send channel with the launching
 * scope's coroutine context. invoke takes that scope and a completion. create copies producer,
 * channel and caseIndex into a new instance that holds the scope, and invokeSuspend calls the
 * producer once and finishes. All four caseIndex branches do the same thing, so the index only
 * travels into each copy.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * producer and channel are shared by every copy; only scope and label belong to a single instance.
 */
class JobLaunchContinuation(
    @JvmField val producer: Block2,
    @JvmField val channel: SendChannel2,
    completion: Continuation<Any?>,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), Block2 {
    /**
     * 0 before the producer is called and 1 after; any other value ends in an illegal-state error
     * with a null result.
     */
    @JvmField var label: Int = 0
    /**
     * Set by create from invoke's first argument, and read as a CoroutineScope2 at label 0.
     */
    @JvmField var scope: Any? = null

    /**
     * The first argument must be a CoroutineScope2 and the second the completion; the instance
     * called is never run itself, only the copy from create.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<Any?>
        return when (caseIndex) {
            0 -> (create(scope, completion) as JobLaunchContinuation).invokeSuspend(Result.success(unit))
            1 -> (create(scope, completion) as JobLaunchContinuation).invokeSuspend(Result.success(unit))
            2 -> (create(scope, completion) as JobLaunchContinuation).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as JobLaunchContinuation).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Each branch builds the same copy with its own caseIndex, so a copy keeps the source's index,
     * and the scope is set after construction.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> {
                val channel = this.channel
                val continuation = JobLaunchContinuation(producer, channel, completion, 0)
                continuation.scope = value
                return continuation
            }
            1 -> {
                val channel = this.channel
                val continuation = JobLaunchContinuation(producer, channel, completion, 1)
                continuation.scope = value
                return continuation
            }
            2 -> {
                val channel = this.channel
                val continuation = JobLaunchContinuation(producer, channel, completion, 2)
                continuation.scope = value
                return continuation
            }
            else -> {
                val channel = this.channel
                val continuation = JobLaunchContinuation(producer, channel, completion, 3)
                continuation.scope = value
                return continuation
            }
        }
    }

    // Runs the producer block in a scope bound to the channel and the caller's coroutine context
    override fun invokeSuspend(o: Result<Any?>): Any? {
        val o: Any? = o.value
        val caseIndex = this.caseIndex
        var result: Any? = Unit
        val channel = this.channel
        val producer = this.producer
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    // Label 1 means the producer finished after suspending, so only its failure is
                    // rethrown before unit is returned.
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(o)
                    val scope = this.scope as CoroutineScope
                    // The producer receives channel together with the context of the scope given
                    // to invoke.
                    val channelScope = ChannelScope(channel, scope.getCoroutineContext())
                    // Advanced before the call so that a resume after suspension goes straight to
                    // the label-1 check.
                    this.label = 1
                    if (producer.invoke(channelScope, this) === suspended) {
                        // Only the suspension marker is passed on; any direct result of the
                        // producer is replaced by unit.
                        result = suspended
                    }
                }
                return result
            }
            // Same steps as case 0, for caseIndex 1.
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(o)
                    val scope = this.scope as CoroutineScope
                    val channelScope = ChannelScope(channel, scope.getCoroutineContext())
                    this.label = 1
                    if (producer.invoke(channelScope, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Same again, for caseIndex 2.
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(o)
                    val scope = this.scope as CoroutineScope
                    val channelScope = ChannelScope(channel, scope.getCoroutineContext())
                    this.label = 1
                    if (producer.invoke(channelScope, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                // The default branch, reached by caseIndex 3 and above, follows the same steps.
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(o)
                    val scope = this.scope as CoroutineScope
                    val channelScope = ChannelScope(channel, scope.getCoroutineContext())
                    this.label = 1
                    if (producer.invoke(channelScope, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
