/*
 * Receives frame-available callbacks from a SurfaceTexture and re-posts itself to the handler, so
 * updateTexImage runs on the handler's thread rather than the thread that delivers the callback.
 * The texture is used only once surfaceTexture has been assigned.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureHolder implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] eglConfigAttribs = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public final Handler handler;
    /**
     * A one-element array, the form GLES uses to return generated texture names.
     */
    public final int[] textureIds;
    public SurfaceTexture surfaceTexture;

    public SurfaceTextureHolder(Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The callback can arrive on another thread, and updateTexImage must run on the thread
        // that owns the GL context, so the work is handed to the handler.
        this.handler.post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            // Any RuntimeException from updateTexImage is swallowed, so that frame is skipped and
            // later callbacks still run.
            try {
                surfaceTexture.updateTexImage();
            } catch (RuntimeException unused) {
            }
        }
    }
}
