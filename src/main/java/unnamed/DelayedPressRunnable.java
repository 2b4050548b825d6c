/*
 * Runs one of two delayed touch actions for a TouchController. Mode 0 only stops the anchor's
 * parent from intercepting touches. Any other mode cancels pending work and, when the anchor is
 * enabled, not long-clickable and startForwarding succeeds, sends the anchor a cancel event and
 * sets forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DelayedPressRunnable implements Runnable {
    public final int mode;
    public final TouchController view;

    public DelayedPressRunnable(TouchController touchController, int mode) {
        this.mode = mode;
        this.view = touchController;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TouchController touchController = this.view;
        switch (i) {
            case 0:
                ViewParent parent = touchController.anchorView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                touchController.cancelPending();
                View anchor = touchController.anchorView;
                if (anchor.isEnabled() && !anchor.isLongClickable() && touchController.startForwarding()) {
                    anchor.getParent().requestDisallowInterceptTouchEvent(true);
                    long now = SystemClock.uptimeMillis();
                    // 3 is MotionEvent.ACTION_CANCEL
                    MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                    // The cancel event makes the anchor abandon its current press once touches go
                    // elsewhere; recycle then returns the obtained event.
                    anchor.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    touchController.forwarding = true;
                }
                break;
        }
    }
}
