/*
 * Runs one of two suspendable list-scrolling jobs over the same fy4 state, chosen by kind. Kind 0
 * brings the item whose a field equals target into view. Kind 1 makes one listState.k call with an
 * index and target. o copies the job through t and starts the copy's v with p59.a. In kind 0,
 * label records where v stopped: 1 after listState.f and 2 after jb3.j, and a resume with either
 * of these ends the job.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class BufferSeeker : SuspendLambda, Function2<Any?, Any?, Any?> {

    val kind: Int
    val target: Int
    val listState: fy4

    // resume label for kind 0, first argument of `k` for kind 1
    var label: Int = 0

    /**
     * Kind 1 job. The index is kept in label, which kind 1 never reads as a resume point.
     */
    constructor(listState: fy4, index: Int, target: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        this.listState = listState
        label = index
        this.target = target
    }

    /**
     * Kind 0 job. label starts at 0, so the first v call runs the search.
     */
    constructor(target: Int, listState: fy4, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        this.target = target
        this.listState = listState
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            // Kind 0 returns whatever v yields, including the suspended marker. Kind 1 discards
            // v's result and returns p59.a.
            0 -> (create(receiver, completion as Continuation<Any?>) as BufferSeeker).invokeSuspend(Result.success(unit))
            else -> {
                (create(receiver, completion as Continuation<Any?>) as BufferSeeker).invokeSuspend(Result.success(unit))
                unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (kind) {
            0 -> BufferSeeker(target, listState, completion)
            else -> BufferSeeker(listState, label, target, completion)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        var outcome: Any? = Unit
        val target = this.target
        val listState = this.listState
        when (kind) {
            0 -> {
                val label = this.label
                var match: Any? = null
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        ca0.o("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        da3.F(result)
                    }
                } else {
                    da3.F(result)
                    // A negative target ends the job at once with p59.a.
                    if (target >= 0) {
                        val layoutInfo = listState.j()
                        val iterator = layoutInfo.l.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if ((item as xx4).a == target) {
                                match = item
                                break
                            }
                        }
                        val targetItem = match as xx4?
                        var distance = 0
                        val suspended = COROUTINE_SUSPENDED
                        if (targetItem == null) {
                            // item is not laid out yet: jump to it directly
                            this.label = 1
                            // If listState.f returns without suspending, the job ends here.
                            // Otherwise the suspended marker is returned below, and the later
                            // resume with label 1 finishes the job.
                            if (listState.f(target, 0, this) !== suspended) {
                                return outcome
                            }
                        } else {
                            val startOffset = layoutInfo.m
                            val viewportStart = startOffset + -startOffset
                            val viewportEnd = layoutInfo.n - layoutInfo.q
                            val itemStart = targetItem.l
                            // The distance is signed. An item starting at -30 gives -30. An item
                            // at 900 with an m of 100, against an n of 1000 and a q of 50, ends at
                            // 1000, which is past 950, so it gives 50.
                            if (itemStart < viewportStart) {
                                distance = itemStart - viewportStart
                            } else {
                                val itemEnd = itemStart + targetItem.m
                                if (itemEnd > viewportEnd) {
                                    distance = itemEnd - viewportEnd
                                }
                            }
                            // An item that already fits gives 0, so jb3.j is never called for it.
                            if (distance == 0) {
                                return outcome
                            }
                            val spec = xr.Q(250, 2, cx0.b)
                            this.label = 2
                            if (jb3.j(listState, distance, spec, this) !== suspended) {
                                return outcome
                            }
                        }
                        return suspended
                    }
                }
                return outcome
            }
            else -> {
                da3.F(result)
                listState.k(this.label, target, true)
                return outcome
            }
        }
    }
}
