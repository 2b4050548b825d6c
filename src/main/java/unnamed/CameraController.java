package unnamed;

import android.content.Context;

import androidx.camera.view.PreviewView;

/**
 * The kiosk's camera as the receipt-photo capture screen remembers it (CaptureAnimations:
 * new CameraController(context)): the preview view whose current frame a capture takes
 * (captureFrame: previewView.getBitmap()) and the loyalty scan reads (CameraCodeScanner).
 */
public final class CameraController {
    public final PreviewView previewView;
    /** The display's rotation the camera's output follows (the capture screen sets it as the display turns). */
    public int targetRotation;

    public CameraController(Context context) {
        this.previewView = new PreviewView(context);
    }
}
