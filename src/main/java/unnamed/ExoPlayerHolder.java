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

import android.os.Handler;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class ExoPlayerHolder implements Player.Listener {
    public final String name;
    public final ExoPlayer player;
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

    public ExoPlayerHolder(String name, ExoPlayer player, boolean keepScreenOn) {
        name.getClass();
        this.name = name;
        this.player = player;
        this.keepScreenOn = keepScreenOn;
        this.listeners = new LinkedHashSet();
        // TaskRunnable mode 0 is the hide task and mode 1 the release task, both bound to this
        // holder.
        this.hideTask = new TaskRunnable(this, 0);
        this.releaseTask = new TaskRunnable(this, 1);
        // Registers this holder on the player, so its state, error and first-frame callbacks arrive here.
        player.addListener(this);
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

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerViewHolder holder;
        // On the ended state the listener is told only when a view holder exists, is ready and is
        // not visible; in every other case nothing happens.
        if (state != Player.STATE_READY) {
            if (state == Player.STATE_ENDED && (holder = this.viewHolder) != null) {
                if (!holder.isReady) {
                    holder = null;
                }
                if (holder != null) {
                    holder = holder.visible ? null : holder;
                    if (holder != null) {
                        Function0 listener = holder.listener;
                        if (listener == null) return;
                        listener.invoke();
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
        this.player.removeListener(this);
        this.player.release();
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
        this.player.stop();
        this.released = true;
    }

    /**
     * Every event of this type, after a null check, hands this holder to
     * VideoCacheManager.scheduleRetry.
     */
    @Override
    public final void onPlayerError(PlaybackException event) {
        event.getClass();
        Handler handler = VideoCacheManager.handler;
        VideoCacheManager.scheduleRetry(this);
    }

    /**
     * Makes the bound PlayerView fully opaque; with no holder or no view it does nothing.
     */
    @Override
    public final void onRenderedFirstFrame() {
        PlayerViewHolder playerViewHolder = this.viewHolder;
        if (playerViewHolder != null) {
            View view = playerViewHolder.playerView;
            if (view != null) {
                view.setAlpha(1.0f);
            }
        }
    }
}
