/*
 * Hands out ActionRule slots from a growable circular array and counts how many are in use,
 * guarding all shared fields with the instance monitor. acquire and release change count under the
 * lock, then report the change (+1 or -1) to the lazily created od8 outside it. release also
 * resumes any continuations that the released slot returns. getSharedFlow seeds a new od8 with the
 * current count so that later deltas stay consistent with it.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ObjectPool {
    public ActionRule[] slots;
    public int count;
    public int cursor;
    public od8 sharedFlow;

    public final ActionRule acquire() {
        ActionRule slot;
        od8 sharedFlow;
        synchronized (this) {
            ActionRule[] slots = this.slots;
            if (slots == null) {
                slots = createArray();
                this.slots = slots;
            } else if (this.count >= slots.length) {
                // Doubles capacity when count has reached the array length, e.g. 8 slots with
                // count 8 grow to 16, leaving free room for the scan below.
                slots = Arrays.copyOf(slots, slots.length * 2);
                this.slots = slots;
            }
            int cursor = this.cursor;
            // Scans from the saved cursor, wrapping to 0 at the end and creating missing slots on
            // demand, until a slot accepts this pool through matches; the next search resumes just
            // past that slot.
            do {
                slot = slots[cursor];
                if (slot == null) {
                    slot = createItem();
                    slots[cursor] = slot;
                }
                cursor++;
                if (cursor >= slots.length) {
                    cursor = 0;
                }
            } while (!slot.matches(this));
            this.cursor = cursor;
            this.count++;
            sharedFlow = this.sharedFlow;
        }
        if (sharedFlow != null) {
            sharedFlow.w(1);
        }
        return slot;
    }

    public final void release(ActionRule obj) {
        od8 sharedFlow;
        Continuation[] pending;
        synchronized (this) {
            int remaining = --this.count;
            sharedFlow = this.sharedFlow;
            if (remaining == 0) {
                // When no slot is in use any more, the next scan restarts from index 0.
                this.cursor = 0;
            }
            pending = obj.actionsFor(this);
        }
        // The continuations are resumed after leaving the monitor, so resumed code never runs
        // while this thread holds the pool lock.
        int length = pending.length;
        for (int i = 0; i < length; i++) {
            Continuation continuation = pending[i];
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if (sharedFlow != null) {
            sharedFlow.w(-1);
        }
    }

    public final od8 getSharedFlow() {
        od8 sharedFlow;
        synchronized (this) {
            sharedFlow = this.sharedFlow;
            if (sharedFlow == null) {
                int count = this.count;
                sharedFlow = new od8(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                sharedFlow.h(count);
                this.sharedFlow = sharedFlow;
            }
        }
        return sharedFlow;
    }

    public abstract ActionRule createItem();

    public abstract ActionRule[] createArray();
}
