/*
 * EdgeEffect that records display density at construction and clears pendingPull whenever a pull,
 * release or absorb reaches the platform effect.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
   public final float density;
   public float pendingPull;

   public ScaledEdgeEffect(Context context) {
      super(context);
      this.density = context.getResources().getDisplayMetrics().density * 1.0F;
   }

   @Override
   public final void onAbsorb(int velocity) {
      // Each override zeroes pendingPull before delegating, so no earlier pull amount outlives a
      // new gesture event.
      this.pendingPull = 0.0F;
      super.onAbsorb(velocity);
   }

   @Override
   public final void onPull(float deltaDistance) {
      this.pendingPull = 0.0F;
      super.onPull(deltaDistance);
   }

   @Override
   public final void onPull(float deltaDistance, float displacement) {
      this.pendingPull = 0.0F;
      super.onPull(deltaDistance, displacement);
   }

   @Override
   public final void onRelease() {
      this.pendingPull = 0.0F;
      super.onRelease();
   }
}
