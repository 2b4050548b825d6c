/*
 * Base class for a transition with a fixed kind, duration and optional interpolator, plus mutable
 * progress that starts at 0. Reading code should use getInterpolatedProgress rather than raw
 * progress.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class TimedTransition {
   public final Interpolator interpolator;
   public float progress;
   public final long duration;
   public final int kind;

   public TimedTransition(int kind, Interpolator interpolator, long duration) {
      super();
      this.kind = kind;
      this.interpolator = interpolator;
      this.duration = duration;
   }

   public float getBaseScale() {
      return 1.0F;
   }

   public long getDuration() {
      return this.duration;
   }

   /**
    * With no interpolator, progress is returned unchanged, so 0.3 stays 0.3. Nothing here clamps
    * the value to [0,1].
    */
   public float getInterpolatedProgress() {
      float value = this.progress;
      TimeInterpolator interpolator = this.interpolator;
      if(interpolator != null) {
         value = interpolator.getInterpolation(value);
      }

      return value;
   }

   public int getKind() {
      return this.kind;
   }

   public void setProgress(float progress) {
      this.progress = progress;
   }
}
