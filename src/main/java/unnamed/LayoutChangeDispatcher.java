package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * One layout-change listener that serves four kinds of target, picked by kind: 0 a carousel layout
 * manager, 1 a popup anchor view, 2 a responsive layout, any other value a preview view. Each
 * branch compares the new bounds (i to i4: left, top, right, bottom) with the old ones (i5 to i8)
 * and reacts only to a change. Most branches post their work to the view instead of running it
 * during the layout pass.
 */
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Any edge change counts here, even a move that keeps the size; posting defers the
                // task until the current layout pass has finished.
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    view.post(new PostedTask(17, carouselLayoutManager));
                    return;
                }
                return;
            case 1:
                PopupAnchorView anchorView = (PopupAnchorView) target;
                int i9 = anchorView.popupOffset;
                PopupWindow popupWindow = anchorView.popupWindow;
                // Only a change of width or height counts, and nothing happens while the popup is
                // hidden.
                if (((i3 - i != i7 - i5) || (i4 - i2 != i8 - i6)) && popupWindow.isShowing()) {
                    anchorView.refreshPopup();
                    // x = anchor width - popup width - offset puts the popup's right edge offset
                    // pixels in from the anchor's right edge; y = -(popup height + offset) places
                    // it above; -1 keeps the current size. Example: anchor 300, popup 100, offset
                    // 8 gives x = 192.
                    popupWindow.update(view, anchorView.getWidth() - popupWindow.getWidth() - i9, (-popupWindow.getHeight()) - i9, -1, -1);
                    return;
                }
                return;
            case 2:
                ResponsiveLayout layout = (ResponsiveLayout) target;
                View view2 = layout.container;
                // Width and height of the container's area inside its padding.
                int paddingRight = (view2.getWidth() - view2.getPaddingLeft()) - view2.getPaddingRight();
                int paddingBottom = (view2.getHeight() - view2.getPaddingBottom()) - view2.getPaddingTop();
                int c = ResponsiveLayout.widthOf(layout.primaryView);
                View view3 = layout.primaryView;
                int paddingLeft = view3 != null ? view3.getPaddingLeft() + view3.getPaddingRight() : 0;
                // Primary view's width less its own horizontal padding; an absent primary view
                // counts as no padding.
                int i10 = c - paddingLeft;
                int height = view3 == null ? 0 : view3.getHeight();
                if (view3 != null) {
                    ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        height += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                // Primary view's height plus its vertical margins, less its vertical padding.
                int paddingBottom2 = height - (view3 != null ? view3.getPaddingBottom() + view3.getPaddingTop() : 0);
                // Needed width is the larger of the primary content width and the start and end
                // views placed side by side.
                int max = Math.max(i10, ResponsiveLayout.widthOf(layout.endView) + ResponsiveLayout.widthOf(layout.startView));
                View view4 = layout.secondaryView;
                int height2 = view4 == null ? 0 : view4.getHeight();
                if (view4 != null) {
                    ViewGroup.LayoutParams layoutParams2 = view4.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        height2 += marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
                    }
                }
                // Compact when the space is too narrow or too short. Example: inner space 400 by
                // 500, primary 250 wide, start 100 plus end 200 gives 300, primary height 200 and
                // secondary 120 gives 440: neither test holds, so not compact.
                boolean z = paddingRight <= max || paddingBottom <= (paddingBottom2 + height2) + height2;
                // Posts only when the mode flips, so repeated layout passes post nothing new.
                if (layout.compact != z) {
                    layout.compact = z;
                    view.post(new LayoutUpdateTask(layout, 1));
                }
                // True when the view's width changed; height is ignored here.
                boolean z2 = (i3 - i) - (i7 - i5) != 0;
                if (!layout.compact && z2) {
                    view.post(new LayoutUpdateTask(layout, 2));
                    return;
                }
                return;
            default:
                PreviewView previewView = (PreviewView) target;
                // Reacts to a change of width or height; a pure move does nothing.
                if (((i3 - i) - (i7 - i5) == 0 && (i4 - i2) - (i8 - i6) == 0) ? false : true) {
                    previewView.a();
                    ColorMath.assertMainThread();
                    previewView.getViewPort();
                    return;
                }
                return;
        }
    }
}
