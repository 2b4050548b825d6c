/*
 * Runnable for one of two deferred ExoPlayerHolder tasks, chosen by kind. Kind 0 clears
 * scheduledHide; when the view holder exists and is ready, it also clears released and starts
 * playback. Any other kind clears scheduledRelease and attaches the holder if it has no view
 * holder yet.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ExoPlayerHolder holder;

    public TaskRunnable(ExoPlayerHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ExoPlayerHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    holder.scheduledHide = false;
                    ExoPlayer player = holder.player;
                    PlayerViewHolder viewHolder = holder.viewHolder;
                    // If the view holder is missing or not ready, only scheduledHide is cleared
                    // and the player is left as it is.
                    if (viewHolder != null && viewHolder.isReady) {
                        holder.released = false;
                        player.prepare();
                        player.setPlayWhenReady(true);
                    }
                    return;
                }
            default:
                // The flag is cleared even when a view holder already exists and nothing is
                // attached.
                holder.scheduledRelease = false;
                if (holder.viewHolder == null) {
                    holder.attach();
                }
                return;
        }
    }
}
