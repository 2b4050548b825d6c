/*
 * Lazily builds and caches a menu popup for an anchor view and shows it, optionally at a given
 * point. Method a picks the il0 or l98 variant from the smallest screen side, copies the current
 * fields into it, and keeps it in i until c clears it and notifies j. Method d always goes through
 * a.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bogoslavskiy.calrorel.kiosk.R;

public class te5 {
    public boolean g;
    public af5 h;
    public re5 i;
    public PopupWindow.OnDismissListener j;
    public int f = 8388611;
    public final se5 k = new se5(this);
    public final Context a;
    public final be5 b;
    public View e;
    public final boolean c;
    public final int d;

    public te5(Context context, be5 menu, View anchorView, boolean overflowOnly, int styleAttr, int popupId) {
        this.a = context;
        this.b = menu;
        this.e = anchorView;
        this.c = overflowOnly;
        this.d = styleAttr;
    }

    /**
     * Fields are copied into the popup only when it is built. Changes made afterwards do not reach
     * the cached instance until c clears it.
     */
    public final re5 a() {
        if (i == null) {
            Context context = this.a;
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Uses the smaller side of the real display size, so the choice does not depend on
            // orientation.
            int min = Math.min(point.x, point.y);
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            re5 menuPopup;
            // wide enough screens get the cascading variant
            if (min >= dimensionPixelSize) {
                menuPopup = new il0(this.a, this.e, this.d, this.c);
            } else {
                menuPopup = new l98(
                    this.a, this.b, this.e, this.d, this.c);
            }
            menuPopup.l(b);
            menuPopup.r(k);
            menuPopup.n(e);
            menuPopup.g(h);
            menuPopup.o(g);
            menuPopup.p(f);
            i = menuPopup;
        }
        return i;
    }

    public final boolean b() {
        m18 popup = i;
        return popup != null && popup.a();
    }

    public void c() {
        // Clearing i first makes the next a or d call build a fresh popup.
        i = null;
        PopupWindow.OnDismissListener onDismissListener = this.j;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void d(int x, int y, boolean applyOffsets, boolean popupFlag) {
        re5 popup = a();
        popup.s(popupFlag);
        if (applyOffsets) {
            int absoluteGravity = Gravity.getAbsoluteGravity(f, e.getLayoutDirection());
            // After gravity resolves to right-aligned, x is moved left by the anchor's width.
            if ((absoluteGravity & 7) == 5) {
                x -= e.getWidth();
            }
            popup.q(x);
            popup.t(y);
            // touch area of 48dp centered on the given point
            int halfSize = (int) ((a.getResources().getDisplayMetrics().density * 48.0F) / 2.0F);
            // Example: at density 2.0, halfSize is 48, which gives a 96 by 96 pixel rectangle
            // around (x, y).
            popup.X = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.e();
    }
}
