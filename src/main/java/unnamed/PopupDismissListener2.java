/*
 * Dismiss callback for a SpinnerPopup: when the popup closes it removes the layout listener from
 * the host view's tree observer, so that listener is no longer registered after dismissal.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final SpinnerPopup popup;
    public final PopupLayoutListener layoutListener;

    public PopupDismissListener2(SpinnerPopup popup, PopupLayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.popup.hostView.getViewTreeObserver();
        // Skips removal when the host view gives no observer.
        if(viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
