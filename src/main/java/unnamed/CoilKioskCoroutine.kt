/*
 * Block 9 of the R8-merged KioskCoroutine, moved here whole (see README "R8-merged bags") from its create and invokeSuspend: Coil's
 * image request run by the loader into a success or error painter state.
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
class CoilKioskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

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
        return (result as CoilKioskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance starts at label 0. Bodies that read a scope, item, event or pair from
     * capturedC receive value there; block 27 receives it in capturedA; all other bodies ignore
     * it. For example, block 1 invoked with item X produces a copy whose capturedC is X.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (blockId) {
            9 -> CoilKioskCoroutine(capturedA, capturedB, completion, 9)
            else -> throw IllegalStateException("Unknown block id $blockId")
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

            // Loads an image for the painter. With an interceptor, the request is prepared with
            // true and the interceptor's result is used directly as the new state. Without one,
            // the request is prepared with false and run by the loader, and the result is turned
            // into a success or error state. Steps: 0 start, 1 after interception, 2 after
            // loading.
            9 -> {
                val input = capturedB as ImageRequestInput
                val painter = capturedA as ImagePainter
                val step = label
                val loadResult: Any?
                val target: ImagePainter
                if (step == 0) {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val interceptor = painter.interceptor
                    if (interceptor != null) {
                        val request = ImagePainter.prepareRequest(painter, input.request, true)
                        val loader = input.loader
                        label = 1
                        val intercepted = interceptor.intercept(loader, request, this)
                        if (intercepted === suspended) {
                            return suspended
                        }
                        // The interceptor already produces a painter state, so no conversion is
                        // needed; the fast return applies when it does not suspend.
                        ImagePainter.updateState(painter, intercepted as PainterState)
                        return Unit
                    }
                    val request = ImagePainter.prepareRequest(painter, input.request, false)
                    val loader = input.loader
                    // The painter is stored for the step-2 resume, which reads the render options
                    // from capturedC.
                    capturedC = painter
                    label = 2
                    loadResult = loader.execute(request, this)
                    if (loadResult === suspended) {
                        return suspended
                    }
                    target = painter
                } else {
                    if (step == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        // Resumption after interception: the delivered value is already a state
                        // and is applied as is.
                        ImagePainter.updateState(painter, result as PainterState)
                        return Unit
                    }
                    if (step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = capturedC as ImagePainter
                    CoroutineIntrinsics.throwOnFailure(result)
                    loadResult = result
                }
                // Only success and failure results are handled; any other result type reaches
                // noBranch.
                val outcome = loadResult as LoadResult
                val state: PainterState
                if (outcome is LoadSuccess) {
                    val converted = PainterFactory.toPainter(outcome.image, outcome.request.context, target.renderOptions)
                    state = SuccessState(converted, outcome)
                } else {
                    if (outcome !is LoadFailure) {
                        WhenErrors.noBranch()
                        return null
                    }
                    // A failure may still carry an image. If it does, that image is converted too;
                    // if not, the error state gets a null painter.
                    val image = outcome.image
                    val converted = if (image != null) {
                        PainterFactory.toPainter(image, outcome.request.context, target.renderOptions)
                    } else {
                        null
                    }
                    state = ErrorState(converted, outcome)
                }
                // The state is applied to the painter from capturedA. On the loader path that is
                // the same object stored in capturedC, so the conversion and the update use one
                // painter.
                ImagePainter.updateState(painter, state)
                return Unit
            }

            else -> throw IllegalStateException("Unknown block id $blockId")
        }
    }
}
