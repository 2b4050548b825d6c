/*
 * Packs the arguments of a composable call so it can be replayed later as a two-argument function
 * taking a Composer and an Integer. The constructor used fixes kind, which picks a text-content
 * call or a render call with a coroutine scope. Both branches pass the stored long value and
 * changed flags through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Invocation implements Function2 {

    public final int kind;
    public final Object argument;
    public final long value;
    public final int changed;

    /**
     * Sets kind 1, so invoke takes the default branch and casts argument back to CoroutineScope3.
     */
    public Invocation(long value, Modifier coroutineScope3, int changed) {
        this.kind = 1;
        this.value = value;
        this.argument = coroutineScope3;
        this.changed = changed;
    }

    public Invocation(long value, int changed, String text) {
        this.kind = 0;
        this.argument = text;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        Object arg = this.argument;
        long value = this.value;
        switch (kind) {
            case 0:
                String text = (String) arg;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Bit 0 is ORed into the stored flags before updateChangedFlags sees them, so
                // stored flags of 6 go in as 7.
                TextComposables.content(text, value, composer, ComposeFlags.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                Modifier coroutineScope3 = (Modifier) arg;
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                DelayUtils.render(ComposeFlags.updateChangedFlags(changedFlags | 1), value, composer2, coroutineScope3);
                return unit;
        }
    }
}
