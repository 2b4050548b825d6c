/*
 * Small lambdas over one MutableState<Boolean> (R8 merged them; the kind picks the body): open (3: the settings
 * options, 4: the device action's confirmation), close (28: the state dialog, 29: the admin sheet) and set (19: the photo booth's switch).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function0<Unit>, Function1<Object, Unit> {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 3:
            case 4:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
            case 29:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateCallback kind " + kind + " takes a value");
        }
    }

    @Override
    public Unit invoke(Object value) {
        if (kind != 19) {
            throw new IllegalStateException("StateCallback kind " + kind + " takes no value");
        }
        state.setValue((Boolean) value);
        return Unit.INSTANCE;
    }
}
