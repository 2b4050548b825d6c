/*
 * Holds one immutable frame of artwork styling as four floats (blur, opacity, scale and
 * translation) with value equality, plus a fixed keyframe table keyed by progress. Across the
 * table, progress 0 is unblurred, opaque, unscaled and untranslated. Progress 1 has blur 25,
 * opacity 0, scale 1.1 and translation 0.25. Blur jumps to 25 between 0.2 and 0.7 while opacity
 * falls to about 0.29.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ProductArtworkEffects {
   /**
    * Entries are in ascending progress order, each pairing a progress value with the effects
    * reached at that point.
    */
   public static final List keyframes;
   public final float blur;
   public final float opacity;
   public final float scale;
   public final float translation;

   static {
      Pair[] frames = new Pair[]{new Pair(0.0F, new ProductArtworkEffects(0.0F, 1.0F, 1.0F, 0.0F)), new Pair(0.2F, new ProductArtworkEffects(0.0F, 1.0F, 1.0F, 0.05F)), new Pair(0.7F, new ProductArtworkEffects(25.0F, 0.2857143F, 1.0625F, 0.175F)), new Pair(0.9F, new ProductArtworkEffects(25.0F, 0.0F, 1.0875F, 0.225F)), new Pair(1.0F, new ProductArtworkEffects(25.0F, 0.0F, 1.1F, 0.25F))};
      keyframes = CollectionsKt.listOf(frames);
   }

   public ProductArtworkEffects(float blur, float opacity, float scale, float translation) {
      this.blur = blur;
      this.opacity = opacity;
      this.scale = scale;
      this.translation = translation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductArtworkEffects)) {
         return false;
      } else {
         ProductArtworkEffects effects = (ProductArtworkEffects) other;
         // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==, which
         // keeps equals consistent with Float.hashCode.
         if (Float.compare(this.blur, effects.blur) != 0) {
            return false;
         } else if (Float.compare(this.opacity, effects.opacity) != 0) {
            return false;
         } else if (Float.compare(this.scale, effects.scale) != 0) {
            return false;
         } else {
            return Float.compare(this.translation, effects.translation) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the four fields in declaration order with multiplier 31, the same fields equals
      // compares, so equal frames hash alike.
      int result = Float.hashCode(this.blur) * 31;
      result = DataClassHelpers.mixHash(this.opacity, result, 31);
      result = DataClassHelpers.mixHash(this.scale, result, 31);
      return Float.hashCode(this.translation) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = DataClassHelpers.startBuilder("ProductArtworkEffects(blur=", this.blur, ", opacity=", this.opacity, ", scale=");
      builder.append(this.scale);
      builder.append(", translation=");
      builder.append(this.translation);
      builder.append(")");
      return builder.toString();
   }
}
