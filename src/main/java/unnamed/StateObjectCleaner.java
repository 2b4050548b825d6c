/*
 * Clears every entry in observed. It walks a snapshot taken at the start while entries are removed
 * from observed inside the loop, and each entry that is removed and has an observer gets
 * onCleared.
 */
package unnamed;

public final class StateObjectCleaner extends ClearableHolder {
    public final cn4 observed;

    public StateObjectCleaner() {
        long[] emptyGroup = qa6.a;
        observed = new cn4();
    }

    @Override
    public final void clearUnused() {
        cn4 observed = this.observed;
        cn4 snapshot;
        // An observed for which i() is true is replaced by qa6.b; otherwise a new cn4 sized from
        // observed.e is filled by k(observed).
        if (observed.i()) {
            snapshot = qa6.b;
        } else {
            snapshot = new cn4(observed.e);
            snapshot.k(observed);
        }
        Object[] values = snapshot.c;
        long[] metadata = snapshot.a;
        // A metadata array of length 1 or less leaves lastGroup negative, so nothing is walked.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walks the occupied slots of the snapshot, group by group.
            while (true) {
                long slots = metadata[group];
                // A group is scanned unless every byte has its top bit set and its lowest bit
                // clear; inside it, only bytes below 128 are treated as entries.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Full groups scan 8 slots; when group equals lastGroup the shift yields 1, so
                    // 7 slots are scanned and the method then returns.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & slots) < 128L) {
                            ObservedEntry entry = (ObservedEntry) values[(group << 3) + slot];
                            entry.cleared = true;
                            ObservedEntry removed = (ObservedEntry) observed.l(entry.key);
                            // onCleared runs only when the key was still present in observed and
                            // the removed entry has a non-null observer.
                            if (removed != null) {
                                EntryObserver observer = removed.observer;
                                if (observer != null) {
                                    observer.onCleared();
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
