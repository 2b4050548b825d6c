/*
 * Variant 3 of the R8-merged SheetActionWrapper, moved here whole (see README): a Compose
 * internal (BringIntoViewResponderNode's localRect), set only by the three-argument constructor;
 * c() returns y30.V0's result. It waits on the library copy it belongs to.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BringIntoViewLocalRectAction extends yo2 implements Function0 {
   public final Object scope;
   public final Object state;
   public final Object sheetState;
   public final int variant;

   public BringIntoViewLocalRectAction(y30 node, mq5 coordinates, o3 boundsProvider) {
      // Passes the referenced function's name and JVM signature to the superclass and fixes the
      // variant at 3, so c() always takes the y30.V0 branch for this instance.
      super(0, w93.class, "localRect", "bringIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
      this.variant = 3;
      this.scope = node;
      this.state = coordinates;
      this.sheetState = boundsProvider;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 3:
         default:
            // Unlike the dismiss branches, this one returns whatever y30.V0 computes from the
            // node, coordinates and bounds provider rather than p59.a.
            return y30.V0((y30)this.scope, (mq5)this.state, (o3)this.sheetState);
      }
   }
}
