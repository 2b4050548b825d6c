/*
 * Forwards both availability and enablement changes to one Runnable, ignoring the spatializer and
 * the new value.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
   public final Runnable callback;

   public SpatializerListener(Runnable callback) {
      this.callback = callback;
   }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        this.callback.run();
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        this.callback.run();
    }
}
