/*
 * Wraps one of two calls as a no-argument action that c() runs. Variants 0, 1 and 2 call
 * ProductDetailBottomSheetKt.dismissSheet with the stored scope, state and sheet state. Variant 3
 * (R8's merge of a Compose internal, BringIntoViewResponderNode's localRect) moved whole to
 * BringIntoViewLocalRectAction.
 * The three Object fields hold differently typed values depending on the variant, so c() casts
 * them back by variant, and the constructor used decides which casts hold.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class SheetActionWrapper extends FunctionReferenceImpl implements Function0 {
   public final Object scope;
   public final Object state;
   public final Object sheetState;
   public final int variant;

   public SheetActionWrapper(CoroutineScope coroutineScope, MutableState mutableState, SheetState sheetState, int variant) {
      super(0, ProductDetailBottomSheetKt.class, "dismissSheet", "ProductDetailBottomSheet$dismissSheet(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/material3/SheetState;)V", 0);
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
            ProductDetailBottomSheetKt.dismissSheet((CoroutineScope)this.scope, (MutableState)this.state, (SheetState)this.sheetState);
            return Unit.INSTANCE;
         case 1:
            ProductDetailBottomSheetKt.dismissSheet((CoroutineScope)this.scope, (MutableState)this.state, (SheetState)this.sheetState);
            return Unit.INSTANCE;
         case 2:
         default:
            ProductDetailBottomSheetKt.dismissSheet((CoroutineScope)this.scope, (MutableState)this.state, (SheetState)this.sheetState);
            return Unit.INSTANCE;
      }
   }
}
