/*
 * Passes frame-metadata and camera-motion callbacks on to two listeners of each kind. One pair
 * comes from an h88 source and the other is set directly, all through d. Each callback goes to the
 * source listener first, and a null slot is skipped.
 */
package unnamed;

import android.media.MediaFormat;

/** Forwards frame metadata and camera motion callbacks to the listeners set through messages. */
public final class VideoRenderSink implements sb9, ae0, w76 {

  /**
   * Filled, together with frameMetadataListener, from the h88 in message 10000.
   */
  public ae0 cameraMotionListener;
  /**
   * Set directly by message 8.
   */
  public ae0 cameraMotionSink;
  public sb9 frameMetadataListener;
  /**
   * Set directly by message 7.
   */
  public sb9 outputListener;

  @Override
  public final void a(long presentationTimeUs, float[] rotationMatrix) {
    if (cameraMotionListener != null) {
      cameraMotionListener.a(presentationTimeUs, rotationMatrix);
    }
    if (cameraMotionSink != null) {
      cameraMotionSink.a(presentationTimeUs, rotationMatrix);
    }
  }

  @Override
  public final void b() {
    if (cameraMotionListener != null) {
      cameraMotionListener.b();
    }
    if (cameraMotionSink != null) {
      cameraMotionSink.b();
    }
  }

  @Override
  public final void c(
      long presentationTimeUs,
      long releaseTimeNs,
      pk2 format,
      MediaFormat mediaFormat) {
    if (frameMetadataListener != null) {
      frameMetadataListener.c(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }
    if (outputListener != null) {
      outputListener.c(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }
  }

  // Message 7 sets the frame listener, 8 the camera motion listener, 10000 both from one source.
  @Override
  public final void d(int messageType, Object message) {
    // Other message types are ignored. A payload of the wrong type throws ClassCastException.
    if (messageType == 7) {
      outputListener = (sb9) message;
    } else if (messageType == 10000) {
      h88 listenerSource = (h88) message;
      // A null source clears both source listeners but leaves the directly set ones in place.
      if (listenerSource == null) {
        frameMetadataListener = null;
        cameraMotionListener = null;
      } else {
        frameMetadataListener = listenerSource.getVideoFrameMetadataListener();
        cameraMotionListener = listenerSource.getCameraMotionListener();
      }
    } else if (messageType == 8) {
      cameraMotionSink = (ae0) message;
    }
  }
}
