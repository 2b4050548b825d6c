/*
 * Captures a modifier, a float thickness, a long color and a changed flag set. When invoked with a
 * composer, it calls gn6.h with these values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final t46 modifier;
    public final float thickness;
    public final long color;
    public final int changed;

    public ContentLambda(t46 modifier, float thickness, long color, int changed) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are ORed with 1 and passed through va3.Q first. The second argument is
        // cast to Integer, so any other type throws.
        gn6.h(this.modifier, this.thickness, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
