/*
 * Draw lambda that maps a progress value to a transform and a brush layer. It takes the reader's
 * value, or count when the reader's flag is non-zero, as a 0..1 fraction of count. It then
 * interpolates four channels between the surrounding RgbaValue.STOPS entries. Those channels drive
 * rotation, uniform scale, translation and a density-scaled index into layers.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class GradientPainter implements ContentLambda {
   public final CacheReader reader;
   public final int count;
   public final float intensity;
   public final int maxIndex;
   public final PaintBrush[] layers;

   public GradientPainter(CacheReader reader, int count, float intensity, int maxIndex, PaintBrush[] layers) {
      this.reader = reader;
      this.count = count;
      this.intensity = intensity;
      this.maxIndex = maxIndex;
      this.layers = layers;
   }

   @Override
   public final Object draw(Object receiver) {
      DrawScope scope = (DrawScope) receiver;
      CacheReader reader = this.reader;
      int flag = reader.getFlag();
      int total = this.count;
      int current;
      // A non-zero flag or a value above count pins progress to full, and a count below 1 is
      // divided as 1; for example, count 10 with value 4 gives progress 0.4.
      if (flag != 0 || (current = reader.getValue()) > total) {
         current = total;
      }

      int enabled = 1;
      float progress = RangesKt.coerceIn((float) current / (total < 1 ? 1 : total), 0.0F, 1.0F);
      List stops = RgbaValue.STOPS;
      float clamped = RangesKt.coerceIn(progress, 0.0F, 1.0F);
      Iterator iterator = RgbaValue.STOPS.iterator();
      int found = 0;
      // Find the first stop at or beyond the current progress.
      while (true) {
         if (!iterator.hasNext()) {
            found = -1;
            break;
         }
         if (((Number) ((Pair) iterator.next()).first).floatValue() >= clamped) {
            break;
         }
         found++;
      }

      Integer foundIndex = found;
      if (found < 0) {
         foundIndex = null;
      }

      int stopIndex;
      if (foundIndex != null) {
         stopIndex = foundIndex;
      } else {
         stopIndex = CollectionsKt.getLastIndex(RgbaValue.STOPS);
      }

      RgbaValue value;
      // Progress at or before the first stop takes that stop's value unchanged. Otherwise it
      // becomes a fraction between the previous and found keys, with the span floored at 0.0001;
      // keys 0.2 and 0.6 with progress 0.4 give 0.5. Past the last key the fraction clamps to 1.
      if (stopIndex == 0) {
         value = (RgbaValue) ((Pair) CollectionsKt.first(RgbaValue.STOPS)).second;
      } else {
         List allStops = RgbaValue.STOPS;
         Pair lower = (Pair) allStops.get(stopIndex - 1);
         Pair upper = (Pair) allStops.get(stopIndex);
         Object lowerKey = lower.first;
         Object lowerValue = lower.second;
         float offset = clamped - ((Number) lowerKey).floatValue();
         Object upperKey = upper.first;
         Object upperValue = upper.second;
         float span = ((Number) upperKey).floatValue() - ((Number) lower.first).floatValue();
         float fraction = RangesKt.coerceIn(offset / (span < 0.0001F ? 0.0001F : span), 0.0F, 1.0F);
         RgbaValue from = (RgbaValue) lowerValue;
         float fromA = from.a;
         RgbaValue to = (RgbaValue) upperValue;
         float a = MessageFormats.lerp(to.a, fromA, fraction, fromA);
         float fromB = from.b;
         float b = MessageFormats.lerp(to.b, fromB, fraction, fromB);
         float fromC = from.c;
         float c = MessageFormats.lerp(to.c, fromC, fraction, fromC);
         float fromD = from.d;
         float d = MessageFormats.lerp(to.d, fromD, fraction, fromD);
         value = new RgbaValue(a, b, c, d);
      }

      // Channel b is the rotation and c the scale for both axes; d is a shift multiplied by
      // intensity and by that scale.
      float rotation = value.b;
      float scale = value.c;
      scope.rotate(rotation);
      scope.scaleX(scale);
      scope.scaleY(scale);
      float shift = value.d;
      scope.translate(this.intensity * shift * scale);
      float density = value.a;
      // The layer index is screen density times channel a, rounded and clamped to 0..maxIndex;
      // density 2 with a 1.5 picks layer 3. A null layer sets the flag to 0, any other layer to 1.
      int layerIndex = RangesKt.coerceIn(ComposedModifierKt.roundToInt(scope.drawContext.getDensity() * density), 0, this.maxIndex);
      PaintBrush layer = this.layers[layerIndex];
      scope.setBrush(layer);
      scope.setFlag(layer == null ? 0 : enabled);
      return Unit.INSTANCE;
   }
}
