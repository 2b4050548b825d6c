/*
 * Tracks whether one camera id is available by listening to CameraManager events and ignoring all
 * other ids. When that camera becomes available again while the owning controller is in state 4,
 * it asks the controller to reopen the camera.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final CameraController owner;
    public final String cameraId;
    /**
     * Starts true, so the camera counts as available before any event arrives.
     */
    public boolean available = true;

    public CameraAvailabilityCallback(CameraController owner, String cameraId) {
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public final void onCameraAvailable(String id) {
        if (this.cameraId.equals(id)) {
            this.available = true;
            if (this.owner.state == 4) {
                this.owner.reopenCamera(false);
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String id) {
        if (this.cameraId.equals(id)) {
            this.available = false;
        }
    }
}
