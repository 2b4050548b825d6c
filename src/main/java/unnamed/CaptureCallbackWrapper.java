/*
 * Wraps a camera2 capture callback in a PlaybackListener subtype and rejects a null callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends PlaybackListener {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null) {
            Exceptions.reportNull("captureCallback is null");
            // After reportNull, throw null still ends construction with an exception on a null
            // argument.
            throw null;
        }
        this.callback = captureCallback;
    }
}
