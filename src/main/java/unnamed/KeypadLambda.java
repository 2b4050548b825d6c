package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A digit key of the keypad: its character to the keypad's onKey. */
public final class KeypadLambda implements Function0 {
    public final Function1 onKey;
    public final char key;
    public final int kind;

    public KeypadLambda(Function1 onKey, char key, int kind) {
        this.onKey = onKey;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onKey.invoke(Character.valueOf(key));
        return Unit.INSTANCE;
    }
}
