/*
 * Slot segment of an iw channel. Each of its kw.b slots uses two cells of h, the element at
 * 2·index and the state at 2·index+1, and s, t and q read or write those cells. m handles one
 * slot: indices at or above kw.b select the isSender path. Waiter states are swapped to kw.j or
 * kw.k by p's compare-and-set; the element cell is cleared and r is called. On the sender path the
 * element goes to the channel's onUndelivered through ts2.k.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.jvm.functions.Function1;

public final class ql0 extends jd6 {
    public final iw g;
    public final AtomicReferenceArray h;

    public ql0(long id, ql0 previous, iw g, int pointers) {
        super(id, previous, pointers);
        this.g = g;
        // Two cells per slot, hence kw.b * 2 entries.
        h = new AtomicReferenceArray<>(kw.b * 2);
    }

    @Override
    public final int l() {
        return kw.b;
    }

    @Override
    public final void m(int index, v31 context) {
        int segmentSize = kw.b;
        boolean isSender;
        if (index >= segmentSize) {
            isSender = true;
        } else {
            isSender = false;
        }
        if (isSender) {
            index -= segmentSize;
        }
        int elementIndex = index * 2;
        // The element is read before the loop because s(index, null) clears its cell before
        // onUndelivered receives it.
        Object element = h.get(elementIndex);
        while (true) {
            Object state = q(index);
            boolean isWaiter = state instanceof jl7;
            iw channel = this.g;
            if (!isWaiter && !(state instanceof kl7)) {
                if (state != kw.j && state != kw.k) {
                    // States kw.g and kw.f make the loop read the state again until it changes.
                    if (state == kw.g || state == kw.f) {
                        continue;
                    }
                    // kw.i, kw.d and kw.l end the call without changes; any other state is
                    // reported through o91.o.
                    if (state != kw.i && state != kw.d && state != kw.l) {
                        o91.o("unexpected state: ", state);
                        return;
                    }
                } else {
                    s(index, null);
                    if (isSender) {
                        Function1 onUndelivered = channel.S;
                        if (onUndelivered != null) {
                            ts2.k(onUndelivered, element, context);
                            return;
                        }
                    }
                }
            } else {
                // A failed swap means the state has moved on, so the loop examines the new state.
                if (!p(index, state, isSender ? kw.j : kw.k)) {
                    continue;
                }
                s(index, null);
                // Only the non-sender path asks r to notify the channel; n() runs either way.
                r(index, !isSender);
                if (isSender) {
                    Function1 onUndelivered = channel.S;
                    if (onUndelivered != null) {
                        ts2.k(onUndelivered, element, context);
                    }
                }
            }
            return;
        }
    }

    /**
     * Returns true once the swap succeeds, and false as soon as the cell holds something other
     * than expected.
     */
    public final boolean p(int index, Object expected, Object update) {
        int stateIndex = index * 2 + 1;
        AtomicReferenceArray array;
        do {
            array = this.h;
            if (array.compareAndSet(stateIndex, expected, update)) {
                return true;
            }
        } while (array.get(stateIndex) == expected);
        return false;
    }

    public final Object q(int index) {
        return h.get(index * 2 + 1);
    }

    public final void r(int index, boolean notify) {
        if (notify) {
            iw channel = this.g;
            long segmentSize = kw.b;
            // The channel receives the overall position e·kw.b + index; for example e = 2 and
            // index 5 give 2·kw.b + 5.
            channel.S(e * segmentSize + index);
        }
        n();
    }

    public final void s(int index, Object value) {
        h.set(index * 2, value);
    }

    public final void t(int index, Object value) {
        h.set(index * 2 + 1, value);
    }
}
