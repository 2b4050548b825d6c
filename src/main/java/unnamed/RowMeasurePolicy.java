/*
 * Measures a horizontal row in which every child gets one fixed width and the full height, with a
 * 12-unit gap converted through scope.toPx. Each width is the larger of an even share of the width
 * left after the gaps and minChildFraction of the height, so the row can grow past the constraint.
 * RowPlaceables then places the children from the top start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RowMeasurePolicy implements MeasurePolicy2 {
    public final float minChildFraction;

    public RowMeasurePolicy(float minChildFraction) {
        this.minChildFraction = minChildFraction;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int spacingPx;
        int childWidth;

        scope.getClass();
        measurables.getClass();

        spacingPx = scope.toPx(12f);
        int height = ConstraintsKt.maxHeight(constraints);
        int width = ConstraintsKt.maxWidth(constraints);

        int totalSpacing = (measurables.size() - 1) * spacingPx;
        int availableWidth = width - totalSpacing;
        // An empty measurables list gets a base width of 0. Example: width 1000, three children
        // and 12 px gaps leave 976, so 325 each; a height of 400 with fraction 0.9 raises that to
        // 360.
        int baseWidth = measurables.isEmpty() ? 0 : availableWidth / measurables.size();

        int minWidth = (int) (height * minChildFraction);
        childWidth = Math.max(baseWidth, minWidth);

        ArrayList placeables = new ArrayList(CollectionsKt.collectionSizeOrDefault(measurables, 10));
        Iterator iterator = measurables.iterator();
        while (iterator.hasNext()) {
            Constraints2 measurable = (Constraints2) iterator.next();
            if (!(childWidth >= 0 && height >= 0)) {
                ArgumentChecks.fail("width and height must be >= 0");
            }
            placeables.add(measurable.measure(Constraints3.fixed(childWidth, childWidth, height, height)));
        }

        // The reported width is at least the maximum width and grows to fit the content: three
        // 360-wide children plus two 12 px gaps give 1104.
        int resultWidth = Math.max(ConstraintsKt.maxWidth(constraints),
                childWidth * measurables.size() + (measurables.size() - 1) * spacingPx);

        int resultHeight = height;
        RowPlaceables placement = new RowPlaceables(placeables, childWidth, spacingPx, 0);
        return scope.layout(resultWidth, resultHeight, Alignment.TopStart, placement);
    }
}
