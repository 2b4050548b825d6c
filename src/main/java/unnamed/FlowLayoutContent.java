/*
 * Captures every argument of CatalogComponentsKt.FlowLayout so that a later two-argument call can
 * repeat it with a new composer. Both switch branches make the same call, so kind changes only
 * which case runs, not what happens.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowLayoutContent implements Function2 {
    public final int kind;
    public final List items;
    public final int index;
    public final Object modifier;
    public final float weight;
    public final boolean enabled;
    public final Function1 content;
    public final int changed;
    public final int changedFlags;

    public FlowLayoutContent(List items, int index, Object modifier, float weight, boolean enabled, Function1 content, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
        this.modifier = modifier;
        this.weight = weight;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 of the stored changed value is set before va3.Q transforms it; for
                // example, changed 4 becomes 5 first. changedFlags is forwarded unchanged, and the
                // second argument of o is only cast to Integer and null-checked.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CatalogComponentsKt.FlowLayout(this.items, this.index, this.modifier, this.weight, this.enabled, this.content, composer, flags, this.changedFlags);
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CatalogComponentsKt.FlowLayout(this.items, this.index, this.modifier, this.weight, this.enabled, this.content, composer2, flags2, this.changedFlags);
                return unit;
        }
    }
}
