/*
 * Two-argument function that replays a stored call to DrawableComposable.render with the given
 * Composer. Its second argument must be an Integer, which is unboxed and otherwise ignored.
 * Changed flags are recomputed from the constant 49 and the stored density before the call.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawInvocation implements Function2 {
    public final boolean enabled;
    public final Function0 insets;
    public final Modifier shape;
    public final BrushSpec brush;
    public final float alpha;
    public final boolean clipping;
    public final DimensionSpec dimensions;
    public final long duration;
    public final ComposableLambda colorFilter;
    public final DrawableComposable drawable;
    public final int density;

    /**
     * Parameters map to fields as written: longpress to clipping, doubletap to dimensions, l to
     * duration, f to alpha and j to density.
     */
    public DrawInvocation(DrawableComposable drawable, boolean enabled, Function0 insets, Modifier shape, BrushSpec brush, boolean longpress, DimensionSpec doubletap, long l, float f, ComposableLambda colorfilter, int i, int j) {
        this.drawable = drawable;
        this.enabled = enabled;
        this.insets = insets;
        this.shape = shape;
        this.brush = brush;
        this.clipping = longpress;
        this.dimensions = doubletap;
        this.duration = l;
        this.alpha = f;
        this.colorFilter = colorfilter;
        this.density = j;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer)composer;
        ((Integer)i).intValue();
        int changedvalue = RecomposeScopeImplKt.updateChangedFlags(49);
        int changeddensity = RecomposeScopeImplKt.updateChangedFlags(this.density);
        this.drawable.render(this.enabled, this.insets, this.shape, this.brush, this.clipping, this.dimensions, this.duration, this.alpha, this.colorFilter, composer2, changedvalue, changeddensity);
        return Unit.INSTANCE;
    }
}
