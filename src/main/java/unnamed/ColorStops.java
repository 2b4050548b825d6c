/*
 * Builds the static gradient STOPS from 17 (position, alpha) pairs whose alpha rises from 0 to 1
 * across positions 0 to 0.28. The pairs are passed through CollectionsKt.reversed and each is then
 * mapped to a stop at 1 - position, colored black (0xFF000000) with that alpha. The stops
 * therefore occupy the range 1.0 down to 0.72.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ColorStops {
   public static final Brush STOPS;

   static {
      // Alpha increases monotonically and reaches 1.0 at position 0.28.
      Pair[] stops = new Pair[]{
         new Pair(0.0F, 0.0F),
         new Pair(0.0175F, 0.0073F),
         new Pair(0.035F, 0.0379F),
         new Pair(0.0525F, 0.0943F),
         new Pair(0.07F, 0.1735F),
         new Pair(0.0875F, 0.2704F),
         new Pair(0.105F, 0.3785F),
         new Pair(0.1225F, 0.4911F),
         new Pair(0.14F, 0.6019F),
         new Pair(0.1575F, 0.7051F),
         new Pair(0.175F, 0.796F),
         new Pair(0.1925F, 0.871F),
         new Pair(0.21F, 0.9283F),
         new Pair(0.2275F, 0.9673F),
         new Pair(0.245F, 0.9896F),
         new Pair(0.2625F, 0.9986F),
         new Pair(0.28F, 1.0F)
      };
      Iterable stopList = CollectionsKt.reversed(ArraysKt.asList(stops));
      ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stopList, 10));
      for (Pair stop : (Iterable<Pair>) stopList) {
         float position = ((Number) stop.getFirst()).floatValue();
         float alpha = ((Number) stop.getSecond()).floatValue();
         // Flipping moves each stop to the far end; for example, (0.14, 0.6019) becomes a stop at
         // 0.86 with alpha 0.6019.
         Float flipped = 1.0F - position;
         long color = ColorUtilsKt.withAlpha(alpha, ColorKt.Color(0xFF000000L));
         mapped.add(PhotoCardCalls.stop(flipped, color));
      }

      Pair[] colorStops = (Pair[]) mapped.toArray(new Pair[0]);
      STOPS = PhotoCardCalls.verticalGradient(Arrays.copyOf(colorStops, colorStops.length));
   }
}
