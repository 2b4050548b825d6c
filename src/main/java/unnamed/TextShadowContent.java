/*
 * A composable body that draws with a stored color in one of two modes, chosen by which
 * constructor ran. Mode 0 calls jp0.e directly, and mode 1 calls p83.h with a sized modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextShadowContent implements Function2 {
    public final int mode;
    public final long color;

    // The int argument is not stored; this constructor always selects mode 0.
    public TextShadowContent(final int mode, final long color) {
        this.mode = 0;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Unit unit = Unit.INSTANCE;
        final long color = this.color;
        final Composer composer = (Composer) o;
        final Integer changed = (Integer) o1;
        switch (this.mode) {
            case 0: {
                // getClass here only makes a null change value throw. The flags are not otherwise
                // used in this mode, and va3.Q(1) is passed instead.
                changed.getClass();
                jp0.e(color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                final int flags = changed;
                // Mode 1 runs p83.h only when R approves the low change bits, and otherwise calls
                // U.
                if (composer.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    p83.h(48, color, composer, ab.h(LayoutCalls.size(Modifier.Companion, 46.0f), 0.8f));
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public TextShadowContent(final long color) {
        this.mode = 1;
        this.color = color;
    }
}
