/*
 * View group that takes no space and does no layout. It creates one SkeletonItemView child and
 * records it in both children and items with pendingCount 1. It then measures itself at 0×0, lays
 * nothing out and ignores layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.util.ArrayList;

public final class SkeletonLayout
extends ViewGroup {
    public final int columnCount;
    public final ArrayList children;
    public final ArrayList items;
    public final MultiTypeHolder pool;
    public int pendingCount;

    public SkeletonLayout(Context context) {
        super(context);
        this.columnCount = 5;
        this.children = new ArrayList<>();
        this.items = new ArrayList<>();
        this.pool = new MultiTypeHolder(24);
        // Clipping is off, so children can draw beyond a parent measured at zero size.
        this.setClipChildren(false);
        SkeletonItemView itemView = new SkeletonItemView(context);
        this.addView(itemView);
        this.children.add(itemView);
        this.items.add(itemView);
        this.pendingCount = 1;
        this.setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
