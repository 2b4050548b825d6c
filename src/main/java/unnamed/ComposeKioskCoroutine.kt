/*
 * Blocks 8, 11, 13, 14 and 18 of the R8-merged KioskCoroutine, moved here whole (see README "R8-merged bags") from its create and invokeSuspend:
 * Compose's snapshot-flow widget observation, bring-into-view requests, the scrollable's mutate block
 * with its in-progress flag, and the global snapshot apply loop.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.net.ConnectivityManager
import com.hoho.android.usbserial.driver.UsbSerialPort
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by many call sites; [blockId] selects which body runs.
 * [capturedA], [capturedB] and [capturedC] hold the captured values and the
 * state that has to survive a suspension.
 */
class ComposeKioskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Used for bodies with a single capture, kept in capturedB. capturedA and capturedC start
     * null. create may fill one of them with the invoke argument (block 27 uses capturedA), and
     * several bodies reuse them as spill slots across suspensions.
     */
    constructor(o: Any?, completion: Continuation<Any?>?, id: Int)
            : super(2, completion) {
        blockId = id; capturedB = o
    }

    /**
     * For two-capture bodies the captures go into capturedA and capturedB. For blocks 1–4, 8, 12,
     * 13, 15 and 16, create then puts the invoke argument into capturedC.
     */
    constructor(o: Any?, o1: Any?, completion: Continuation<Any?>?, id: Int)
            : super(2, completion) {
        blockId = id; capturedA = o; capturedB = o1
    }

    /**
     * The slot order is deliberate: the first argument goes to capturedC, the second to capturedA
     * and the third to capturedB. create passes the fields back in that same order, so a copy
     * keeps every value in its slot.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, completion: Continuation<Any?>?, id: Int)
            : super(2, completion) {
        blockId = id; capturedC = o; capturedA = o1; capturedB = o2
    }

    /**
     * Both create and invokeSuspend switch on this value. Any id not listed in either switch,
     * including 29, falls to the else body that decodes a bitmap.
     */
    @JvmField
    val blockId: Int
    /**
     * Holds a capture for most bodies, but it is also overwritten as a spill slot: the cursor in
     * blocks 18 and 25, the session in block 24 and the registry entry in block 28. It is cleared
     * before the keyed load in block 27.
     */
    @JvmField
    var capturedA: Any? = null
    /**
     * Never reassigned after construction, so every step of a body can read its main input from
     * here. This is why blocks 9, 10 and 24 read it before or without checking label.
     */
    @JvmField
    val capturedB: Any?
    @JvmField
    var label: Int = 0
    /**
     * Holds either the invoke argument (scope, item, event or pair) or a third capture. Bodies
     * also overwrite it to carry locals across a suspension. Blocks 12, 15 and 23 set it to null
     * before a long suspension so the old value is not kept alive while waiting.
     */
    @JvmField
    var capturedC: Any? = null

    /**
     * p1 is the invoke argument and p2 is the continuation. A fresh copy is made first so each
     * call gets its own label and spill slots. The copy is started with Unit as its first result,
     * and its return value is passed on unchanged, whether that is a value or the suspension
     * marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = create(p1, p2 as Continuation<Any?>)
        return (result as ComposeKioskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance starts at label 0. Bodies that read a scope, item, event or pair from
     * capturedC receive value there; block 27 receives it in capturedA; all other bodies ignore
     * it. For example, block 1 invoked with item X produces a copy whose capturedC is X.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (blockId) {
            8 -> ComposeKioskCoroutine(capturedA, capturedB, completion, 8).apply { capturedC = value }
            11 -> ComposeKioskCoroutine(capturedC, capturedA, capturedB, completion, 11)
            13 -> ComposeKioskCoroutine(capturedA, capturedB, completion, 13).apply { capturedC = value }
            14 -> ComposeKioskCoroutine(capturedC, capturedA, capturedB, completion, 14)
            18 -> ComposeKioskCoroutine(capturedB, completion, 18)
            else -> throw IllegalStateException("unknown block $blockId")
        }
    }

    /**
     * The first call receives Unit. Each resumption receives either the callee's value or a
     * failure wrapper, and throwOnFailure rethrows the failure before the value is used. A label
     * the body does not expect hits the 'resume before invoke' failure, and the body returns null.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        // Callee results are compared to this marker by identity, so only this exact object means
        // "suspended, resume later".
        val suspended = COROUTINE_SUSPENDED
        when (blockId) {

            // Observes the widget through a ValueReader snapshot flow and collects it into a
            // ValueCollector that gets the produce scope, the widget and the target value. This
            // body stays at label 1 for as long as that collection runs.
            8 -> {
                val widget = capturedA as WidgetState
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val scope = capturedC as ProduceScope
                    val flow = StateFlows.observe(ValueReader(1, widget))
                    val target = capturedB as MutableValue
                    val collector = ValueCollector(scope, widget, target, 0)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Brings a child into view. If the computed bounds are null or already visible (zero
            // offsets), the body returns at once. Otherwise it queues a ViewRequest on the
            // viewport with a cancellable continuation, starts the animation if it is idle, and
            // waits for that continuation. A resume at step 1 just returns Unit.
            11 -> {
                val unit = Unit
                val host = capturedC as BringIntoViewHost
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val viewport = host.viewport
                    val child = capturedA as ChildLayout
                    val provider = capturedB as BoundsProvider
                    val calculator = BoundsCalculator(host, child, provider)
                    label = 1
                    // label is set before the calculator runs, so any suspension of the wait below
                    // resumes in the step-1 branch.
                    val bounds = calculator.compute() as Bounds?
                    val outcome: Any?
                    if (bounds != null && !ViewportNode.isVisible(viewport, bounds, 0L, 0L, 3)) {
                        // The continuation wraps this coroutine's intercepted form. Whoever
                        // processes the queue resumes or cancels it, and that ends this body's
                        // wait.
                        val continuation = CancellableCont(1, this.intercepted())
                        continuation.initCancellability()
                        val request = ViewRequest(calculator, continuation)
                        val queue = viewport.requests
                        val items = queue.items
                        // The bounds are recomputed just before queueing, and this second value is
                        // the one used for ordering and containment checks.
                        val current = calculator.compute() as Bounds?
                        if (current == null) {
                            // The bounds disappeared between the two computations, so the
                            // continuation is resumed immediately and nothing is queued.
                            continuation.resume(unit)
                        } else {
                            // The cancellation callback is built over the queue and this request.
                            // It is registered before the request is inserted.
                            continuation.invokeOnCancellation(CallbackBlock(13, queue, request))
                            // The scan runs from the newest request (last index) back to the
                            // oldest (index 0). An empty queue skips the loop, and the request
                            // goes to the front.
                            val range = CommonOps.until(0, items.size)
                            val first = range.first
                            var index = range.last
                            // Insert after the newest request whose bounds contain this one, else at the front.
                            run enqueue@{
                                if (first <= index) {
                                    while (true) {
                                        val other = (items.content[index] as ViewRequest).bounds.compute() as Bounds?
                                        if (other != null) {
                                            val overlap = current.intersect(other)
                                            // If the intersection equals the current bounds, the
                                            // new area lies inside the queued one. For example,
                                            // current (10,10,20,20) inside other (0,0,100,100)
                                            // gives an intersection equal to current, and the
                                            // request is inserted at index+1.
                                            if (overlap == current) {
                                                items.add(index + 1, request)
                                                return@enqueue
                                            }
                                            // Reached when the intersection differs from current.
                                            // If it equals other, the queued area lies inside the
                                            // new one, and the scan simply continues to older
                                            // requests. Only when it matches neither is the
                                            // interruption error built.
                                            if (overlap != other) {
                                                val e = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var last = items.size - 1
                                                if (index <= last) {
                                                    while (true) {
                                                        (items.content[last] as ViewRequest).continuation.cancel(e)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // No queued request contains the new bounds, so the request is
                                // placed at index 0, before every existing entry.
                                items.add(0, request)
                            }
                            // The animation is started with 0L only when the viewport is not
                            // already animating.
                            if (!viewport.isAnimating) {
                                viewport.startAnimation(0L)
                            }
                        }
                        // getResult gives the suspension marker while the request is still
                        // pending. Otherwise the delivered value is replaced by Unit.
                        val waited = continuation.getResult()
                        outcome = if (waited !== suspended) unit else waited
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Keeps inProgress true while the captured block runs with the scope as its receiver.
            // It is set back to false on normal completion, on a synchronous throw and on a
            // failure delivered at resume, so it never stays true after this body ends.
            13 -> {
                val inProgress = (capturedA as ActiveState).inProgress
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } catch (e: Throwable) {
                        inProgress.setValue(false)
                        throw e
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val scope = capturedC as ActionScope
                    // The flag is raised before the block is invoked, so observers see it set for
                    // the block's whole run, including any suspensions.
                    inProgress.setValue(true)
                    try {
                        val block = capturedB as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        inProgress.setValue(false)
                        throw e
                    }
                }
                inProgress.setValue(false)
                return Unit
            }

            // Wraps the captured block in a block-13 instance, so inProgress tracks its run. It
            // then executes that instance through a MutateBlock with the given priority and the
            // state's mutex and scope, inside runScoped.
            14 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val state = capturedC as ActiveState
                    val mutex = state.mutex
                    val scope = state.scope
                    val priority = capturedA as MutationPriority
                    val block = capturedB as Function2<Any?, Any?, Any?>
                    // capturedC is null here; when the block-13 instance is invoked, create gives
                    // its copy the receiver scope in capturedC.
                    val action = ComposeKioskCoroutine(state, block, null, 13)
                    label = 1
                    if (FlowOps.runScoped(MutateBlock(priority, mutex, action, scope, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Drains a buffer channel. For each element it clears the pending flag, checks under
            // the registry lock whether the global state has changes, and applies them if so. A
            // normal end (hasNext false) cancels the source with no cause. Any error cancels it as
            // consumed with that error and rethrows.
            18 -> {
                val step = label
                val source: ReceiveSource
                if (step == 0) {
                    CoroutineIntrinsics.throwOnFailure(result)
                    source = capturedB as BufferChannel
                } else if (step == 1) {
                    // On resume the source comes back from capturedC and the cursor from
                    // capturedA. Both are saved before every hasNext call.
                    source = capturedC as ReceiveSource
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    val cursor: ChannelCursor
                    var hasNext: Any?
                    if (step == 0) {
                        cursor = ChannelCursor(source as BufferChannel)
                        capturedC = source
                        capturedA = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                    } else {
                        cursor = capturedA as ChannelCursor
                        CoroutineIntrinsics.throwOnFailure(result)
                        hasNext = result
                    }
                    // The loop runs as long as hasNext answers without suspending. A suspension
                    // leaves the loop with the marker, and the check after the loop returns it.
                    while (hasNext !== suspended) {
                        if (!(hasNext as Boolean)) {
                            break
                        }
                        cursor.next()
                        ApplyFlags.pending.set(false)
                        // Only the check runs under the lock. applyChanges is called after the
                        // monitor is released.
                        val hasChanges = synchronized(StateRegistry.lock) {
                            val changes = StateRegistry.global.changes
                            changes != null && changes.hasChanges()
                        }
                        if (hasChanges) {
                            StateRegistry.applyChanges()
                        }
                        // Both are saved again before each hasNext, because any one of those calls
                        // may suspend.
                        capturedC = source
                        capturedA = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                    }
                    if (hasNext === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    CoroutineUtils.cancelConsumed(source, e)
                    throw e
                }
                source.cancel(null)
                return Unit
            }

            else -> throw IllegalStateException("unknown block $blockId")

        }
    }
}
