/*
 * A Runnable tied to an aspect-ratio layout; running it clears its pending flag.
 */
package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class LayoutResetTask implements Runnable {
    /**
     * Public and mutable; run resets it to false.
     */
    public boolean pending;
    public final AspectRatioFrameLayout layout;

    public LayoutResetTask(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.layout = aspectRatioFrameLayout;
    }

    @Override
    public final void run() {
        this.pending = false;
        int value = AspectRatioFrameLayout.d0;
    }
}
