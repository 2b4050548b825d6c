/*
 * Layout params for a grid child that add a span index and a span size to the base child params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ChildLayoutParams {
    public int spanIndex;
    public int spanSize;

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public GridLayoutParams(int i, int i3) {
        super(i, i3);
        // Only this constructor sets spanIndex to -1. The other constructors leave both span
        // fields at the Java default of 0.
        this.spanIndex = -1;
        this.spanSize = 0;
    }
}
