/*
 * Function1 that performs one of four actions chosen by kind, casting payload to that action's
 * type and using flag as its boolean argument. Kinds 0 and 2 push the flag into the payload's
 * state, then return a Transformed wrapping the input. Kind 1 appends one byte, encoded, to a
 * StringBuilder. Other kinds set a label on the receiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiStepFunction implements Function1 {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public MultiStepFunction(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                boolean enabled = this.flag;
                StateHolder6 stateHolder = (StateHolder6) this.payload;
                Context3 modifierLocalMap = (Context3) input;
                // The handler is notified before the presenter, and both run before the
                // Transformed is built.
                stateHolder.handler.onFlagChanged(enabled);
                stateHolder.presenter.applyFlag(enabled);
                return new Transformed(modifierLocalMap, stateHolder, 0);
            case 1:
                boolean spaceAsPlus = this.flag;
                StringBuilder sb = (StringBuilder) this.payload;
                Byte b = (Byte) input;
                byte byteValue = b;
                // Both safe sets are checked first, so if either holds 32, a space is appended
                // as-is even when spaceAsPlus is set.
                if (CharTables.SAFE_BYTES.contains(b) || CharTables.EXTRA_SAFE_BYTES.contains(b)) {
                    sb.append((char) byteValue);
                } else if (spaceAsPlus && byteValue == 32) {
                    // A space is written as '+'.
                    sb.append('+');
                } else {
                    sb.append(CharTables.percentEncode(byteValue));
                }
                return Unit.INSTANCE;
            case 2:
                boolean active = this.flag;
                // The cast targets DefaultLastTwoSelector, so any other LastTwoSelector payload
                // throws ClassCastException.
                LastTwoSelector lastTwoSelector = (DefaultLastTwoSelector) this.payload;
                Context3 modifierLocalMap2 = (Context3) input;
                lastTwoSelector.updateFlag(active);
                return new Transformed(modifierLocalMap2, lastTwoSelector, 1);
            default:
                String label = (String) this.payload;
                PropertyReceiver receiver = (PropertyReceiver) input;
                PropertyActions.applyLabel(receiver, label);
                // markInactive runs only when flag is false, and always after the label is
                // applied.
                if (!this.flag) {
                    PropertyActions.markInactive(receiver);
                }
                return Unit.INSTANCE;
        }
    }
}
