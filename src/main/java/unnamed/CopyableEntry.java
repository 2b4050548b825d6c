/*
 * Holds a payload plus two int fields. It can copy all three from another entry under the pn2.t
 * lock, or create a new entry that carries only the payload.
 */
package unnamed;

public final class CopyableEntry extends xo6 {
    public s1 payload;
    public int runEnd;
    public int runStart;

    public CopyableEntry(long j, s1 payload2) {
        super(j);
        this.payload = payload2;
    }

    @Override
    public final void a(xo6 baseEntry) {
        synchronized (pn2.t) {
            baseEntry.getClass();
            this.payload = ((CopyableEntry) baseEntry).payload;
            this.runStart = ((CopyableEntry) baseEntry).runStart;
            this.runEnd = ((CopyableEntry) baseEntry).runEnd;
        }
    }

    @Override
    public final xo6 b(long j) {
        // runStart and runEnd are not carried over, so they start at 0 in the new entry.
        return new CopyableEntry(j, this.payload);
    }
}
