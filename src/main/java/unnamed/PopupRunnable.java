/*
 * Runs one of two jobs on the yl delegate, chosen by kind. Kind 0 calls w for each pending bit in
 * W0 and then clears the pending state. Any other kind shows popup t0 for s0 and either reveals s0
 * at once or fades it in.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final yl delegate;

    public PopupRunnable(yl delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        yl delegate = this.delegate;
        switch (kind) {
            case 0:
                // W0 is a bit mask; only bit 1 (calls w(0)) and bit 4096 (calls w(108)) are acted
                // on, and the whole mask is reset afterwards along with V0.
                if ((delegate.W0 & 1) != 0) {
                    delegate.w(0);
                }
                if ((delegate.W0 & 4096) != 0) {
                    delegate.w(108);
                }
                delegate.V0 = false;
                delegate.W0 = 0;
                return;
            default:
                delegate.t0.showAtLocation(delegate.s0, 55, 0, 0);
                // If an earlier animation is stored in v0, b is called on it before the new reveal
                // is chosen.
                ud9 animation = delegate.v0;
                if (animation != null) {
                    animation.b();
                }
                View view;
                // Fades in only when w0 is set and x0 is a view that has been laid out. Otherwise
                // s0 is shown fully opaque and visible (0 is View.VISIBLE) at once.
                if (!delegate.w0 || (view = delegate.x0) == null || !view.isLaidOut()) {
                    delegate.s0.setAlpha(1.0f);
                    delegate.s0.setVisibility(0);
                    return;
                } else {
                    // Starts s0 at alpha 0, animates it to 1 and stores the animation in v0 so a
                    // later run can reach it. A pl wrapping this runnable is passed to d.
                    delegate.s0.setAlpha(0.0f);
                    ud9 fadeIn = uc9.a(delegate.s0);
                    fadeIn.a(1.0f);
                    delegate.v0 = fadeIn;
                    fadeIn.d(new pl(0, this));
                    return;
                }
        }
    }
}
