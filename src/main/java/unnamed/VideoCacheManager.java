/*
 * Process-wide static manager for video playback on shared ExoPlayer instances. initCache builds
 * the cache source on one background thread at a time, and trimPlayers drops idle players, oldest
 * first. updateActivePlayer decides which attached view shows a player, whether it plays, and when
 * it is retried or released. Delayed work goes to a main-looper handler, and the lock guards the
 * cache setup flags.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VideoCacheManager {

    public static final long KEEP_ALIVE_MS = 10000L;
    /**
     * Bound to the main looper, so every delayed hide and release task runs on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile CacheDataSource.Factory cache;
    public static final Object lock = new Object();
    /**
     * Set under the lock before the setup thread starts, so that concurrent initCache calls return
     * early.
     */
    public static boolean cacheInitializing;
    /**
     * Access-ordered, so iteration runs from least to most recently accessed, which trimPlayers
     * relies on to find the oldest idle players.
     */
    public static final LinkedHashMap players = new LinkedHashMap(8, 0.75f, true);
    public static int retryCount;
    public static boolean retryPending;
    public static long lastReleaseTime;
    public static final MutableStateFlow playbackEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final StateFlow playbackEnabledFlow = FlowKt.asStateFlow(playbackEnabled);

    public static void initCache(final Context context) {
        // Only the application context goes to the setup task, so the thread keeps no reference to
        // a shorter-lived caller context.
        final Context applicationContext = context.getApplicationContext();
        synchronized (lock) {
            // Setup is skipped in any of three states: the cache is already built, a setup is
            // already in progress, or a retry is pending.
            if (cache != null) {
                return;
            }
            if (cacheInitializing) {
                return;
            }
            if (retryPending) {
                return;
            }
            // Claimed inside the lock so two concurrent callers cannot both start a thread; the
            // thread itself is started outside the lock.
            cacheInitializing = true;
        }
        final Thread thread = new Thread(
            new PlayerSetupTask(applicationContext, 0),
            "acme-video-cache"
        );
        thread.setPriority(4);
        thread.start();
    }

    public static void trimPlayers(final int keep) {
        final LinkedHashMap players = VideoCacheManager.players;
        final Set entries = players.entrySet();
        // A player counts as idle when its holder has no listeners; entries are copied to a list
        // so the map can be changed in the loop below.
        final ArrayList idle = new ArrayList();
        for (final Object element : entries) {
            if (((ExoPlayerHolder) ((Map.Entry) element).getValue()).listeners.isEmpty()) {
                idle.add(element);
            }
        }
        // For example, five idle players with keep 2 release the three oldest; if keep exceeds the
        // idle count, the negative n is clamped to 0 and nothing is released.
        final int n = idle.size() - keep;
        // Release the least recently used idle players beyond the allowed count.
        for (final Map.Entry entry : (List<Map.Entry>) CollectionsKt.take(idle, (n < 0) ? 0 : n)) {
            players.remove(entry.getKey());
            ((ExoPlayerHolder) entry.getValue()).release();
        }
    }

    public static void scheduleRetry(final ExoPlayerHolder holder) {
        int result;
        long i;
        // Skips when a hide task is already scheduled, or when the bound view holder is missing or
        // not ready, so retries never stack.
        if (!holder.scheduledHide
                && (holder.viewHolder != null)
                && holder.viewHolder.isReady) {
            // holder.playbackState serves as the attempt counter: 0 waits 500 ms, then 1500, 4000,
            // 8000 and 16000, and 5 or more, or any negative value, waits 30000.
            result = holder.playbackState;
            // Back-off delay grows with each attempt.
            if (result != 0) {
                if (result != 1) {
                    if (result != 2) {
                        if (result != 3) {
                            if (result != 4) {
                                i = 30000L;
                            } else {
                                i = 16000L;
                            }
                        } else {
                            i = 8000L;
                        }
                    } else {
                        i = 4000L;
                    }
                } else {
                    i = 1500L;
                }
            } else {
                i = 500L;
            }
            // For example, a third attempt reads 2, waits 4000 ms and leaves 3, with scheduledHide
            // set so the guard above blocks another post.
            holder.playbackState = result + 1;
            holder.scheduledHide = true;
            handler.postDelayed(holder.hideTask, i);
        }
    }

    public static void updateActivePlayer(final ExoPlayerHolder holder) {
        final PlayerViewHolder current = holder.viewHolder;
        final ExoPlayer player = holder.player;
        final LinkedHashSet listeners = holder.listeners;

        // Pick the matching holder with the highest position.
        final Sequence sequence = CollectionsKt.asSequence(listeners);
        // Only ready holders that have a PlayerView count as candidates.
        final Function1<PlayerViewHolder, Boolean> predicate = candidate -> candidate.isReady && candidate.playerView != null;
        final Sequence filtered = SequencesKt.filter(sequence, predicate);
        final Iterator iterator = filtered.iterator();
        Object highest;
        if (!iterator.hasNext()) {
            highest = null;
        } else {
            highest = iterator.next();
            if (iterator.hasNext()) {
                long maxPos = ((PlayerViewHolder) highest).positionMs;
                do {
                    final Object candidate = iterator.next();
                    final long candidatePos = ((PlayerViewHolder) candidate).positionMs;
                    // Because the comparison is strict, ties keep the earliest holder in iteration
                    // order.
                    if (maxPos < candidatePos) {
                        highest = candidate;
                        maxPos = candidatePos;
                    }
                } while (iterator.hasNext());
            }
        }
        final PlayerViewHolder highestVisible = (PlayerViewHolder) highest;

        // Otherwise fall back to a holder that is still playing.
        PlayerViewHolder toBind;
        if (highestVisible == null) {
            if (current != null && current.isPlaying && current.playerView != null) {
                toBind = current;
            } else {
                toBind = null;
            }
            if (toBind == null) {
                final Iterator it = listeners.iterator();
                PlayerViewHolder playingHolder = null;
                // The loop keeps overwriting its pick, so the last playing holder with a view, in
                // iteration order, wins.
                while (it.hasNext()) {
                    final PlayerViewHolder playingCandidate = (PlayerViewHolder) it.next();
                    if (playingCandidate.isPlaying && playingCandidate.playerView != null) {
                        playingHolder = playingCandidate;
                    }
                }
                toBind = playingHolder;
            }
        } else {
            toBind = highestVisible;
        }

        if (current != toBind) {
            // A holder that loses the player is hidden with alpha 0 unless it is still playing.
            if (current != null && !current.isPlaying) {
                final View view = current.playerView;
                if (view != null) {
                    view.setAlpha(0.0F);
                }
            }
            PlayerView oldView;
            if (current != null) {
                oldView = current.playerView;
            } else {
                oldView = null;
            }
            PlayerView newView;
            if (toBind != null) {
                newView = toBind.playerView;
            } else {
                newView = null;
            }
            // Views are rebound only when they differ, since two holders may point at one
            // PlayerView; the new view is attached before the old one is cleared.
            if (oldView != newView) {
                if (newView != null) {
                    newView.setPlayer(player);
                }
                if (oldView != null) {
                    oldView.setPlayer(null);
                }
            }
            holder.viewHolder = toBind;
        }

        // A suspended winner restarts from the default position, and its flag is cleared so this
        // happens once per suspension.
        if (highestVisible != null && highestVisible.isSuspended) {
            highestVisible.isSuspended = false;
            player.seekToDefaultPosition();
        }

        final boolean anyVisible = (highestVisible != null);
        PlayerViewHolder visibleForOverlay = highestVisible;
        if (visibleForOverlay == null) {
            visibleForOverlay = toBind;
        }
        // For example, a chosen holder with visible false gives 1 XOR 1 = 0, which is
        // REPEAT_MODE_OFF; a visible holder, or no holder at all, gives 1, which is
        // REPEAT_MODE_ONE.
        player.setRepeatMode((visibleForOverlay != null && !visibleForOverlay.visible ? 1 : 0) ^ 1);
        player.setPlayWhenReady(anyVisible);

        if (anyVisible) {
            // A visible player cancels any pending release and is prepared again if it had been
            // released.
            holder.cancelPendingRelease();
            if (holder.released) {
                holder.released = false;
                player.prepare();
            }
            // On a player error, scheduleRetry sets up a delayed retry; play-when-ready stays true
            // from the call above.
            if (player.getPlayerError() != null) {
                scheduleRetry(holder);
                return;
            }
            player.setPlayWhenReady(true);
            return;
        }
        // With no visible holder, the player is paused, any pending hide is dropped, and the
        // player is kept while any listener is prepared.
        player.setPlayWhenReady(false);
        holder.cancelPendingHide();
        if (!listeners.isEmpty()) {
            final Iterator it = listeners.iterator();
            while (it.hasNext()) {
                if (((PlayerViewHolder) it.next()).isPrepared) {
                    holder.cancelPendingRelease();
                    return;
                }
            }
        }
        // Release is scheduled at most once, KEEP_ALIVE_MS later, and only for a player that is
        // not already released.
        if (!holder.released && !holder.scheduledRelease) {
            holder.scheduledRelease = true;
            handler.postDelayed(holder.releaseTask, KEEP_ALIVE_MS);
        }
    }
}
