/*
 * Immutable pairing of an int index with a Clock2 value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedClock {
    public final int index;
    public final Function0 value;

    public IndexedClock(int index2, Function0 v) {
        this.index = index2;
        this.value = v;
    }
}
