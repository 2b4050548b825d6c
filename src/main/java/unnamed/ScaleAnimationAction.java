/*
 * Applies a scroll-driven transform to a layer, for use as a one-argument function. Each call
 * reads the current offset and progress, sets the translation and alpha, and in variant 1 also
 * scales the layer down. Which constructor is used, told apart only by the order of its
 * parameters, fixes the variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ScaleAnimationAction implements Function1
{
    // 0: shift and fade only, otherwise also shrink
    public final int variant;
    public final Function0 progress;
    public final float scale;
    /**
     * Despite its name, this source drives the translation, not the opacity. Its value times 0.25
     * times scale gives the shift.
     */
    public final ValueSource alpha;
    
    /**
     * Alpha source first, progress last selects variant 0.
     */
    public ScaleAnimationAction(final ValueSource alpha, final float scale, final Function0 progress) {
        this.variant = 0;
        this.alpha = alpha;
        this.scale = scale;
        this.progress = progress;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int variant = this.variant;
        final ValueSource alpha = this.alpha;
        final float scale = this.scale;
        final Function0 progress = this.progress;
        final LayerTransform layer = (LayerTransform)o;
        switch (variant) {
            case 0:
                layer.setTranslation(((Number)alpha.getValue()).floatValue() * 0.25f * scale);
                // The alpha drops by 1.8 per unit of progress and is clamped to 0 to 1. For
                // example, progress 0.5 gives 1-0.9 = 0.1, and any progress from about 0.56 up
                // gives 0.
                layer.setAlpha(RangesKt.coerceIn(1.0f - ((Number)progress.invoke()).floatValue() * 1.8f, 0.0f, 1.0f));
                return Unit.INSTANCE;
            default: {
                // Progress is read twice in this branch, once for the scale and once for the
                // alpha. For example, progress 1 at scale 1 gives 1-0.06 = 0.94 on both axes.
                final float shrink = 1.0f - ((Number)progress.invoke()).floatValue() * 0.06f * scale;
                layer.setScaleX(shrink);
                layer.setScaleY(shrink);
                layer.setTranslation(((Number)alpha.getValue()).floatValue() * 0.25f * scale);
                // The alpha falls off more slowly here, at 1.6 per unit, reaching 0 at progress
                // 0.625.
                layer.setAlpha(RangesKt.coerceIn(1.0f - ((Number)progress.invoke()).floatValue() * 1.6f, 0.0f, 1.0f));
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * Progress first, alpha source last selects variant 1.
     */
    public ScaleAnimationAction(final Function0 progress, final float scale, final ValueSource alpha) {
        this.variant = 1;
        this.progress = progress;
        this.scale = scale;
        this.alpha = alpha;
    }
}
