/*
 * Calls the callback with the payload's value and returns p59.a; whatever the callback returns is
 * dropped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final ActionPayload payload;

    public UnitAction(Function1 callback, ActionPayload payload, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // unnamed.Clock2
    public final Object invoke() {
        // Both mode branches do the same work, so mode does not change behaviour here.
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ActionPayload payload = this.payload;
        switch (i) {
            case 0:
                this.callback.invoke(payload.value);
                return unit;
            default:
                this.callback.invoke(payload.value);
                return unit;
        }
    }
}
