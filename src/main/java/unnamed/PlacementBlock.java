/*
 * Places a stored i56 through the scope that b() receives, with mode choosing the rule: mode 0
 * shifts it horizontally, mode 1 centers it in an area, and any other mode places it at fixed
 * coordinates. The three-argument constructor always sets mode 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
   public final i56 placeable;
   public final int offset;
   public final int height;
   public final int mode;

   public PlacementBlock(i56 placeable, int offset, int height, int mode) {
      super();
      this.mode = mode;
      this.placeable = placeable;
      this.offset = offset;
      this.height = height;
   }

   public PlacementBlock(int offset, int height, i56 placeable) {
      super();
      this.mode = 1;
      this.offset = offset;
      this.placeable = placeable;
      this.height = height;
   }

   @Override
   public final Object invoke(Object scope) {
      switch (this.mode) {
         case 0:
            h56 placementScope = (h56)scope;
            placementScope.getClass();
            // The x offset is max(offset, height) - offset. That is height - offset when height is
            // larger and 0 otherwise: offset 10 with height 25 gives x = 15, while offset 30 gives
            // 0.
            placementScope.h(this.placeable, Math.max(this.offset, this.height) - this.offset, 0, 0.0F);
            return Unit.INSTANCE;
         case 1:
            // Centers the placeable inside the given width and height.
            h56 centeringScope = (h56)scope;
            // Here offset acts as the area width. An offset of 100 with placeable.X of 40 gives
            // (100 - 40) / 2 = 30 before wa5.F, and a placeable larger than the area gets a
            // negative position.
            h56.i(
               centeringScope, this.placeable, wa5.F((this.offset - this.placeable.X) / 2.0F), wa5.F((this.height - this.placeable.Y) / 2.0F)
            );
            return Unit.INSTANCE;
         default:
            // Offset and height are used unchanged as the x and y position.
            h56.i((h56)scope, this.placeable, this.offset, this.height);
            return Unit.INSTANCE;
      }
   }
}
