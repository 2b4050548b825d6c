/*
 * Wraps one player with the bookkeeping a reusable video slot needs: the bound view holder, a
 * listener set, and two handler tasks for a deferred hide and a deferred release. The constructor
 * registers the holder as a listener on the player, so state changes, retry events and the
 * view-reveal callback arrive here. Tasks are posted on, and cancelled from, the shared
 * VideoCacheManager handler, with flags recording what is pending. release() unbinds the view and
 * tears the player down fully; attach() runs a shorter reset on the player and then sets released,
 * so it acts only once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayerHolder implements y66 {
    public final String name;
    public final f92 player;
    public final boolean keepScreenOn;
    public final LinkedHashSet listeners;
    public final TaskRunnable hideTask;
    public final TaskRunnable releaseTask;
    public PlayerViewHolder viewHolder;
    public int playbackState;
    /**
     * These flags record which task is posted, so a cancel touches the handler only when something
     * is pending.
     */
    public boolean scheduledHide;
    public boolean released;
    public boolean scheduledRelease;

    public ExoPlayerHolder(String name, f92 player, boolean keepScreenOn) {
        name.getClass();
        this.name = name;
        this.player = player;
        this.keepScreenOn = keepScreenOn;
        this.listeners = new LinkedHashSet();
        // TaskRunnable mode 0 is the hide task and mode 1 the release task, both bound to this
        // holder.
        this.hideTask = new TaskRunnable(this, 0);
        this.releaseTask = new TaskRunnable(this, 1);
        // Registers this holder on player.m, so the player's callbacks reach k, v and w.
        player.m.a(this);
    }

    /**
     * The flag is cleared before the callback is removed; with nothing posted this returns at
     * once, so it can be called repeatedly.
     */
    public final void cancelPendingRelease() {
        if (!this.scheduledRelease) return;
        this.scheduledRelease = false;
        VideoCacheManager.handler.removeCallbacks(this.releaseTask);
    }

    public final void cancelPendingHide() {
        if (!this.scheduledHide) return;
        this.scheduledHide = false;
        VideoCacheManager.handler.removeCallbacks(this.hideTask);
    }

    // 3 is the ready state, 4 the ended state
    @Override
    public final void k(int state) {
        PlayerViewHolder holder;
        // On the ended state the listener is told only when a view holder exists, is ready and is
        // not visible; in every other case nothing happens.
        if (state != 3) {
            if (state == 4 && (holder = this.viewHolder) != null) {
                if (!holder.isReady) {
                    holder = null;
                }
                if (holder != null) {
                    holder = holder.visible ? null : holder;
                    if (holder != null) {
                        PlayerListener listener = holder.listener;
                        if (listener == null) return;
                        listener.onPlaybackEnded();
                    }
                }
            }
            return;
        }
        // On the ready state playbackState returns to 0 and any pending hide is cancelled.
        this.playbackState = 0;
        this.cancelPendingHide();
    }

    /**
     * Both pending tasks are cancelled first so neither runs after teardown, then the PlayerView
     * is detached so it no longer holds the player.
     */
    public final void release() {
        this.cancelPendingHide();
        this.cancelPendingRelease();
        PlayerViewHolder playerViewHolder = this.viewHolder;
        if (playerViewHolder != null) {
            PlayerView playerView = playerViewHolder.playerView;
            if (playerView != null) {
                playerView.setPlayer(null);
            }
        }
        this.viewHolder = null;
        this.player.D(this);
        f92 player = this.player;
        // The log line carries the player's identity hash in hex plus the strings from u89.a and
        // tc5.b; tc5.b is read under the tc5 class lock.
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)))
                .append(" [AndroidXMedia3/1.10.1] [").append(u89.a).append("] [");
        HashSet hashSet = tc5.a;
        String string;
        synchronized (tc5.class) {
            string = tc5.b;
        }
        iu1.z0("ExoPlayerImpl", builder.append(string).append("]").toString());
        player.T();
        player.y.m();
        player.z.b(false);
        player.A.c(false);
        q31 client = player.E;
        // The device-id listener is unregistered only on API 34 and above, and only when the
        // weakly held context is still alive.
        if (client != null && Build.VERSION.SDK_INT >= 34) {
            Context context = (Context) ((WeakReference) client.Y).get();
            if (context != null) {
                context.unregisterDeviceIdChangeListener((e92) client.Z);
            }
        }
        i9 holder = player.D;
        ((xg8) holder.g).a.removeCallbacksAndMessages(null);
        ((f92) holder.b).D((oc8) holder.c);
        n92 internal = player.l;
        boolean bl;
        // Only when the internal thread is alive and G0 is not yet set, G0 is set, message 7 is
        // posted and the call waits on a condition bounded by internal.r0; a false result from
        // that wait sends event 10 with kn1(12) through player.m.
        if (!internal.G0 && internal.g0.getThread().isAlive()) {
            internal.G0 = true;
            ad1 condition = new ad1(internal.m0);
            internal.e0.b(7, condition).b();
            bl = condition.b(internal.r0);
        } else {
            bl = true;
        }
        if (!bl) {
            player.m.e(10, new kn1(12));
        }
        player.m.d();
        player.j.a.removeCallbacksAndMessages(null);
        un1 u = player.u;
        ln1 s = player.s;
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) u.c.Y;
        // Iteration runs over a copy-on-write snapshot, so removing entries inside the loop is
        // allowed; each entry owned by player.s is flagged through c before it is removed.
        for (jw entry : (CopyOnWriteArrayList<jw>) copyOnWriteArrayList) {
            if (entry.b == s) {
                entry.c = true;
                copyOnWriteArrayList.remove(entry);
            }
        }
        o66 playbackInfo = player.p0;
        if (playbackInfo.p) {
            player.p0 = playbackInfo.a();
        }
        o66 o = f92.y(player.p0, 1);
        player.p0 = o;
        o66 o1 = o.c(o.b);
        player.p0 = o1;
        o1.q = o1.s;
        player.p0.r = 0L;
        ln1 s1 = player.s;
        xg8 handler = s1.e0;
        handler.getClass();
        handler.d(new h0(22, s1));
        player.E();
        // The Surface is released and the reference cleared, so the null check keeps a second
        // release from freeing it again.
        Surface surface = player.V;
        if (surface != null) {
            surface.release();
            player.V = null;
        }
        player.f0 = jj1.c;
        player.j0 = true;
    }

    /**
     * Runs at most once: released is set at the end and every later call returns at the first
     * check. Pending hide and release tasks are cancelled before the player is touched.
     */
    public final void attach() {
        if (this.released) {
            return;
        }
        this.cancelPendingRelease();
        this.cancelPendingHide();
        f92 player = this.player;
        player.T();
        player.O(null);
        Object o = jj1.b;
        qc7 emptyList = qc7.b0;
        long l = player.p0.s;
        player.f0 = new jj1(emptyList);
        this.released = true;
    }

    /**
     * Every event of this type, after a null check, hands this holder to
     * VideoCacheManager.scheduleRetry.
     */
    @Override
    public final void v(q82 event) {
        event.getClass();
        Handler handler = VideoCacheManager.handler;
        VideoCacheManager.scheduleRetry(this);
    }

    /**
     * Makes the bound PlayerView fully opaque; with no holder or no view it does nothing.
     */
    @Override
    public final void w() {
        PlayerViewHolder playerViewHolder = this.viewHolder;
        if (playerViewHolder != null) {
            View view = playerViewHolder.playerView;
            if (view != null) {
                view.setAlpha(1.0f);
            }
        }
    }
}
