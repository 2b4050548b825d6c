/*
 * A coroutine-context frame clock whose withFrame suspends until a frame arrives and then passes
 * the frame time to onFrame. The constructor used fixes the variant: 0 posts to an Android
 * Choreographer, 1 enqueues requests on a FrameSource through a FrameRequestQueue, and 2 wraps
 * another FrameClock behind a latch. Each suspension registers a cancellation or dispose handler
 * for the pending callback, awaiter or handle.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameClock : CoroutineContext.Element {
    val variant: Int
    val source: Any
    val state: Any

    constructor(choreographer: Choreographer, frameState: BlockRunner) {
        this.variant = 0
        this.source = choreographer
        this.state = frameState
    }

    constructor(frameSource: FrameSource) {
        this.variant = 1
        this.source = frameSource
        this.state = FrameRequestQueue(3)
    }

    constructor(owner: FrameClock) {
        this.variant = 2
        this.source = owner
        this.state = FrameLatch(6)
    }

    /**
     * All variants share one key, so a coroutine context holds at most one FrameClock.
     */
    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.FRAME_CLOCK

    suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        return when (variant) {
            0 -> {
                val dispatcher = state as BlockRunner
                suspendCancellableCoroutine { co ->
                    val callback = FrameCallbackTask(co, this, onFrame)
                    if (dispatcher.choreographer == source as Choreographer) {
                        // Same choreographer: batch into the dispatcher's single frame callback
                        synchronized(dispatcher.lock) {
                            dispatcher.pendingFrameCallbacks.add(callback)
                            // frameScheduled stops the dispatcher's callback being posted more
                            // than once; three withFrame calls before the frame fires add three
                            // entries but post one callback.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                            }
                        }
                        co.invokeOnCancellation(CancellationHandler(1, dispatcher, callback))
                    } else {
                        (source as Choreographer).postFrameCallback(callback)
                        co.invokeOnCancellation(CancellationHandler(2, this, callback))
                    }
                }
            }
            1 -> suspendCancellableCoroutine { co ->
                val queue = state as FrameRequestQueue
                val request = FrameRequest()
                request.continuation = co
                request.onFrame = onFrame
                val handle = queue.enqueue(request, source as FrameSource)
                // The handle returned by the queue is disposed if the caller is cancelled before
                // its frame.
                co.invokeOnCancellation(DisposeHandler(1, handle))
            }
            else -> {
                // Wait until the latch is open, then hand the frame request to the wrapped clock
                val latch = state as FrameLatch
                // The open flag is read under the latch lock, the same lock that guards the
                // awaiter list.
                val open = synchronized(latch.lock) { latch.isOpen }
                if (!open) {
                    suspendCancellableCoroutine<Unit> { co ->
                        synchronized(latch.lock) {
                            latch.awaiters.add(co)
                        }
                        co.invokeOnCancellation(CancellationHandler(9, latch, co))
                    }
                }
                val outer = source as FrameClock
                // Once the latch is open, the frame comes from the wrapped clock, whichever
                // variant that is.
                outer.withFrame(onFrame)
            }
        }
    }
}
