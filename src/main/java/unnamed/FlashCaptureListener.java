/*
 * Capture result listener that completes a FlashController's pending callback once a capture
 * request's flash mode matches the state the controller expects.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashCaptureListener implements CaptureResultListener {
    public final FlashController owner;

    public FlashCaptureListener(FlashController flashController) {
        this.owner = flashController;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        FlashController owner = this.owner;
        // Nothing happens when no callback is waiting.
        if ((Listener) owner.pendingCallback != null) {
            Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
            // 2 is the torch flash mode
            if ((flashMode != null && flashMode.intValue() == 2) == owner.expectFlashOn) {
                ((Listener) owner.pendingCallback).complete(null);
                // Cleared after completing, so later results cannot complete it again.
                owner.pendingCallback = null;
            }
        }
        // Returns false for every result.
        return false;
    }
}
