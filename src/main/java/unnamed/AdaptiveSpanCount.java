/*
 * Span count that comes from a supplier held in state instead of a fixed number.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AdaptiveSpanCount extends tz5 {
    public final MutableState2 spanCountSource;
    public static final MultiTypeHolder DEFAULT_KEY = r73.B(new xh1(6), new HexPadder(20));

    public AdaptiveSpanCount(int i, float f, Function0 spanCount) {
        super(i, f);
        this.spanCountSource = StateKt.stateOf(spanCount);
    }

    /**
     * Reads the current supplier and invokes it on every call, so a new supplier or a changed
     * result takes effect at once. The supplier must return a Number.
     */
    @Override // unnamed.tz5
    public final int n() {
        return ((Number) ((Function0) this.spanCountSource.getValue()).invoke()).intValue();
    }
}
