/*
 * Relays player events to the PlayerView it was built with. Each callback reads that view's fields
 * and calls its methods, so the listener keeps no playback state of its own except the period uid
 * it remembers across timeline changes. State, play-when-ready and discontinuity callbacks hide
 * the view's controller when d() holds and D0 is set. In that case state and play-when-ready
 * changes do not call e(false); otherwise they do. Clicks go to i(), and cue updates go to the
 * view's subtitle view.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

public final class PlayerViewListener implements PlayerEventListener, View.OnClickListener, ControllerVisibilityListener, FullscreenModeListener {
   public final PlayerView playerView;
   /**
    * Scratch period object reused by every getPeriod call in onTimelineChanged; its contents hold
    * only until the next call.
    */
   public final PeriodHolder window;
   /**
    * Uid of the period whose tracks were last seen. It is null when the timeline is empty or when
    * the remembered period no longer maps to the current media item.
    */
   public Object lastPeriodUid;

   public PlayerViewListener(PlayerView view) {
      this.playerView = view;
      this.window = new PeriodHolder();
   }

   @Override
   public final void onVideoSizeChanged(VideoDimensions videoSize) {
      // Unknown dimensions are ignored; otherwise j runs only when a handle is attached and its
      // playback state is not 1.
      if (!videoSize.equals(VideoDimensions.UNKNOWN)) {
         PlayerView view = this.playerView;
         PlaybackHandle handle = view.s0;
         if (handle != null && ((PlaybackHandleBase)handle).getPlaybackState() != 1) {
            this.playerView.j();
         }

      }
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
      PlayerView view = this.playerView;
      // Runs only on API level 34, for a SurfaceView surface with F0 set. The IndexedRunnable is
      // posted to the view's handler rather than run inline, so it runs on that handler's thread
      // after this callback returns.
      if (Build.VERSION.SDK_INT == 34) {
         View surface = view.d0;
         if (surface instanceof SurfaceView) {
            boolean syncEnabled = view.F0;
            if (syncEnabled) {
               FiscalClient syncGroup = view.f0;
               SurfaceView surfaceView = (SurfaceView)surface;
               syncGroup.getClass();
               Handler handler = view.o0;
               IndexedAction action = new IndexedAction(14, view);

               handler.post(new IndexedRunnable(syncGroup, surfaceView, action, 12));
            }
         }
      }

   }

   @Override
   public final void onPlayerStateChanged(int state) {
      int ignored = PlayerView.G0;
      PlayerView view = this.playerView;
      view.k();
      view.m();
      // When d() holds and D0 is set, the controller is hidden if one exists; every other case
      // calls e(false) instead.
      if (view.d() && view.D0) {
         ControllerView controller = view.l0;
         if (controller != null) {
            controller.hide();
         }
      } else {
         view.e(false);
      }

   }

   @Override
   public final void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
      int ignored = PlayerView.G0;
      PlayerView view = this.playerView;
      // A discontinuity never calls e(false); it only hides the controller under the same d() and
      // D0 condition.
      if (view.d() && view.D0) {
         ControllerView controller = view.l0;
         if (controller != null) {
            controller.hide();
            return;
         }
      }

   }

   @Override
   public final void onRenderedFirstFrame() {
      PlayerView view = this.playerView;
      View shutter = view.c0;
      if (shutter != null) {
         // Hides the shutter with INVISIBLE (4), which keeps its layout space. If b() holds, the
         // image view is hidden too; otherwise c() runs. With no shutter, nothing happens.
         shutter.setVisibility(4);
         if (view.b()) {
            ImageView image = view.g0;
            if (image != null) {
               image.setVisibility(4);
               return;
            }
         } else {
            view.c();
            return;
         }
      }

   }

   @Override
   public final void onClick(View clicked) {
      int ignored = PlayerView.G0;
      this.playerView.i();
   }

   @Override
   public final void onCues(SubtitleCues cueGroup) {
      SubtitleView subtitles = this.playerView.i0;
      // Cues are dropped when the view has no subtitle view.
      if (subtitles != null) {
         subtitles.setCues(cueGroup.cues);
      }

   }

   @Override
   public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
      int ignored = PlayerView.G0;
      PlayerView view = this.playerView;
      // Same branch as onPlayerStateChanged, except that m() is not called.
      view.k();
      if (view.d() && view.D0) {
         ControllerView controller = view.l0;
         if (controller != null) {
            controller.hide();
            return;
         }
      } else {
         view.e(false);
      }

   }

   @Override
   public final void onTimelineChanged(TrackInfo tracks) {
      PlayerView view = this.playerView;
      PlaybackHandle handle = view.s0;
      // Throws NullPointerException when no handle is attached, because the cast and the queries
      // below need one.
      handle.getClass();
      PlaybackHandleBase player = (PlaybackHandleBase)handle;
      Timeline timeline;
      // Without command 17 the timeline counts as EMPTY, which clears the remembered uid below.
      if (player.isCommandAvailable(17)) {
         timeline = player.getCurrentTimeline();
      } else {
         timeline = Timeline.EMPTY;
      }

      if (timeline.isEmpty()) {
         this.lastPeriodUid = null;
      } else if (player.isCommandAvailable(30) && !player.getCurrentTracks().groups.isEmpty()) {
         this.lastPeriodUid = timeline.getPeriod(player.getCurrentPeriodIndex(), this.window, true).uid;
      } else {
         Object uid = this.lastPeriodUid;
         if (uid != null) {
            // Example: a remembered uid at period index 2 whose windowIndex is 1 is kept while the
            // current item is 1, and cleared when the item is 0. The early return also skips
            // n(false).
            int periodIndex = timeline.getIndexOfPeriod(uid);
            // Keep the remembered period while it still belongs to the current item
            if (periodIndex != -1 && timeline.getPeriod(periodIndex, this.window, false).windowIndex == player.getCurrentMediaItemIndex()) {
               return;
            }

            this.lastPeriodUid = null;
         }
      }

      // Reached on every path except the early return that keeps the remembered uid.
      view.n(false);
   }
}
