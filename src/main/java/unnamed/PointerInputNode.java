/*
 * Receives batches of pointer events for each dispatch pass, launches a coroutine job on the first
 * event, and resumes suspended handlers waiting for that pass. awaitPointerEventSuspending
 * registers a handler in pendingHandlers under handlersLock. dispatchToHandlers copies the pending
 * handlers into activeHandlers, resumes those whose dispatchMode matches the pass, and then
 * empties activeHandlers. The last batch holding a pressed sample is kept, so onCancelPointerInput
 * can replay it with every sample released. Reset, detach and pointer-input reset all cancel the
 * job, and the next event relaunches it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

public final class PointerInputNode extends ModifierNodeBase implements PointerInputModifierNode, UnitConverter, PointerInputResetCallback {
    /**
     * Null until the first onPointerEvent launches the job, and set back to null by
     * cancelPointerJob.
     */
    public PendingRefresh pointerJob;
    public SampleBatch pendingEvent;
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputHandler;
    public SampleBatch currentEvent;
    public final HandlerVector pendingHandlers;
    /**
     * Same object as pendingHandlers, so synchronizing on it guards the pending list.
     */
    public final HandlerVector handlersLock;
    /**
     * Filled for each dispatch and always cleared afterwards; it is iterated outside the lock.
     */
    public final HandlerVector activeHandlers;
    /**
     * Time stamp passed with the latest onPointerEvent call.
     */
    public long eventTimeMillis;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler pointerInputHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = pointerInputHandler;
        this.currentEvent = EmptySampleBatch.INSTANCE;
        // Backed by an initial array of 16 slots.
        HandlerVector handlers = new HandlerVector(new DensityTimeoutScope[16]);
        this.pendingHandlers = handlers;
        this.handlersLock = handlers;
        this.activeHandlers = new HandlerVector(new DensityTimeoutScope[16]);
        this.eventTimeMillis = 0L;
    }

    @Override
    public final float getDensity() {
        return AnimationUtil.getLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return AnimationUtil.getLayoutNode(this).density.getFontScale();
    }

    @Override
    public final void onPointerInputReset() {
        cancelPointerJob();
    }

    @Override
    public final void onDetach() {
        cancelPointerJob();
    }

    @Override
    public final void onCancelPointerInput() {
        // pendingEvent is set by onPointerEvent only when some sample in the last batch was
        // pressed.
        SampleBatch lastEvent = this.pendingEvent;
        if (lastEvent != null) {
            List samples = lastEvent.samples;
            int size = samples.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    return;
                }
                FrameSample sample = (FrameSample) samples.get(i);
                if (sample.pressed) {
                    // Replay the last event with every sample released so waiting handlers see the cancellation.
                    ArrayList cancelSamples = new ArrayList(samples.size());
                    int count = samples.size();
                    int index = 0;
                    while (index < count) {
                        FrameSample old = (FrameSample) samples.get(index);
                        long id = old.id;
                        long y = old.y;
                        long x = old.x;
                        float pressure = old.pressure;
                        boolean pressed = old.pressed;
                        int type = old.type;
                        index++;
                        // Each copy reuses the old id, coordinates, pressure, type and pressed
                        // flag, with false in the fourth argument.
                        cancelSamples.add(new FrameSample(id, x, y, false, pressure, x, y, pressed, pressed, type, 0L, 1.0f, 0L));
                    }
                    SampleBatch cancelEvent = new SampleBatch(cancelSamples, null);
                    // Stored as currentEvent so that anything reading it during the replay sees
                    // the released batch.
                    this.currentEvent = cancelEvent;
                    // The replay goes through Initial, Main and Final in turn, the same sequence a
                    // normal event takes.
                    dispatchToHandlers(cancelEvent, TaskPriority.Initial);
                    dispatchToHandlers(cancelEvent, TaskPriority.Main);
                    dispatchToHandlers(cancelEvent, TaskPriority.Final);
                    // Cleared so a repeated cancel does nothing until another pressed batch
                    // arrives.
                    this.pendingEvent = null;
                    return;
                }
                i++;
            }
        }
    }

    @Override
    public final void onPointerEvent(SampleBatch changes, TaskPriority pass, long eventTimeMillis) {
        this.eventTimeMillis = eventTimeMillis;
        // Only the Initial pass updates currentEvent, so the Main and Final passes of the same
        // event see the batch stored at its start.
        if (pass == TaskPriority.Initial) {
            this.currentEvent = changes;
        }
        if (this.pointerJob == null) {
            CoroutineScopeProvider scope = getCoroutineScope();
            PointerInputCoroutine pointerInputCoroutine = new PointerInputCoroutine(this, null, 28);
            // UNDISPATCHED runs the new coroutine on this thread until its first suspension, which
            // happens before the dispatch below.
            this.pointerJob = ComposeUtils.launch(scope, null, CoroutineStart.UNDISPATCHED, pointerInputCoroutine, 1);
        }
        dispatchToHandlers(changes, pass);
        // pendingEvent ends up as this batch if any sample is pressed, and null otherwise. With
        // samples [released, pressed], the scan stops at index 1 and keeps the batch.
        List list = changes.samples;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                // Reaching the end means no sample was pressed (or there were none), so nothing
                // is kept.
                changes = null;
                break;
            } else if (KeyBase.isPressed((FrameSample) list.get(i))) {
                break;
            } else {
                i++;
            }
        }
        this.pendingEvent = changes;
    }

    @Override
    public final void onReset() {
        cancelPointerJob();
    }

    /**
     * Registers a handler tied to the caller's continuation and starts block with that handler as
     * both receiver and completion. The coroutine is resumed immediately while the lock is held.
     * Cancelling the caller runs a CancelHandler built around the handler, and the return value is
     * whatever cont.getResult() yields.
     */
    public final Object awaitPointerEventSuspending(Function2 block, Continuation completion) {
        Callback cont = new Callback(1, StringUtil.intercepted(completion));
        cont.initCancellability();
        DensityTimeoutScope handler = new DensityTimeoutScope(this, cont);
        // Adding the handler and starting it both happen under the lock, so a dispatch on another
        // thread cannot copy the pending list between the two steps.
        synchronized (this.handlersLock) {
            this.pendingHandlers.add(handler);
            Continuation coroutine = StringUtil.createCoroutineUnintercepted(handler, handler, block);
            new SafeResumeContinuation(StringUtil.intercepted(coroutine)).resume(Unit.INSTANCE);
        }
        cont.invokeOnCancellation(new CancelHandler(3, handler));
        return cont.getResult();
    }

    public final void dispatchToHandlers(SampleBatch event, TaskPriority pass) {
        synchronized (this.handlersLock) {
            HandlerVector active = this.activeHandlers;
            // Pending handlers are appended to activeHandlers under the lock, and the resumes
            // below then run without holding it.
            active.insertAll(active.size, this.pendingHandlers);
        }
        try {
            int ordinal = pass.ordinal();
            // Ordinals 0 and 2 walk the handlers front to back; any ordinal other than 0, 1 or 2
            // throws.
            if (ordinal == 0 || ordinal == 2) {
                HandlerVector active = this.activeHandlers;
                int count = active.size;
                for (int index = 0; index < count; index++) {
                    DensityTimeoutScope handler = (DensityTimeoutScope) active.items[index];
                    if (pass == handler.dispatchMode) {
                        Callback callback = handler.continuation;
                        if (callback != null) {
                            // The continuation is cleared before resuming, so a handler is resumed
                            // at most once per wait even if it stays in the list.
                            handler.continuation = null;
                            callback.resume(event);
                        }
                    }
                }
            } else if (ordinal == 1) {
                // This pass visits the handlers in reverse order.
                HandlerVector active = this.activeHandlers;
                int last = active.size - 1;
                Object[] items = active.items;
                // The reverse walk runs only when size - 1 falls within the backing array.
                if (last < items.length) {
                    for (int index = last; -1 < index; index--) {
                        DensityTimeoutScope handler = (DensityTimeoutScope) items[index];
                        if (pass == handler.dispatchMode) {
                            Callback callback = handler.continuation;
                            if (callback != null) {
                                handler.continuation = null;
                                callback.resume(event);
                            }
                        }
                    }
                }
            } else {
                throw new UnmatchedBranchException(0);
            }
        } finally {
            // Runs even if a resume throws, so the next dispatch starts from an empty active list.
            this.activeHandlers.clear();
        }
    }

    public final void cancelPointerJob() {
        PendingRefresh pendingRefresh = this.pointerJob;
        if (pendingRefresh != null) {
            pendingRefresh.cancel(new PointerInputCancellation("Pointer input was reset", 2));
            // Clearing the reference lets the next onPointerEvent launch a fresh job.
            this.pointerJob = null;
        }
    }
}
