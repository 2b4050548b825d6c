/*
 * Callback that tears down one preview surface. It clears holder.m and holder.n under the lock
 * held by holder.a, detaches and releases the texture and then the surface, and finally decrements
 * player.f0 and calls player.d().
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements Acceptor {

    public final PreviewPlayer player;
    public final nf8 holder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(final PreviewPlayer player, final nf8 holder,
                           final SurfaceTexture texture, final Surface surface) {
        this.player = player;
        this.holder = holder;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(final Object t) {
        final PreviewPlayer player = this.player;
        final nf8 holder = this.holder;
        final SurfaceTexture texture = this.texture;
        final Surface surface = this.surface;
        // A non-SurfaceFrame argument throws ClassCastException here, before anything is released.
        final SurfaceFrame frame = (SurfaceFrame) t;
        synchronized (holder.a) {
            holder.m = null;
            holder.n = null;
        }
        // The listener is removed before release so that no frame callback reaches a released
        // texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        player.f0--;
        player.d();
    }
}
