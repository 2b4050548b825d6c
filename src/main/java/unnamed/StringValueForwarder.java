/*
 * Provides a Function0 that passes the current string in a MutableState to a callback. Kind 0
 * passes the string unchanged, and every other kind passes it trimmed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class StringValueForwarder implements Function0 {
    public final int kind;
    public final ContentLambda callback;
    public final MutableState state;

    public StringValueForwarder(final ContentLambda callback, final MutableState state, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            }
            default: {
                // Whitespace is stripped from both ends first, so "  abc " is delivered as "abc".
                this.callback.invoke(StringsKt.trim((CharSequence) ((String) this.state.getValue())).toString());
                return Unit.INSTANCE;
            }
        }
    }
}
