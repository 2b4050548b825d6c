/*
 * Mutable bounds start at zero; scales, opacity and alpha at one; shadow threshold 0.2, softness
 * 0.1.
 */
package unnamed;

public final class StrokeStyle {
   public float left;
   public float top;
   public float right;
   public float bottom;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public float shadowThreshold = 0.2F;
   public float shadowSoftness = 0.1F;
   public float opacity = 1.0F;
   public float alpha = 1.0F;
}
