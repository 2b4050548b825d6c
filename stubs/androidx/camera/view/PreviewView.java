/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view; CameraX is not served on Maven
 * Central) together with the camera behind it, a device. Its frames come from an image file: the
 * path in the system property standin.camera.image (PNG or JPEG; the start's camera:FILE step sets
 * it). getBitmap() is the preview's current frame, read from the file each time (a file replaced
 * or another path set is the next frame), or null while no image is set or it can't be read, as
 * a preview that streams nothing. On screen it shows that frame, cropped to fill the view.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.FrameLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = getBitmap();
        if (frame == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.max((float) getWidth() / frame.getWidth(), (float) getHeight() / frame.getHeight());
        int width = Math.round(getWidth() / scale);
        int height = Math.round(getHeight() / scale);
        int left = (frame.getWidth() - width) / 2;
        int top = (frame.getHeight() - height) / 2;
        canvas.drawBitmap(frame, new Rect(left, top, left + width, top + height), new Rect(0, 0, getWidth(), getHeight()), null);
    }

    public Bitmap getBitmap() {
        String path = System.getProperty("standin.camera.image");
        if (path == null || path.isEmpty()) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
