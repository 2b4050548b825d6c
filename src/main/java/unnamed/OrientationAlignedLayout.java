/*
 * Measures the single child with one axis minimum cleared. A vertical orientation keeps
 * fe1.j(constraints) as minimum width and zeroes the minimum height, and a horizontal one does the
 * reverse. The placeable's size then goes through Geometry.k with the incoming bounds before the
 * result is reported with a deferred placement action.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OrientationAlignedLayout extends LayoutNodeBase implements MeasureNode {
   public Function2 alignment;
   public ev1 orientation;

   @Override
   public final MeasureResult measure(MeasureScope measureScope, Constraints2 measurable, long constraints) {
      int minWidth;
      if (this.orientation == ev1.Vertical) {
         minWidth = fe1.j(constraints);
      } else {
         minWidth = 0;
      }

      int minHeight;
      if (this.orientation == ev1.Horizontal) {
         minHeight = fe1.i(constraints);
      } else {
         minHeight = 0;
      }

      Placeable placeable = measurable.x(Constraints3.a(minWidth, fe1.h(constraints), minHeight, fe1.g(constraints)));
      int width = Geometry.k(placeable.X, fe1.j(constraints), fe1.h(constraints));
      int height = Geometry.k(placeable.Y, fe1.i(constraints), fe1.g(constraints));
      return measureScope.I(width, height, EmptyMap.INSTANCE, new DeferredAction(this, width, placeable, height, measureScope));
   }
}
