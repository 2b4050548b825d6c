/*
 * Adapter that draws a ToggleRow from captured arguments when called with a composer and an int
 * that it ignores.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimpleComposable implements Function2 {
    public final String text;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SimpleComposable(String text, boolean checked, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // unnamed.CoroutineFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composerVar = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is forced on before va3.Q converts it; defaults is passed through
        // unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ToggleRowKt.ToggleRow(this.text, this.checked, this.enabled, this.onClick, composerVar, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
