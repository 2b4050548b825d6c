/*
 * Captures every argument of SaleFlowUtils.a so that each two-argument o call repeats that call,
 * using the first argument as the composer and returning p59.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonGroupContent implements Function2 {
    public final bn5 state;
    public final Modifier modifier;
    public final k7 colors;
    public final Function1 onClick;
    public final Function1 content;
    public final Function1 label;
    public final Function1 icon;
    public final Function2 contentSlot;
    public final Function2 trailingSlot;
    public final Function1 onDismiss;
    public final int changed;

    public ButtonGroupContent(bn5 state, Modifier modifier, k7 colors, Function1 onClick, Function1 content, Function1 label, Function1 icon, Function2 contentSlot, Function2 trailingSlot, Function1 onDismiss, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.content = content;
        this.label = label;
        this.icon = icon;
        this.contentSlot = contentSlot;
        this.trailingSlot = trailingSlot;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 of the stored changed value is set before va3.Q converts it; for example, changed
        // 6 becomes 7. The second argument of o is only cast to Integer and null-checked, and its
        // value is never used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SaleFlowUtils.a(this.state, this.modifier, this.colors, this.onClick, this.content, this.label, this.icon, this.contentSlot, this.trailingSlot, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
