/*
 * Points at one counter chosen by kind. Kind 0 steps a NestingTracker's depth; any other kind
 * steps a CounterHolder's count. target must match kind, or the cast throws ClassCastException.
 */
package unnamed;

public final class CounterRef {
    public final int kind;
    public final Object target;

    public CounterRef(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Lowers the chosen field by one with no floor, so it can go negative.
     */
    public final void decrement() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((NestingTracker) obj).depth--;
                return;
            default:
                ((CounterHolder) obj).count--;
                return;
        }
    }

    public final void increment() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((NestingTracker) obj).depth++;
                return;
            default:
                ((CounterHolder) obj).count++;
                return;
        }
    }
}
