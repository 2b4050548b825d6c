/*
 * Kinds 0 and 2 of the R8-merged ActionWrapper, moved here whole (see README "R8-merged bags"):
 * Compose's dialog parameter update and an infinite transition's animation restart on new values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deferred action holding four untyped arguments. c() casts them according to kind, so callers
 * must pass the types that kind expects.
 */
public final class ComposeActionWrapper implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    // Selects which deferred action c() runs.
    public final int kind;

    public ComposeActionWrapper(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        int selected = this.kind;
        // Every branch returns xd7.a.
        Unit result = Unit.INSTANCE;
        switch (selected) {
            case 0: {
                ef1 dialog = (ef1) (this.first);
                dialog.i((Function0) (this.second), (cf1) (this.third), (p14) (this.fourth));
                return result;
            }
            case 2: {
                Float initialValue = (Float) (this.first);
                ek2 state = (ek2) (this.second);
                Float targetValue = (Float) (this.third);
                dk2 spec = (dk2) (this.fourth);
                // Restarts only when the start or target value changed. Repeating the same pair
                // leaves the current state alone.
                if (!initialValue.equals(state.R) || !targetValue.equals(state.S)) {
                    state.R = initialValue;
                    state.S = targetValue;
                    state.U = new kx6(spec, sd4.D, initialValue, targetValue, null);
                    state.Y.b.setValue(Boolean.TRUE);
                    state.V = false;
                    state.W = true;
                }
                return result;
            }
        }
        return result;
    }
}
