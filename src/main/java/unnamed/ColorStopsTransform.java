/*
 * Builds a gradient brush from a fixed table of alpha values and an accent color, scaled to the
 * drawing height, and installs it as the scope's content. Each alpha becomes one stop of the
 * accent at that alpha. A stop's offset comes from the two progress values and its index, divided
 * by height and clamped to 0..1. Fixed stops are added before and, if needed, after these stops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ColorStopsTransform implements Function1 {
   public final float sourceOuterProgress;
   public final float targetOuterProgress;
   public final long accent;

   public ColorStopsTransform(float sourceOuterProgress, float targetOuterProgress, long accent) {
      super();
      this.sourceOuterProgress = sourceOuterProgress;
      this.targetOuterProgress = targetOuterProgress;
      this.accent = accent;
   }

   @Override
   public final Object invoke(Object painter) {
      ComposeDensity scope = (ComposeDensity)painter;
      scope.getClass();
      // The lower 32 bits of the packed size hold the height.
      float height = Float.intBitsToFloat((int)(scope.densitySource.d() & 0xffffffffL));
      // Heights below 1 are raised to 1, so the offsets below are never divided by zero or by a
      // fraction.
      if (height < 1.0F) {
         height = 1.0F;
      }

      float[] alphas = GradientStops.alphas;
      alphas.getClass();
      float lastIndex = alphas.length - 1;
      ArrayList stops = new ArrayList<>(alphas.length);
      int count = alphas.length;
      int position = 0;
      int index = 0;
      long color;
      while (true) {
         color = this.accent;
         if (position >= count) {
            break;
         }
         float alpha = alphas[position];
         float source = this.sourceOuterProgress;
         float target = this.targetOuterProgress;
         // offset = (target*i/(n-1) + source - target)/height. With source 40, target 20, height
         // 100 and three alphas, the stops land at 0.2, 0.3 and 0.4.
         Float offset = Geometry.j((target * index / lastIndex + (source - target)) / height, 0.0F, 1.0F);
         long stopColor = Color.b(alpha, color);
         stops.add(new Pair(offset, new Color(stopColor)));
         position++;
         index++;
      }

      f15 builder = CollectionsKt.y();
      // A stop at offset 0 in Color.f always comes first, before the accent stops.
      builder.add(new Pair(0.0F, new Color(Color.f)));
      builder.addAll(stops);
      // If the stop JsonHelper.J0 picks has an offset below 1, a stop at 1 in the unmodified
      // accent color is appended.
      if (((Number)((Pair)JsonHelper.J0(stops)).getFirst()).floatValue() < 1.0F) {
         builder.add(new Pair(1.0F, new Color(color)));
      }

      Pair[] pairs = (Pair[])CollectionsKt.q(builder).toArray(new Pair[0]);
      Brush gradient = GradientFactory.t(Arrays.copyOf(pairs, pairs.length), 0.0F, 0.0F, 14);
      em4 draw = new em4(25, gradient);
      return scope.setContent(new y90(0, draw));
   }
}
