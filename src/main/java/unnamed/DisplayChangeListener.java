/*
 * Display listener that, on any display change, reads the current rotation from the stored context
 * and passes it to the callback; additions and removals are ignored.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final Context context;
    public final PollingDelegate callback;

    public DisplayChangeListener(final Context context, final PollingDelegate callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onDisplayAdded(final int n) {
    }

    @Override
    public void onDisplayChanged(final int n) {
        // The display id is not checked, so every changed display triggers the callback.
        this.callback.onRotationChanged(CaptureAnimations.getDisplayRotation(this.context));
    }

    @Override
    public void onDisplayRemoved(final int n) {
    }
}
