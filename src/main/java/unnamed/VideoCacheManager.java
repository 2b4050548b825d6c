package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoCacheManager {

    public static final long KEEP_ALIVE_MS = 10000L;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile CompositeSessionFactory cache;
    public static final Object lock = new Object();
    public static boolean cacheInitializing;
    public static final LinkedHashMap players = new LinkedHashMap(8, 0.75f, true);
    public static int activeCount;
    public static boolean cacheReady;
    public static long lastReleaseTime;
    public static final t98 playbackEnabled = wa5.g(Boolean.FALSE);
    public static final f67 playbackEnabledFlow = sc4.h(playbackEnabled);

    public static void initCache(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        synchronized (lock) {
            if (cache != null) {
                return;
            }
            if (cacheInitializing) {
                return;
            }
            if (cacheReady) {
                return;
            }
            cacheInitializing = true;
        }
        final Thread thread = new Thread(
            new CacheInitTask(applicationContext, 1),
            "acme-video-cache"
        );
        thread.setPriority(4);
        thread.start();
    }

    public static void trimPlayers(final int keep) {
        final LinkedHashMap players = VideoCacheManager.players;
        final Set entries = players.entrySet();
        final ArrayList idle = new ArrayList();
        for (final Object element : entries) {
            if (((ExoPlayerHolder) ((Map.Entry) element).getValue()).listeners.isEmpty()) {
                idle.add(element);
            }
        }
        final int n = idle.size() - keep;
        // Release the least recently used idle players beyond the allowed count.
        for (final Map.Entry entry : (List<Map.Entry>) j51.a1(idle, (n < 0) ? 0 : n)) {
            players.remove(entry.getKey());
            ((ExoPlayerHolder) entry.getValue()).release();
        }
    }

    public static void scheduleRetry(final ExoPlayerHolder holder) {
        int result;
        long i;
        if (!holder.scheduledHide
                && (holder.viewHolder != null)
                && holder.viewHolder.isReady) {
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
            holder.playbackState = result + 1;
            holder.scheduledHide = true;
            handler.postDelayed(holder.hideTask, i);
        }
    }

    public static void updateActivePlayer(final ExoPlayerHolder holder) {
        final PlayerViewHolder current = holder.viewHolder;
        final f92 player = holder.player;
        final LinkedHashSet listeners = holder.listeners;

        // Pick the matching holder with the highest position.
        final o51 sequence = j51.r0(listeners);
        final ConsoleLogger2 predicate = new ConsoleLogger2(29);
        final jd2 filtered = new jd2(sequence, true, predicate);
        final id2 iterator = new id2(filtered);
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
            int n = PlayerView.G0;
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

        if (highestVisible != null && highestVisible.isSuspended) {
            highestVisible.isSuspended = false;
            player.F(-9223372036854775807L, player.h(), false);
        }

        final boolean anyVisible = (highestVisible != null);
        PlayerViewHolder visibleForOverlay = highestVisible;
        if (visibleForOverlay == null) {
            visibleForOverlay = toBind;
        }
        player.L((visibleForOverlay != null && !visibleForOverlay.visible ? 1 : 0) ^ 1);
        player.K(anyVisible);

        if (anyVisible) {
            holder.cancelPendingRelease();
            if (holder.released) {
                holder.released = false;
                player.C();
            }
            player.T();
            if (player.p0.f != null) {
                scheduleRetry(holder);
                return;
            }
            player.K(true);
            return;
        }
        player.K(false);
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
        if (!holder.released && !holder.scheduledRelease) {
            holder.scheduledRelease = true;
            handler.postDelayed(holder.releaseTask, KEEP_ALIVE_MS);
        }
    }
}
