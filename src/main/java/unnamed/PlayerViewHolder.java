package unnamed;

import android.os.Handler;

import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function0;

public final class PlayerViewHolder {

    public PlayerView playerView;
    public boolean isReady;
    public long positionMs;
    public boolean isPlaying;
    public boolean isPrepared;
    public Function0 listener;
    public boolean isStopped;
    public boolean isSuspended;
    public boolean isReleased;

    public final ExoPlayerHolder owner;

    public boolean visible;

    public PlayerViewHolder(ExoPlayerHolder ownerExoPlayerHolder) {
        owner = ownerExoPlayerHolder;
        visible = true;
    }

    public void attachPlayerView(PlayerView view) {
        if (isReleased) {
            return;
        }
        PlayerView current = playerView;
        if (current != view) {
            if (current != null) {
                current.setPlayer(null);
            }
            playerView = view;
            view.setAlpha(0.0f);
            Handler mainHandler = VideoCacheManager.handler;
            VideoCacheManager.updateActivePlayer(owner);
        }
    }
}
