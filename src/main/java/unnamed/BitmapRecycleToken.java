/*
 * Returns a bitmap to its BitmapReusePool at most once per token. release() must win a
 * compare-and-set on released, so any repeated or racing call after the first does nothing. Under
 * the pool's monitor it then checks whether this token still matches the pool's generation and
 * pendingToken. Only a match, with reuse enabled and the bitmap's config allowed, becomes the
 * pool's reusableBitmap; every other outcome recycles the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BitmapRecycleToken {

    public final BitmapReusePool pool;

    public final Bitmap bitmap;

    public final long generation;

    public final long token;

    public final AtomicBoolean released;

    public BitmapRecycleToken(BitmapReusePool pool, Bitmap bitmap, long generation, long token) {
        this.pool = pool;
        this.bitmap = bitmap;
        this.generation = generation;
        this.token = token;
        this.released = new AtomicBoolean(false);
    }

    public final void release() {
        AtomicBoolean released = this.released;
        if (released.compareAndSet(false, true)) {
            BitmapReusePool pool = this.pool;
            synchronized (pool) {
                boolean current = false;
                if (this.generation == pool.generation) {
                    Long pendingToken = pool.pendingToken;
                    if (pendingToken != null && this.token == pendingToken.longValue()) {
                        current = true;
                    }
                }
                // Clearing pendingToken means a later token with equal generation and token values
                // can no longer match.
                if (current) {
                    pool.pendingToken = null;
                }
                // Only the still-pending bitmap is kept for reuse; everything else is recycled
                if (pool.reuseEnabled && current && (!pool.avoidRgb565 || this.bitmap.getConfig() != Bitmap.Config.RGB_565)) {
                    pool.reusableBitmap = this.bitmap;
                } else {
                    this.bitmap.recycle();
                }
            }
        }
    }
}
