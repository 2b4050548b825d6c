/*
 * Completion callback for a PixelCopy request that copies a view's pixels into a bitmap for a
 * session replay recorder. On success it draws the bitmap through the recorder, masked or
 * unmasked, unless the shared CopyGuard is active. On failure it logs a warning. A code 5 failure
 * with an RGB_565 bitmap also clears the cache's RGB_565 bitmap once. Afterwards the outcome is
 * reported to the CopyGuard, and the callback token is released if tryComplete returns true. The
 * resource is then released and the latch counted down.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.View;

import java.util.concurrent.CountDownLatch;

public final class PixelCopyListener2 implements PixelCopy.OnPixelCopyFinishedListener {
    public final CountDownLatch latch;
    public final ReplayRecorder recorder;
    public final CopyGuard lock;
    public final Mask mask;
    public final View view;
    public final ResourceHandle resource;
    public final int x;
    public final int y;
    public final BitmapRecycleToken callback;
    public final Bitmap bitmap;

    public PixelCopyListener2(Bitmap bitmap, ReplayRecorder recorder, CopyGuard lock, Mask mask, View view, ResourceHandle resource, int x, int y, BitmapRecycleToken callback, CountDownLatch latch) {
        this.bitmap = bitmap;
        this.recorder = recorder;
        this.lock = lock;
        this.mask = mask;
        this.view = view;
        this.resource = resource;
        this.x = x;
        this.y = y;
        this.callback = callback;
        this.latch = latch;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Bitmap bitmap = this.bitmap;
        ReplayRecorder recorder = this.recorder;
        CopyGuard lock = this.lock;
        Mask mask = this.mask;
        View view = this.view;
        ResourceHandle resource = this.resource;
        int x = this.x;
        int y = this.y;
        BitmapRecycleToken callback = this.callback;
        CountDownLatch latch = this.latch;
        boolean drawn = false;
        try {
            // 0 is PixelCopy.SUCCESS. Any other code ends in the failure warning, and 5 is
            // ERROR_DESTINATION_INVALID.
            if (copyResult != 0) {
                boolean rgb565Fallback = false;
                if (copyResult == 5) {
                    Bitmap.Config config = bitmap.getConfig();
                    Bitmap.Config rgb565 = Bitmap.Config.RGB_565;
                    if (config == rgb565) {
                        BitmapCache cache = recorder.cache;
                        // The released flag is checked and set under the cache's lock, so only the
                        // first such failure clears the bitmap and logs the fallback warning.
                        // Later failures only log the failure itself.
                        synchronized (cache) {
                            if (!cache.released) {
                                cache.released = true;
                                Bitmap cached = cache.bitmap;
                                Bitmap.Config cachedConfig = cached != null ? cached.getConfig() : null;
                                // The cached bitmap is recycled and cleared only if it is also
                                // RGB_565. A bitmap with another config is left in place, but the
                                // flag is set either way.
                                if (cachedConfig == rgb565) {
                                    Bitmap toRecycle = cache.bitmap;
                                    if (toRecycle != null) {
                                        toRecycle.recycle();
                                    }
                                    cache.bitmap = null;
                                }
                                rgb565Fallback = true;
                            }
                        }
                        // The warning is logged after leaving the synchronized block, so the cache
                        // lock is not held while logging.
                        if (rgb565Fallback) {
                            recorder.sdk.logger.warn("Session Replay PixelCopy does not support RGB_565; falling back to ARGB_8888.");
                        }
                    }
                }
                recorder.sdk.logger.warn("Session Replay PixelCopy failed: " + copyResult + ".");
            } else {
                boolean active;
                // The guard's active flag is read under its own lock. While it is set, nothing is
                // drawn and drawn stays false.
                synchronized (lock) {
                    active = lock.active;
                }
                if (!active) {
                    if (mask != null) {
                        drawn = recorder.captureMasked(view, bitmap, resource, mask, x, y);
                    } else {
                        drawn = recorder.captureUnmasked(view, bitmap, resource, x, y);
                    }
                }
            }
        } catch (Throwable throwable) {
            try {
                recorder.sdk.logger.warn("Session Replay PixelCopy failed: " + throwable + ".");
            } catch (Throwable logFailure) {
                // If even the warning throws, the same completion steps run before that error is
                // rethrown, so the resource and latch are still released.
                boolean completed = lock.tryComplete(false);
                try {
                    if (completed) {
                        callback.release();
                    }
                } finally {
                    resource.release();
                    latch.countDown();
                }
                throw logFailure;
            }
        }
        // tryComplete receives whether a frame was drawn; the callback token is released only when
        // it returns true.
        boolean completed = lock.tryComplete(drawn);
        try {
            if (completed) {
                callback.release();
            }
        } finally {
            resource.release();
            latch.countDown();
        }

    }
}
