/*
 * Static one-line forwarders, each setting a single value on one of Android's media metrics
 * builders, PlaybackMetrics or TrackChangeEvent. The setters return nothing. withPlayerName and
 * withPlayerVersion return the builder, so they can be chained, and each writes a fixed string
 * rather than a value from the caller.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsBuilders {

   public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
      builder.setCodecName(codecName);
   }

   public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int count) {
      builder.setVideoFramesPlayed(count);
   }

   /**
    * height and width (below) are in pixels, as TrackChangeEvent expects.
    */
   public static void setHeight(TrackChangeEvent.Builder builder, int height) {
      builder.setHeight(height);
   }

   public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
      builder.setChannelCount(channelCount);
   }

   public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
      // The player name is a fixed literal; it does not come from the builder or the caller.
      return builder.setPlayerName("AndroidXMedia3");
   }

   public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
      // drmType is expected to be one of PlaybackMetrics' DRM_TYPE constants.
      builder.setDrmType(drmType);
   }

   public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long millis) {
      // The duration is in milliseconds; setNetworkBytesRead below takes a byte count.
      builder.setNetworkTransferDurationMillis(millis);
   }

   public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
      // reason is expected to be one of TrackChangeEvent's TRACK_CHANGE_REASON constants.
      builder.setTrackChangeReason(reason);
   }

   public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
      builder.setContainerMimeType(mimeType);
   }

   public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
      // The version is a fixed literal; it is not read from the player at run time.
      return builder.setPlayerVersion("1.10.1");
   }

   public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
      builder.setAudioUnderrunCount(count);
   }

   public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
      builder.setNetworkBytesRead(bytes);
   }

   public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
      // The bitrate is in bits per second, as TrackChangeEvent defines it.
      builder.setBitrate(bitrate);
   }

   public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
      builder.setSampleMimeType(mimeType);
   }

   public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
      builder.setVideoFramesDropped(count);
   }

   public static void setWidth(TrackChangeEvent.Builder builder, int width) {
      builder.setWidth(width);
   }
}
