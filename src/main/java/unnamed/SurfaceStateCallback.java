/*
 * Receives session lifecycle events. Error, finished, ready and released must be implemented,
 * while started, paused, stopped and surface-changed do nothing by default.
 */
package unnamed;

import android.view.Surface;

public abstract class SurfaceStateCallback {
    public abstract void onError(og8 session);

    public abstract void onFinished(og8 session);

    public abstract void onReady(og8 session);

    public abstract void onReleased(og8 session);

    public void onStarted(og8 session) {
    }

    public void onPaused(og8 session) {
    }

    public void onStopped(og8 session) {
    }

    public void onSurfaceChanged(og8 session, Surface surface) {
    }
}
