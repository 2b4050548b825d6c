/*
 * Layout behavior that lays a child out normally, then shifts it by a top offset kept in a
 * ViewOffsetHelper created on the first layout. Each layout re-reads the child's top and left as
 * the new baseline and reapplies the stored offsets, so a layout pass does not undo the shift.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends LayoutBehavior {

    public ViewOffsetHelper offsetHelper;

    /**
     * A top offset waiting for the next layout; it is applied once and then reset to 0.
     */
    public int pendingOffset;

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        ViewOffsetHelper current;
        layoutChild(coordinatorLayout, view, i);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(4, view);
        }
        ViewOffsetHelper helper = this.offsetHelper;
        View child = (View) helper.view;
        // The baseline must be read after layoutChild has positioned the view, or the offset would
        // be added to a stale position.
        helper.layoutTop = child.getTop();
        helper.layoutLeft = child.getLeft();
        this.offsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        // Example: pendingOffset 30 at the first layout sets offsetTop to 30 and clears
        // pendingOffset, and later layouts keep 30 through applyOffsets.
        if (offset != 0) {
            current = this.offsetHelper;
            if (current.offsetTop != offset) {
                current.offsetTop = offset;
                current.applyOffsets();
            }
            this.pendingOffset = 0;
            return true;
        }
        return true;
    }

    public final int getOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.offsetTop;
        }
        // Before the first layout no helper exists, so the offset reads as 0.
        return 0;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }

    /**
     * The int argument is ignored, and pendingOffset keeps its default of 0.
     */
    public ViewOffsetBehavior(int i) {
    }
}
