/*
 * Runs one of two pager coroutines chosen by caseId, which the two constructors set through the
 * order of their arguments. Case 0 scrolls to the next page, and case 1 waits for the pager to
 * settle and then applies the position for page. invoke creates a fresh copy with the same case
 * and runs invokeSuspend, and label 1 marks the single suspension point of either body.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TickerCoroutine private constructor(
    val caseId: Int,
    val page: Int,
    val pager: PagerController,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    constructor(page: Int, pager: PagerController, completion: Continuation<Any?>?) :
        this(0, page, pager, completion)

    /**
     * Takes the same two values in swapped order; the order alone selects caseId 1 here versus 0
     * above.
     */
    constructor(pager: PagerController, page: Int, completion: Continuation<Any?>?) :
        this(1, page, pager, completion)

    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        when (caseId) {
            0 -> {
                val scope = first as CoroutineScope
                return (create(scope, second as Continuation<Any?>) as TickerCoroutine).invokeSuspend(Result.success(unit))
            }
            else -> {
                // Case 1 receives a ScrollReceiver rather than a scope, and create does not keep
                // it.
                val receiver = first as ScrollReceiver
                return (create(receiver, second as Continuation<Any?>) as TickerCoroutine).invokeSuspend(Result.success(unit))
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        when (caseId) {
            0 -> return TickerCoroutine(page, pager, completion)
            else -> return TickerCoroutine(pager, page, completion)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // With page 3 or more the index just increases; below that it wraps modulo
                    // page. Example: page 2 with current page 1 gives (1 + 1) % 2 = 0, while page
                    // 5 with current page 4 gives 5.
                    val next = if (page >= 3) pager.currentPage() + 1 else (pager.currentPage() + 1) % page
                    label = 1
                    if (PagerActions.scrollToPage(pager, next, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    label = 1
                    if (pager.settle(this) === suspended) {
                        return suspended
                    }
                }
                // Runs once settle completes, on both the direct and the resumed path, passing 0,
                // the offset from offsetFor(page) and true to applyPosition.
                pager.applyPosition(0.0f, pager.offsetFor(page), true)
                return outcome
            }
        }
    }
}
