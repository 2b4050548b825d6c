/*
 * Measure callback for a layout. It measures the child against constraints copied from the
 * incoming ones, reports the incoming maximum width and height as its size, and places the child
 * through ScaledPlacement with factor and seed.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ScaledLayoutMeasure implements Function3 {
    public final float factor;
    public final long seed;

    public ScaledLayoutMeasure(float factor, long seed) {
        this.factor = factor;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        MeasureContext receiver = (MeasureContext)scopeArg;
        MeasurableItem layout = (MeasurableItem)measurableArg;
        SizeConstraints size = (SizeConstraints)constraintsArg;
        // Calling getClass on each argument fails fast when it is null.
        receiver.getClass();
        layout.getClass();
        PlacedItem box = layout.measure(SizeConstraints.copy(0, 0, 0, 0, 10, size.packed));
        long packed = size.packed;
        int width = SizeConstraints.maxWidth(packed);
        int height = SizeConstraints.maxHeight(packed);
        ScaledPlacement callback = new ScaledPlacement(box, factor, seed);
        return receiver.layout(width, height, EmptyJson.EMPTY, callback);
    }
}
