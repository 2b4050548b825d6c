/*
 * Keeps bit flags in an atomic integer so bits can be tested and added from any thread; no method
 * here clears a bit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlagsHolder implements uo6 {
    public final wk flags = new wk(0);

    public final boolean hasFlag(int flag) {
        // True when any bit of flag is set, so a mask of several bits passes if only one of them
        // matches.
        return ((flags.get()) & flag) != 0;
    }

    public final void addFlag(int flag) {
        AtomicInteger counter;
        int current;
        do {
            counter = this.flags;
            current = counter.get();
            // Returning early when the bit is already set skips the compare-and-set; otherwise the
            // loop retries until no other thread changed the value between get and compareAndSet.
            if ((current & flag) != 0) return;
        } while (!(counter.compareAndSet(current, current | flag)));
    }
}
