/*
 * Holds a default long read from p51.b and a helper that keeps one xs2 per slot, built from the
 * current ws2 value, and returns its Y.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ComposeDefaults
{
    public static final long defaultValue;
    
    static {
        final int h = p51.h;
        defaultValue = p51.b;
    }
    
    public static final ys2 rememberState(final Composer composer) {
        final ws2 configuration = (ws2)composer.consume(oc1.g);
        Object o = composer.rememberedValue();
        // An xs2 is created and stored only when the slot holds the empty marker ob1.a; later
        // calls at that slot reuse it.
        if (o == Composer.Companion.getEmpty()) {
            o = new xs2(configuration);
            composer.updateRememberedValue(o);
        }
        return ((xs2)o).Y;
    }
}
