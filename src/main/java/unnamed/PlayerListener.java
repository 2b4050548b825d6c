/*
 * Player event listener attached to a PlayerView that reacts to playback, track, cue, size and
 * visibility changes by calling back into that view. Several handlers share one rule: when d() and
 * x0 are both true, the attached PlayerControls is shown; otherwise some of them call e(false)
 * instead. lastPeriodUid carries the period seen in onTracksChanged from one event to the next.
 * period is a scratch object reused for timeline lookups.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

public final class PlayerListener implements PlayerEventListener, View.OnClickListener, ControllerVisibilityListener, OverlayListener {
    /**
     * Null when no period is remembered; set or cleared only in onTracksChanged.
     */
    public Object lastPeriodUid;
    public final PlayerView playerView;
    /**
     * Reused on every getPeriod call instead of allocating a new period per lookup.
     */
    public final TimelinePeriod period;

    public PlayerListener(PlayerView playerView) {
        this.playerView = playerView;
        this.period = new TimelinePeriod();
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        // Without a subtitle view, the cues are dropped.
        SubtitleView subtitleView = this.playerView.c0;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.a);
        }
    }

    @Override
    public final void onClick(View view) {
        int i = PlayerView.A0;
        this.playerView.i();
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        int i2 = PlayerView.A0;
        PlayerView playerView = this.playerView;
        playerView.k();
        playerView.m();
        // When the condition fails, e(false) runs instead of showing the controller.
        if (!playerView.d() || !playerView.x0) {
            playerView.e(false);
            return;
        }
        PlayerControls playerControls = playerView.f0;
        // The controller may be absent, in which case showing it is skipped.
        if (playerControls != null) {
            playerControls.showController();
        }
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo oldPosition, PositionInfo newPosition) {
        int i2 = PlayerView.A0;
        PlayerView playerView = this.playerView;
        // Unlike the state and visibility handlers, nothing else happens when the condition fails.
        if (!playerView.d() || !playerView.x0) {
            return;
        }
        PlayerControls playerControls = playerView.f0;
        if (playerControls != null) {
            playerControls.showController();
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerView playerView = this.playerView;
        View view = playerView.T;
        if (view != null) {
            // 4 is View.INVISIBLE, so the view keeps its layout space.
            view.setVisibility(4);
            // When b() is true, the image view a0 is also made invisible; otherwise c() runs.
            if (playerView.b()) {
                ImageView imageView = playerView.a0;
                if (imageView != null) {
                    imageView.setVisibility(4);
                    return;
                }
                return;
            }
            playerView.c();
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerView playerView = this.playerView;
        View view = playerView.U;
        // Acts only on API level 34, with a SurfaceView in U and z0 set; every other case returns
        // at once.
        if (Build.VERSION.SDK_INT != 34 || !(view instanceof SurfaceView) || !playerView.z0) {
            return;
        }
        DomNodeWrapper domNodeWrapper = playerView.W;
        domNodeWrapper.getClass();
        Handler handler = playerView.i0;
        SurfaceView surfaceView = (SurfaceView) view;
        Callback callback = new Callback(13, playerView);
        // The PixelCopyRunnable is posted to handler i0 and runs later, not inside this callback.
        handler.post(new PixelCopyRunnable(domNodeWrapper, surfaceView, callback, 12));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerView playerView = this.playerView;
        Player player = playerView.m0;
        // Throws NullPointerException if m0 is null.
        player.getClass();
        PlayerImpl playerImpl = (PlayerImpl) player;
        // Without command 17, the timeline is treated as empty, which clears lastPeriodUid.
        Timeline currentTimeline = playerImpl.isCommandAvailable(17) ? playerImpl.getCurrentTimeline() : Timeline.EMPTY;
        if (currentTimeline.isEmpty()) {
            this.lastPeriodUid = null;
        } else if (playerImpl.isCommandAvailable(30) && !playerImpl.getCurrentTracks().a.isEmpty()) {
            // The uid of the current period is remembered whenever command 30 is available and the
            // player has tracks.
            this.lastPeriodUid = currentTimeline.getPeriod(playerImpl.getCurrentPeriodIndex(), this.period, true).uid;
        } else {
            Object obj = this.lastPeriodUid;
            if (obj != null) {
                int indexOfPeriod = currentTimeline.getIndexOfPeriod(obj);
                if (indexOfPeriod != -1) {
                    int windowIndex = currentTimeline.getPeriod(indexOfPeriod, this.period, false).windowIndex;
                    // If the remembered period is still the current media item, return without
                    // calling n(false).
                    if (playerImpl.getCurrentMediaItemIndex() == windowIndex) {
                        return;
                    }
                }
                // The remembered period is gone or belongs to another item, so it is forgotten.
                this.lastPeriodUid = null;
            }
        }
        playerView.n(false);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerView playerView = this.playerView;
        Player player = playerView.m0;
        // Returns early for a size equal to VideoSize.d, when there is no player, or in playback
        // state 1.
        if (videoSize.equals(VideoSize.d) || player == null || ((PlayerImpl) player).getPlaybackState() == 1) {
            return;
        }
        playerView.j();
    }

    @Override
    public final void onVisibilityChanged(int i, boolean z) {
        int i2 = PlayerView.A0;
        PlayerView playerView = this.playerView;
        // Same rule as onPlaybackStateChanged, except that m() is not called first.
        playerView.k();
        if (!playerView.d() || !playerView.x0) {
            playerView.e(false);
            return;
        }
        PlayerControls playerControls = playerView.f0;
        if (playerControls != null) {
            playerControls.showController();
        }
    }
}
