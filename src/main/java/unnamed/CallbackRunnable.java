/*
 * Wraps a ValueFilter as a no-argument Kotlin function that, when invoked, feeds Unit to the
 * filter and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Function0 {
    public final int kind;
    public final ValueFilter channel;

    public CallbackRunnable(ValueFilter channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        int caseKind = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueFilter filter = this.channel;
        // Kind 0 and every other kind take the same path, so the kind value does not change the
        // outcome.
        switch (caseKind) {
            case 0:
                filter.accept(unit);
                return unit;
            default:
                filter.accept(unit);
                return unit;
        }
    }
}
