/*
 * Holds two resumable suspend blocks in one class, and the constructor used fixes the variant.
 * Variant 0 updates an optional LoadTracker from the loader's source, runs a LoaderTask on the
 * loader's dispatcher and removes the listener from the owner's registry whether the run succeeds
 * or throws. Variant 1 receives messages from the processor's channel and passes each to
 * MessageProcessor.handle until the scope is inactive. It clears processor.activeJob on that exit
 * and on any throw. label and the three slots carry state across each suspension.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Two suspend blocks share this class and [variant] selects the one that runs.
 * Variant 0 runs a loader and removes its listener when it ends, variant 1
 * hands received messages to a processor while the scope stays active.
 */
class LoadPageCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 is a fresh start. 1 follows the loader run in variant 0 or the receive in
     * variant 1, and 2 follows handle in variant 1.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    /**
     * The ObjectHolder in variant 0. In variant 1, the processor saved across receive and cleared
     * before handle.
     */
    @JvmField
    var slot0: Any? = null

    /**
     * The Loader in variant 0. In variant 1, the handler saved across receive.
     */
    @JvmField
    var slot1: Any? = null

    /**
     * The ListenerOwner in variant 0. In variant 1, the CoroutineScope given to create, rewritten
     * before each suspension.
     */
    @JvmField
    var slot2: Any? = null

    /**
     * The LoadListener in variant 0 and the MessageProcessor in variant 1; it never changes after
     * construction.
     */
    @JvmField
    val target: Any?

    constructor(holder: ObjectHolder, loader: Loader, owner: ListenerOwner, listener: LoadListener, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        slot0 = holder
        slot1 = loader
        slot2 = owner
        target = listener
    }

    constructor(processor: MessageProcessor, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        target = processor
    }

    /**
     * create makes a fresh instance and runs it from label 0, so each invoke starts a new run.
     * Both branches are the same.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<Any?>
        return when (variant) {
            0 -> (create(scope, completion) as LoadPageCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as LoadPageCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (variant) {
            0 -> LoadPageCoroutine(slot0 as ObjectHolder, slot1 as Loader, slot2 as ListenerOwner, target as LoadListener, completion)
            else -> {
                // value is the scope passed from invoke. It is stored in slot2, where label 0
                // reads it.
                val task = LoadPageCoroutine(target as MessageProcessor, completion)
                task.slot2 = value
                task
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val listener = target as LoadListener
                val owner = slot2 as ListenerOwner
                val loader = slot1 as Loader
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.registry().remove(listener)
                        throw e
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // A null holder value skips the tracker update. Otherwise the tracker's state
                    // is set from the loader's source before loading begins.
                    val tracker = (slot0 as ObjectHolder).value as LoadTracker?
                    if (tracker != null) {
                        tracker.state = Converters.convert(loader.source)
                    }
                    try {
                        // label is set before the call, so a suspension resumes in the label 1
                        // branch. That branch removes the listener and rethrows if the load
                        // failed.
                        label = 1
                        val task = LoaderTask(loader, null)
                        val handle = Utils.handleOf(callContext)
                        if (CoroutineCalls.runWith(loader.dispatcher, DispatchBlock(loader, task, handle, null, 18), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Any throw while starting the load, including one from runWith, removes
                        // the listener before propagating.
                        owner.registry().remove(listener)
                        throw e
                    }
                }
                // The listener is removed whether loading finished or failed.
                owner.registry().remove(listener)
                return unit
            }
            else -> {
                val processor = target as MessageProcessor
                val state = label
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resumed after handle. A failure clears activeJob and rethrows; otherwise
                        // the loop continues.
                        scope = slot2 as CoroutineScope
                        try {
                            CoroutineIntrinsics.throwOnFailure(result)
                        } catch (e: Throwable) {
                            processor.activeJob = null
                            throw e
                        }
                    } else {
                        // Resumed after receive. The processor and handler saved in the slots are
                        // used with the received message, matching the non-suspending path inside
                        // the loop.
                        val handler = slot1 as MessageHandler?
                        val resumedProcessor = slot0 as MessageProcessor?
                        scope = slot2 as CoroutineScope
                        try {
                            CoroutineIntrinsics.throwOnFailure(result)
                            val message = result as Message?
                            slot2 = scope
                            // The slots are cleared before handle because only the scope is needed
                            // after it returns.
                            slot0 = null
                            slot1 = null
                            label = 2
                            if (MessageProcessor.handle(resumedProcessor, handler, message, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            processor.activeJob = null
                            throw e
                        }
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    scope = slot2 as CoroutineScope
                }
                try {
                    // Receive and handle messages until the scope is no longer active.
                    while (ContextChecks.isActive(scope.coroutineContext)) {
                        // handler and channel are read again on each pass, so a change to either
                        // on the processor affects the next message.
                        val handler = processor.handler
                        val channel = processor.channel
                        slot2 = scope
                        slot0 = processor
                        slot1 = handler
                        label = 1
                        val received = MessageChannel.receive(channel, this)
                        if (received === suspended) {
                            return suspended
                        }
                        val message = received as Message?
                        slot2 = scope
                        slot0 = null
                        slot1 = null
                        label = 2
                        if (MessageProcessor.handle(processor, handler, message, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    processor.activeJob = null
                    throw e
                }
                // Reached when the scope is no longer active. activeJob is cleared on this path as
                // it is on every throw.
                processor.activeJob = null
                return unit
            }
        }
    }
}
