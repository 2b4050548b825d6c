/*
 * Derives all four intrinsic sizes from the single measure method that each implementor supplies.
 * Each default wraps the scope in an IntrinsicScopeAdapter that carries the scope's layout
 * direction. It wraps the measurable in a BoundedMeasurable tagged with the Min or Max bound and
 * the Width or Height dimension. It then builds constraints from the given size through
 * ConstraintFactory.withDefaults and reads back the one dimension it asked for from the
 * MeasuredResult.
 */
package unnamed;

public interface IntrinsicMeasurePolicy extends ModifierElement {
    public default int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        IntrinsicDimension dimension = IntrinsicDimension.Height;
        IntrinsicBound bound = IntrinsicBound.Max;
        // The height queries pass width as the second withDefaults argument with a last argument
        // of 13; the width queries pass height as the fourth argument with 7.
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new BoundedMeasurable(measurable, bound, dimension, 2), ConstraintFactory.withDefaults(0, width, 0, 0, 13)).getHeight();
    }

    public default int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        IntrinsicDimension dimension = IntrinsicDimension.Width;
        IntrinsicBound bound = IntrinsicBound.Max;
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new BoundedMeasurable(measurable, bound, dimension, 2), ConstraintFactory.withDefaults(0, 0, 0, height, 7)).getWidth();
    }

    public default int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        IntrinsicDimension dimension = IntrinsicDimension.Height;
        IntrinsicBound bound = IntrinsicBound.Min;
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new BoundedMeasurable(measurable, bound, dimension, 2), ConstraintFactory.withDefaults(0, width, 0, 0, 13)).getHeight();
    }

    public default int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        IntrinsicDimension dimension = IntrinsicDimension.Width;
        IntrinsicBound bound = IntrinsicBound.Min;
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new BoundedMeasurable(measurable, bound, dimension, 2), ConstraintFactory.withDefaults(0, 0, 0, height, 7)).getWidth();
    }

    /**
     * The only abstract method: every intrinsic default above calls it, so it must handle the
     * wrapped scope and measurable as well as ordinary ones.
     */
    MeasuredResult measure(MeasuringScope scope, MeasurableItem measurable, long constraints);
}
