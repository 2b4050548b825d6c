/*
 * Wraps one of two calls as a no-argument action that c() runs. Variants 0, 1 and 2 call
 * ProductDetailBottomSheetKt.dismissSheet with the stored scope, state and sheet state. Variant 3
 * is set only by the three-argument constructor; it calls y30.V0 and returns that call's result.
 * The three Object fields hold differently typed values depending on the variant, so c() casts
 * them back by variant, and the constructor used decides which casts hold.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SheetActionWrapper extends yo2 implements Function0 {
   public final Object scope;
   public final Object state;
   public final Object sheetState;
   public final int variant;

   public SheetActionWrapper(y30 node, mq5 coordinates, o3 boundsProvider) {
      // Passes the referenced function's name and JVM signature to the superclass and fixes the
      // variant at 3, so c() always takes the y30.V0 branch for this instance.
      super(0, w93.class, "localRect", "bringIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
      this.variant = 3;
      this.scope = node;
      this.state = coordinates;
      this.sheetState = boundsProvider;
   }

   public SheetActionWrapper(CoroutineScope coroutineScope, fl5 mutableState, i08 sheetState, int variant) {
      super(0, w93.class, "dismissSheet", "ProductDetailBottomSheet$dismissSheet(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/material3/SheetState;)V", 0);
      this.variant = variant;
      switch (this.variant) {
         case 0:
         case 1:
         case 2:
         default:
            this.scope = coroutineScope;
            this.state = mutableState;
            this.sheetState = sheetState;
      }
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            ProductDetailBottomSheetKt.dismissSheet((CoroutineScope)this.scope, (fl5)this.state, (i08)this.sheetState);
            return Unit.INSTANCE;
         case 1:
            ProductDetailBottomSheetKt.dismissSheet((CoroutineScope)this.scope, (fl5)this.state, (i08)this.sheetState);
            return Unit.INSTANCE;
         case 2:
            ProductDetailBottomSheetKt.dismissSheet((CoroutineScope)this.scope, (fl5)this.state, (i08)this.sheetState);
            return Unit.INSTANCE;
         case 3:
         default:
            // Unlike the dismiss branches, this one returns whatever y30.V0 computes from the
            // node, coordinates and bounds provider rather than p59.a.
            return y30.V0((y30)this.scope, (mq5)this.state, (o3)this.sheetState);
      }
   }
}
