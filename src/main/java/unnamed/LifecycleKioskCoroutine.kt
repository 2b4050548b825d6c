/*
 * Block 16 of the R8-merged KioskCoroutine, moved here whole (see README "R8-merged bags") from its create and invokeSuspend: androidx
 * lifecycle's flow collection repeated while STARTED.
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
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by many call sites; [blockId] selects which body runs.
 * [capturedA], [capturedB] and [capturedC] hold the captured values and the
 * state that has to survive a suspension.
 */
class LifecycleKioskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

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
        return (result as LifecycleKioskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance starts at label 0. Bodies that read a scope, item, event or pair from
     * capturedC receive value there; block 27 receives it in capturedA; all other bodies ignore
     * it. For example, block 1 invoked with item X produces a copy whose capturedC is X.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (blockId) {
            16 -> LifecycleKioskCoroutine(capturedA, capturedB, completion, 16).apply { capturedC = value }
            else -> throw IllegalStateException("unexpected block $blockId")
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

            // Collects the flow into the produce scope through a CollectBlock, using repeatOnState
            // with STARTED. The body finishes when repeatOnState returns.
            16 -> {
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
                    val lifecycle = capturedA as LifecycleHost
                    val stage = LifecycleStage.STARTED
                    val flow = capturedB as FlowSource
                    val block = CollectBlock(flow, scope, null, 0)
                    label = 1
                    if (CommonOps.repeatOnState(lifecycle, stage, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

        }
        return null
    }
}
