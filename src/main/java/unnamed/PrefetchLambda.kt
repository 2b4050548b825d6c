/*
 * Suspend lambda with two variants, chosen by the constructor. Variant 1 takes a page index and
 * waits for repository.preparePage. It then runs a fresh variant-0 lambda for the same index under
 * WorkContext.shared and waits for it. Variant 0 fetches everything for resumeIndex through
 * fetchAll and, when the result is non-null, starts a CacheLambda on scope that passes the result
 * and a cache entry looked up from config to the CacheManager. invoke always runs a copy made by
 * create, so each call gets its own label and resumeIndex.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PrefetchLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of invokeSuspend. 0 is a fresh start, 1 follows the first suspending call, and
     * 2 follows runWithContext in variant 1.
     */
    var label: Int = 0
    /**
     * 0 comes from the six-argument constructor and 1 from the five-argument one. It never changes
     * afterward.
     */
    val variant: Int
    val repository: KioskSession
    /**
     * Page index. In variant 1, create sets it from the value passed in.
     */
    var resumeIndex: Int = 0
    val config: PrefetchConfig
    val scope: CoroutineScope
    val callback: CacheManager

    constructor(
        repository: KioskSession,
        resumeIndex: Int,
        config: PrefetchConfig,
        scope: CoroutineScope,
        callback: CacheManager,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        this.repository = repository
        this.resumeIndex = resumeIndex
        this.config = config
        this.scope = scope
        this.callback = callback
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        when (variant) {
            0 -> {
                val taskScope = value as CoroutineScope
                return (create(taskScope, continuation as Continuation<Any?>) as PrefetchLambda).invokeSuspend(Result.success(unit))
            }
            else -> {
                val index = (value as Number).toInt()
                return (create(index, continuation as Continuation<Any?>) as PrefetchLambda).invokeSuspend(Result.success(unit))
            }
        }
    }

    /**
     * Copies the captured fields into a new lambda bound to completion. Variant 0 copies
     * resumeIndex from this instance, and variant 1 takes it from value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        when (variant) {
            0 -> {
                val index = this.resumeIndex
                val taskScope = this.scope
                val cache = this.callback
                return PrefetchLambda(repository, index, config, taskScope, cache, completion)
            }
            else -> {
                val taskScope = this.scope
                val cache = this.callback
                val lambda = PrefetchLambda(repository, config, taskScope, cache, completion)
                lambda.resumeIndex = (value as Number).toInt()
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val variant = this.variant
        val unit: Any = Unit
        val repository = this.repository
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                    fetched = result
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val index = this.resumeIndex
                    this.label = 1
                    fetched = repository.fetchAll(index, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // A null fetch result skips caching entirely.
                val fetchResult = fetched as FetchResult?
                if (fetchResult != null) {
                    val entry = CacheGroup.lookup(config, false)
                    val context = WorkContext.shared
                    val block = CacheLambda(this.callback, entry, fetchResult, null, 22)
                    ScopeTasks.start(scope, context, block)
                }
                return unit
            }
            else -> {
                val index = this.resumeIndex
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutineIntrinsics.throwOnFailure(result)
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // resumeIndex is written back before suspending, so the body reads the same
                    // page index when it resumes.
                    this.resumeIndex = index
                    this.label = 1
                    if (repository.preparePage(index, this) === suspended) {
                        return suspended
                    }
                }
                val context = WorkContext.shared
                val cache = this.callback
                // The nested lambda has no completion of its own and runWithContext drives it.
                // Label 2 makes the later resume return unit.
                val next = PrefetchLambda(this.repository, index, config, scope, cache, null)
                this.resumeIndex = index
                this.label = 2
                if (CoroutineCalls.runWithContext(context, next, this) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }

    constructor(
        repository: KioskSession,
        config: PrefetchConfig,
        scope: CoroutineScope,
        callback: CacheManager,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        this.repository = repository
        this.config = config
        this.scope = scope
        this.callback = callback
    }
}
