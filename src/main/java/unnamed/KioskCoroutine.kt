/*
 * Runs about thirty unrelated suspend bodies through one hand-built state-machine class, with
 * blockId choosing the body. The bodies cover UI event dispatch, USB serial opening, kiosk session
 * shutdown, keyed cache loading and a locked registry update; the libraries' bodies stand in
 * ComposeKioskCoroutine, CoroutinesKioskCoroutine, LifecycleKioskCoroutine, KtorKioskCoroutine and
 * CoilKioskCoroutine (connectivity and lifecycle collection came in as ConnectivityWatcher and
 * ViewModelShutdown). invoke calls create to copy
 * the captures into a fresh instance at label 0, then calls invokeSuspend with Unit. Whenever a
 * callee returns COROUTINE_SUSPENDED, the body stores its step in label and its live locals in
 * capturedA or capturedC, then returns. The runtime later calls invokeSuspend again with the
 * callee's result, and the body picks up from the stored step.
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
class KioskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    // For block 7 the label field carries the baud rate of the serial port.
    constructor(repository: DeviceRepository, device: UsbDevice, baudRate: Int, completion: Continuation<Any?>?)
            : super(2, completion) {
        // Because label holds the baud rate, block 7 has no step counter. Its body never suspends
        // and reads label only as the rate, for example 115200.
        blockId = 7; capturedA = repository; capturedB = device; label = baudRate
    }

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
        return (result as KioskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance starts at label 0. Bodies that read a scope, item, event or pair from
     * capturedC receive value there; block 27 receives it in capturedA; all other bodies ignore
     * it. For example, block 1 invoked with item X produces a copy whose capturedC is X.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (blockId) {
            0 -> KioskCoroutine(capturedC, capturedA, capturedB, completion, 0)
            1 -> KioskCoroutine(capturedA, capturedB, completion, 1).apply { capturedC = value }
            2 -> KioskCoroutine(capturedA, capturedB, completion, 2).apply { capturedC = value }
            3 -> KioskCoroutine(capturedA, capturedB, completion, 3).apply { capturedC = value }
            4 -> KioskCoroutine(capturedA, capturedB, completion, 4).apply { capturedC = value }
            // The typed constructor is used so that label, which holds the baud rate, is carried
            // into the copy. The other constructors would reset it to zero.
            7 -> KioskCoroutine(capturedA as DeviceRepository, capturedB as UsbDevice, label, completion)
                .apply { capturedC = value }
            10 -> KioskCoroutine(capturedA, capturedB, completion, 10)
            17 -> KioskCoroutine(capturedC, capturedA, capturedB, completion, 17)
            20 -> KioskCoroutine(capturedC, capturedA, capturedB, completion, 20)
            21 -> KioskCoroutine(capturedC, capturedA, capturedB, completion, 21)
            22 -> KioskCoroutine(capturedC, capturedA, capturedB, completion, 22)
            23 -> KioskCoroutine(capturedA, capturedB, completion, 23)
            24 -> KioskCoroutine(capturedB, completion, 24)
            25 -> KioskCoroutine(capturedB, completion, 25)
            26 -> KioskCoroutine(capturedC, capturedA, capturedB, completion, 26)
            27 -> KioskCoroutine(capturedB, completion, 27).apply { capturedA = value }
            28 -> KioskCoroutine(capturedB, completion, 28)
            else -> KioskCoroutine(capturedA, capturedB, completion, 29)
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

            // The handler runs once with the input. After it returns, either directly or on
            // resumption at step 1, the nullable completion callback fires. If the handler throws,
            // throwOnFailure propagates the error and the callback is skipped.
            0 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val handler = capturedC as SuspendHandler
                    val input = capturedA as HandlerInput
                    // label is set before the call, so a later resumption takes the step-1 branch
                    // and does not call the handler again.
                    label = 1
                    if (handler.handle(input, this) === suspended) {
                        return suspended
                    }
                }
                // The callback is optional. When the capture is null the body only returns Unit.
                val callback = capturedB as CompletionCallback?
                callback?.onDone()
                return Unit
            }

            // The invoke argument is passed as the item, together with the holder's current node,
            // to a two-argument handler. The node is read once at start, so a later change to the
            // holder is not seen by this call.
            1 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // Whoever created this instance put the item into capturedC; the cast fails if
                    // a different type was passed to invoke.
                    val item = capturedC as InputItem
                    val handler = capturedA as TwoArgHandler
                    val node = (capturedB as NodeHolder).node
                    label = 1
                    if (handler.handle(node, item, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Same as block 1, but the element is read from the holder and passed to the handler
            // with an input event.
            2 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val event = capturedC as InputEvent
                    val handler = capturedA as TwoArgHandler
                    // The holder's element is cast after it is read, so a holder with no element
                    // or a wrong type fails here with a cast error.
                    val element = (capturedB as ElementHolder).element as Element
                    label = 1
                    if (handler.handle(element, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // The invoke argument is a pair: its first part must be an item, and its second part
            // is passed through to the three-argument handler without a cast.
            3 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val pair = capturedC as ValuePair
                    val item = pair.first as InputItem
                    val extra = pair.second
                    val handler = capturedA as ThreeArgHandler
                    val node = (capturedB as NodeHolder).node
                    label = 1
                    if (handler.handle(node, item, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Same pattern as block 3, except that the pair carries an input event and the target
            // comes from an element holder.
            4 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val pair = capturedC as ValuePair
                    val event = pair.first as InputEvent
                    val extra = pair.second
                    val handler = capturedA as ThreeArgHandler
                    val element = (capturedB as ElementHolder).element as Element
                    label = 1
                    if (handler.handle(element, event, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Opens the first port of a USB serial driver at the baud rate stored in label, with 8
            // data bits, one stop bit and no parity. It returns a named channel, or null when
            // there is no driver, no connection or no port. It also returns null after logging any
            // error other than cancellation. The body never suspends.
            7 -> {
                val baudRate = label
                val repository = capturedA as DeviceRepository
                val device = capturedB as UsbDevice
                CoroutineIntrinsics.throwOnFailure(result)
                try {
                    val driver = DeviceRepository.findSerialDriver(device)
                    if (driver != null) {
                        // openDevice returning null (for example when permission is missing) leads
                        // to a null result without logging.
                        val conn = repository.usbManager.openDevice(device)
                        if (conn != null) {
                            // Only the first port is used. A driver with no ports still leaves the
                            // connection open, so it is closed before null is returned.
                            val port = driver.ports.firstOrNull()
                            if (port == null) {
                                conn.close()
                            } else {
                                port.open(conn)
                                // Setting line parameters, DTR and RTS is best effort. A failure
                                // is swallowed, and the already opened port is still returned with
                                // whatever settings it has.
                                runCatching { port.setParameters(baudRate, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE) }
                                runCatching { port.setDTR(true); port.setRTS(true) }
                                // Example: vendor 0x1a86, product 0x7523 at 9600 gives "usb
                                // 1a86:7523 @9600". Both ids are printed as four lowercase hex
                                // digits.
                                val name = "usb " + String.format("%04x:%04x", device.vendorId, device.productId) + " @" + baudRate
                                return UsbSerialChannel(port, name)
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Any other error, including one from port.open, is logged with the device
                    // name and message, and the body returns null.
                    repository.logger.log("USB " + device.deviceName + ": " + e.message)
                }
                return null
            }

            // Sets the state to true, then runs target.mutate with PreventUserInput. Afterwards it
            // waits, by collecting the state with a ReleaseBlock, but only when the target is
            // still busy, and this happens on both the success and the failure path. Steps: 0
            // start, 1 after mutate, 2 after the success wait, 3 after the failure wait.
            10 -> {
                val state = capturedA as MutableFlowState
                val target = capturedB as MutationTarget
                val step = label
                // Errors from update or mutate are held here rather than thrown, so the busy check
                // and release wait still run first, like a finally block.
                var failure: Throwable? = null
                if (step == 0) {
                    CoroutineIntrinsics.throwOnFailure(result)
                    try {
                        state.update(null, true)
                        val priority = MutationPriority.PreventUserInput
                        label = 1
                        if (target.mutate(priority, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else if (step == 1) {
                    // A mutate failure delivered on resume is caught the same way, so the release
                    // wait also runs for a failure that arrives after suspension.
                    try {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else if (step == 2) {
                    CoroutineIntrinsics.throwOnFailure(result)
                    return Unit
                } else if (step == 3) {
                    // The held failure comes back from capturedC after the wait. If the wait
                    // itself failed, throwOnFailure throws that error instead, and the held one is
                    // lost.
                    val pending = capturedC as Throwable
                    CoroutineIntrinsics.throwOnFailure(result)
                    throw pending
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (failure != null) {
                    if (target.isBusy()) {
                        val release = ReleaseBlock(target, null)
                        // The failure is stored before the wait because resumption at step 3 can
                        // only reach it through capturedC.
                        capturedC = failure
                        label = 3
                        if (FlowOps.collect(state, release, this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                // On success the wait runs only while the target reports busy; otherwise the body
                // returns Unit at once.
                if (target.isBusy()) {
                    val release = ReleaseBlock(target, null)
                    label = 2
                    if (FlowOps.collect(state, release, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Same shape as block 0: the handler is called with the event, then the optional
            // completion callback runs after the handler completes, either directly or on resume.
            17 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val handler = capturedC as SuspendHandler
                    val event = capturedA as HandlerEvent
                    label = 1
                    if (handler.handle(event, this) === suspended) {
                        return suspended
                    }
                }
                val callback = capturedB as CompletionCallback?
                callback?.onDone()
                return Unit
            }

            // When the duration source has time left, this block observes tick progress against
            // that total and collects the latest filtered values into a ProgressCollector. It then
            // runs the action held in capturedB, either directly or on resume at step 1. When
            // nothing remains (0 or less), it returns without running the action.
            20 -> {
                val unit = Unit
                val duration = capturedC as DurationSource
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                    ((capturedB as MutableValue).getValue() as Action).run()
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // remaining() is read twice, and the second reading becomes the total; for
                    // example, 5000 gives a total of 5000f.
                    if (duration.remaining() > 0) {
                        val total = duration.remaining().toFloat()
                        val ticks = capturedA as TickSource
                        val flow = StateFlows.observe(ProgressReader(total, 0, ticks))
                        // The filtered flow is collected with collectLatest, so a new value
                        // replaces the work on an older one.
                        val filter = FilterBlock(2, null, 2)
                        val filtered = FilteredFlow(flow, filter, 1)
                        val collector = ProgressCollector(total, null)
                        label = 1
                        if (FlowOps.collectLatest(filtered, collector, this) === suspended) {
                            return suspended
                        }
                        ((capturedB as MutableValue).getValue() as Action).run()
                    }
                }
                return unit
            }

            // Only when the captured status is TIMED_OUT does it wait 4000 ms, reset the captured
            // object and run the action. Any other status returns Unit without doing anything. The
            // resume branch at step 1 does the same reset-then-run after the delay.
            21 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                    (capturedC as Resettable).reset()
                    ((capturedB as MutableValue).getValue() as Action).run()
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // Both the status and the action are read from mutable holders at the moment
                    // of use, so the action run is the one current after the delay.
                    if (((capturedA as MutableValue).getValue() as StatusInfo).status == Status.TIMED_OUT) {
                        label = 1
                        if (Delays.delay(4000L, this) === suspended) {
                            return suspended
                        }
                        (capturedC as Resettable).reset()
                        ((capturedB as MutableValue).getValue() as Action).run()
                    }
                }
                return Unit
            }

            // Shows the flag for 120 ms and hides it for 100 ms, about 220 ms in total. It then
            // clears the value in capturedA and runs the action. Steps: 0 shows and waits, 1 hides
            // and waits, 2 finishes.
            22 -> {
                val visible = capturedC as MutableValue
                val step = label
                // Step 1 shares the hide-and-wait code with step 0, so a resume after the first
                // delay continues straight into the second.
                if (step == 0 || step == 1) {
                    if (step == 0) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        visible.setValue(true)
                        label = 1
                        if (Delays.delay(120L, this) === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineIntrinsics.throwOnFailure(result)
                    }
                    visible.setValue(false)
                    label = 2
                    if (Delays.delay(100L, this) === suspended) {
                        return suspended
                    }
                } else if (step == 2) {
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                (capturedA as MutableValue).setValue(null)
                ((capturedB as MutableValue).getValue() as Action).run()
                return Unit
            }

            // Cancels each job in the list and joins it before moving to the next. Then it waits
            // for the session's event hub to go idle. deactivateSession uses this body under a
            // 3000 ms limit.
            23 -> {
                val unit = Unit
                val step = label
                val jobs: Iterator<*>
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            CoroutineIntrinsics.throwOnFailure(result)
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The iterator stored before each join lets resumption continue with the next
                    // job instead of restarting the list.
                    jobs = capturedC as Iterator<*>
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    jobs = (capturedA as ArrayList<*>).iterator()
                }
                while (jobs.hasNext()) {
                    val job = jobs.next() as WorkJob
                    capturedC = jobs
                    label = 1
                    // Cancellation comes before join, so join waits only for the job to finish
                    // cancelling, not for its normal completion.
                    job.cancel(null)
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                val hub = (capturedB as KioskSession).eventHub
                // The iterator is released before the final idle wait, since no further job is
                // needed.
                capturedC = null
                label = 2
                if (hub.awaitIdle(this) === suspended) {
                    return suspended
                }
                return unit
            }

            // Session shutdown has several suspension points and lives in its own method; label
            // still carries its step.
            24 -> return deactivateSession(result)

            // Reads route messages from the session's channel until it closes. Each message is
            // passed to the router only while routing is enabled; messages read while it is off
            // are taken from the channel and dropped. Without a router the body returns at once
            // and reads nothing.
            25 -> {
                val unit = Unit
                val session = capturedB as KioskSession
                val step = label
                val router: MessageRouter
                val cursor: ChannelCursor
                var hasNext: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    cursor = capturedA as ChannelCursor
                    router = capturedC as MessageRouter
                    CoroutineIntrinsics.throwOnFailure(result)
                    hasNext = result
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // The router is taken once at start. On resume it comes back from capturedC,
                    // so a router installed later is not used by this loop.
                    router = session.router ?: return unit
                    val channel = session.routeChannel
                    cursor = ChannelCursor(channel)
                    capturedC = router
                    capturedA = cursor
                    label = 1
                    hasNext = cursor.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val message = cursor.next() as RouteMessage
                    if (session.routingEnabled.getValue() as Boolean) {
                        // A routing error other than cancellation is logged and the loop moves on
                        // to the next message, so one bad message does not stop routing.
                        try {
                            router.route(message)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            // The log entry is written under the "engine" tag with a fixed text
                            // prefix followed by the error message.
                            EngineLog.write(
                                "engine",
                                "\u043c\u0430\u0440\u0448\u0440\u0443\u0442 \u0441\u0432\u043e\u0435\u0439 \u043a\u0430\u0441\u0441\u044b: "
                                        + e.message
                            )
                        }
                    }
                    capturedC = router
                    capturedA = cursor
                    label = 1
                    hasNext = cursor.hasNext(this)
                } while (hasNext !== suspended)
                // Reached only when hasNext suspends. The resume re-enters at step 1 with the
                // answer as result.
                return suspended
            }

            // With capturedC null, the busy flag is set true, load runs, and the flag is set false
            // after load returns, directly or on resume at step 1. With capturedC set, refresh
            // runs instead and the busy flag is not changed.
            26 -> {
                val loader = capturedA as RecordLoader
                val busy = capturedB as MutableValue
                val step = label
                if (step == 0) {
                    CoroutineIntrinsics.throwOnFailure(result)
                    if (capturedC == null) {
                        busy.setValue(true)
                        label = 1
                        if (loader.load(this) === suspended) {
                            return suspended
                        }
                        busy.setValue(false)
                    } else {
                        label = 2
                        if (loader.refresh(this) === suspended) {
                            return suspended
                        }
                    }
                } else if (step != 1) {
                    if (step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    busy.setValue(false)
                }
                return Unit
            }

            // Keyed loading is kept in its own method; capturedA holds the produce scope from
            // create.
            27 -> return loadByKey(result)

            // The locked registry update is kept in its own method; capturedB holds the entry.
            28 -> return updateSharedRegistry(result)

            else -> {
                // Decodes the captured bitmap on the background dispatcher through WorkBlock id 4,
                // then writes the decoded value into the target holder, whether it arrived
                // directly or on resume at step 1.
                val step = label
                val target: MutableValue
                val decoded: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = capturedC as MutableValue
                    CoroutineIntrinsics.throwOnFailure(result)
                    decoded = result
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    target = capturedB as MutableValue
                    val dispatcher = WorkDispatchers.background
                    val bitmap = capturedA as Bitmap
                    val block = WorkBlock(bitmap, null, 4)
                    // The target is saved before withContext may suspend, because resumption reads
                    // it from capturedC.
                    capturedC = target
                    label = 1
                    decoded = Launchers.withContext(dispatcher, block, this)
                    if (decoded === suspended) {
                        return suspended
                    }
                }
                target.setValue(decoded)
                return Unit
            }
        }
    }

    /**
     * Takes the session's lifecycle lock, then shuts the session down in stages, each able to
     * suspend: stop the hub, cancel and clear jobs, then wait up to 3000 ms for them (step 2);
     * close the sync client (step 3); stop monitors, flush the store (step 4); disconnect the
     * command hub and close the transport (step 5). The lock is released on every path once
     * acquired.
     */
    private fun deactivateSession(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val step = label
        val session: KioskSession
        val lock: SimpleMutex
        if (step == 0) {
            CoroutineIntrinsics.throwOnFailure(result)
            session = capturedB as KioskSession
            val lifecycleLock = session.lifecycleLock
            lock = lifecycleLock
            // Session and lock are saved before locking, since every resumption reads them back
            // from capturedA and capturedC.
            capturedC = lock
            capturedA = session
            label = 1
            if (lifecycleLock.lock(this) === suspended) {
                return suspended
            }
        } else if (step in 1..5) {
            session = capturedA as KioskSession
            lock = capturedC as SimpleMutex
            // At steps 0 and 1 the failure check sits outside the try. A failed lock acquisition
            // therefore rethrows without calling unlock on a lock this coroutine does not hold.
            if (step == 1) {
                CoroutineIntrinsics.throwOnFailure(result)
            }
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Set when the event hub was already stopped; the rest of the shutdown is skipped then.
        var alreadyStopped = false
        try {
            if (step in 2..4) {
                // From step 2 onward the lock is held, so a failed stage is checked inside the
                // try, and the catch unlocks before rethrowing.
                CoroutineIntrinsics.throwOnFailure(result)
            }
            if (step <= 1) {
                val eventHub = session.eventHub
                val commandHandler = session.commandHandler
                val commandHub = session.commandHub
                // The stopped flag is read once before detaching the bridge and once after
                // disposing the binding. If either read finds it set, the rest of the shutdown is
                // skipped, but the lock is still released.
                if (eventHub.stopped) {
                    alreadyStopped = true
                } else {
                    val bridge = session.terminalBridge
                    bridge.onReceive = null
                    bridge.onError = null
                    val binding = session.deactivationBinding
                    // The binding's disposed flag guards the off call, so the deactivation
                    // listener is removed at most once.
                    if (!binding.disposed) {
                        binding.disposed = true
                        (binding.hub as EventHub).off("kiosk.deactivated", binding.listener as EventListener)
                    }
                    val hub = session.eventHub
                    if (hub.stopped) {
                        alreadyStopped = true
                    } else {
                        // The flag is set before any teardown, so a later call sees the hub as
                        // stopped and only takes and releases the lock.
                        hub.stopped = true
                        hub.loop.cancel(null)
                        hub.activeConnection = null
                        hub.activeRequest = null
                        hub.activeTask = null
                        val state = hub.state as MutableFlowState
                        val idle = HubState(null, false, null, null, 15)
                        state.update(null, idle)
                        // Job fields that are null are left out; the resulting list is then used
                        // both for cancelling and, through block 23, for joining.
                        val jobs = ListBuilders.nonNullListOf(
                            arrayOf<WorkJob?>(
                                session.pingJob, session.heartbeatJob, session.statusJob, session.pollJob,
                                session.syncJob, session.connectJob, session.watchdogJob, session.reconnectJob,
                                session.printerJob, session.scannerJob, session.cardReaderJob, session.cashJob,
                                session.displayJob, session.screenJob, session.networkJob, session.usbJob,
                                session.telemetryJob, session.logUploadJob, session.configJob, session.clockJob,
                                session.cleanupJob, session.retryJob, session.queueJob, session.flushJob,
                                session.refreshJob, session.timeoutJob, session.idleJob, session.monitorJob,
                                session.updateJob
                            )
                        )
                        // Here cancellation is only requested. The block-23 instance built below
                        // joins these same jobs afterwards.
                        for (job in jobs as ArrayList<WorkJob>) {
                            job.cancel(null)
                        }
                        commandHub.off("kiosk.update_now", session.updateNowListener)
                        commandHub.off("kiosk.update_available", session.updateAvailableListener)
                        commandHub.off("kiosk.till_command", commandHandler)
                        commandHub.off("kiosk.diagnostic_command", commandHandler)
                        commandHub.off("onOpen", commandHandler)
                        val group = session.jobGroup
                        if (group != null) {
                            val iterator = group.jobs.iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as WorkJob).cancel(null)
                            }
                            // The group's jobs are cancelled, replaced with the empty collection,
                            // and its owner callback swapped for CallbackLambda(22). The group
                            // reference is then cleared from the session.
                            group.jobs = EmptyItems.INSTANCE
                            val owner = group.owner
                            owner.callback = CallbackLambda(22)
                        }
                        session.jobGroup = null
                        session.scheduler.shutdown()
                        session.pingJob = null
                        session.heartbeatJob = null
                        session.statusJob = null
                        session.clockJob = null
                        session.pollJob = null
                        session.syncJob = null
                        session.watchdogJob = null
                        session.reconnectJob = null
                        session.printerJob = null
                        session.scannerJob = null
                        session.cardReaderJob = null
                        session.cashJob = null
                        session.displayJob = null
                        session.screenJob = null
                        session.networkJob = null
                        session.usbJob = null
                        session.telemetryJob = null
                        session.updateJob = null
                        session.logUploadJob = null
                        session.configJob = null
                        session.cleanupJob = null
                        session.retryJob = null
                        session.queueJob = null
                        session.flushJob = null
                        session.refreshJob = null
                        session.timeoutJob = null
                        // The block-23 instance gets the cancelled job list and the session.
                        // runWithin bounds both the joins and the idle wait to 3000 ms.
                        val awaitJobs = KioskCoroutine(jobs, session, null, 23)
                        capturedC = lock
                        capturedA = session
                        label = 2
                        if (Timeouts.runWithin(3000L, awaitJobs, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            // Stages are gated by the resume step. For example, resuming at step 3 skips the hub
            // teardown and the sync close, and continues with the updater, monitor and outbox.
            if (!alreadyStopped && step <= 2) {
                val syncService = session.syncService
                capturedC = lock
                capturedA = session
                label = 3
                if (syncService.client.close(this) === suspended) {
                    return suspended
                }
            }
            if (!alreadyStopped && step <= 3) {
                session.updater.job.cancel(null)
                session.watchdog.stop()
                val monitor = session.connectionMonitor
                monitor.stopped = true
                // The monitor's channel is closed and its retry, read and write jobs are
                // cancelled; only the retry job field is set back to null.
                monitor.channel.close(null)
                val retryJob = monitor.retryJob
                retryJob?.cancel(null)
                monitor.retryJob = null
                val readJob = monitor.readJob
                readJob?.cancel(null)
                val writeJob = monitor.writeJob
                writeJob?.cancel(null)
                val outbox = session.outbox
                outbox.stopped = true
                outbox.channel.close(null)
                outbox.job.cancel(null)
                val store = session.store
                capturedC = lock
                capturedA = session
                label = 4
                // The store flush is the last suspension inside the guarded section; its failure
                // unlocks via the catch below.
                if (store.flush(this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // Any failure from stages 1 to 4 releases the lock before the error propagates.
            lock.unlock(null)
            throw e
        }
        // Disconnect and transport close run only if this call performed the teardown, not when
        // the hub was already stopped.
        if (!alreadyStopped) {
            try {
                if (step == 5) {
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    val hub = session.commandHub
                    capturedC = lock
                    capturedA = session
                    label = 5
                    if (hub.disconnect(this) === suspended) {
                        return suspended
                    }
                }
            } catch (e: Throwable) {
                // If disconnect fails, the transport is still closed before the disconnect error
                // is rethrown. If closing fails too, that close error is thrown instead, and the
                // lock is released on both paths.
                try {
                    (session.terminalBridge.transport as Transport).close()
                } catch (closeError: Throwable) {
                    lock.unlock(null)
                    throw closeError
                }
                lock.unlock(null)
                throw e
            }
            // After a successful disconnect the transport is closed; a close failure unlocks and
            // propagates.
            try {
                (session.terminalBridge.transport as Transport).close()
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
        }
        // Reached on success and when the hub was already stopped, so the lock is always released
        // before Unit is returned.
        lock.unlock(null)
        return Unit
    }

    /**
     * Fills the produce scope with the value for the captured key, but only if the scope's state
     * is still null. A null or blank key gives null. A cached value is used directly. Otherwise
     * callers share one pending async load per key and await it. The awaited value is set on the
     * scope directly or on resume at step 1.
     */
    private fun loadByKey(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val step = label
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val scope = capturedC as ProduceScope
            CoroutineIntrinsics.throwOnFailure(result)
            // Resume path: the value delivered by the pending load's await is stored in the scope.
            scope.setValue(result)
        } else {
            CoroutineIntrinsics.throwOnFailure(result)
            val scope = capturedA as ProduceScope
            if (scope.state.getValue() == null) {
                val source = capturedB as String?
                capturedA = null
                capturedC = scope
                // label is set before any path. Only the await can suspend; the cached and null
                // paths set the value in this same call.
                label = 1
                // Example: a null or blank string gives no key and the scope receives null; "abc"
                // is used as the key as is.
                val key = if (source != null && !source.isBlank()) source else null
                val loaded: Any?
                if (key != null) {
                    val cached = KeyedCache.cachedValue(key)
                    if (cached != null) {
                        loaded = cached
                    } else {
                        val pending = KeyedCache.pending
                        // The lookup and insert happen under the pending map's monitor, so two
                        // concurrent callers with the same key end up awaiting the same job.
                        val entry = synchronized(pending) {
                            var existing = KeyedCache.pending.get(key) as PendingResult?
                            if (existing == null) {
                                // Start one load per key; the entry removes itself when done.
                                val job = Launchers.async(KeyedCache.scope, null, WorkBlock(key, null, 9), 1)
                                // The job is started only after it is in the map and has its
                                // completion handler attached, so the handler cannot run before
                                // the entry exists.
                                existing = job
                                KeyedCache.pending.put(key, existing)
                                job.onComplete(RemoveEntry(5, key, existing))
                                job.start()
                            }
                            existing
                        }
                        // The await happens after the synchronized block ends, so waiting for the
                        // load never holds the map's monitor.
                        loaded = entry.await(this)
                    }
                } else {
                    loaded = null
                }
                if (loaded === suspended) {
                    return suspended
                }
                scope.setValue(loaded)
            }
        }
        return Unit
    }

    /**
     * Acquires the shared registry lock (this may suspend at label 1), applies EntryUpdate(entry,
     * 1), and releases the lock in finally, even when the update throws.
     */
    private fun updateSharedRegistry(result: Any?): Any? {
        val step = label
        val entry: RegistryEntry
        val lock: SimpleMutex
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            entry = capturedA as RegistryEntry
            lock = capturedC as SimpleMutex
            // A failed lock acquisition is rethrown here, before the try, so unlock is never
            // called for a lock that was not taken.
            CoroutineIntrinsics.throwOnFailure(result)
        } else {
            CoroutineIntrinsics.throwOnFailure(result)
            lock = SharedRegistry.lock
            entry = capturedB as RegistryEntry
            // Lock and entry are saved before locking because resumption reads them back from
            // capturedC and capturedA.
            capturedC = lock
            capturedA = entry
            label = 1
            val locked = lock.lock(this)
            val suspended = COROUTINE_SUSPENDED
            if (locked === suspended) {
                return suspended
            }
        }
        try {
            SharedRegistry.update(EntryUpdate(entry, 1))
        } finally {
            lock.unlock(null)
        }
        return Unit
    }
}
