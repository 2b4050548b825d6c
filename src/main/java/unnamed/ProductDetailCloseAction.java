/*
 * Stores a ProductDetailFolders and an index, and invoke() calls
 * ProductDetailModifierSheetHostKt.close with them and returns Unit.INSTANCE. The variant is kept,
 * but every variant stores the same two fields and makes the same call, so it does not change
 * behaviour.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProductDetailCloseAction extends FunctionReferenceImpl implements Function0 {
   public final ProductDetailFolders folders;
   public final int index;
   public final int variant;

   public ProductDetailCloseAction(ProductDetailFolders folders, int index, int variant) {
      // Passes the referenced close function's name and JVM signature to the superclass.
      super(0, ProductDetailModifierSheetHostKt.class, "close", "ProductDetailModifierSheetHost$close(Lcom/calrorel/kiosk/ui/catalog/ProductDetailFolders;I)V", 0);
      this.variant = variant;
      switch (this.variant) {
         case 0:
            this.folders = folders;
            this.index = index;
            return;
         case 1:
            this.folders = folders;
            this.index = index;
            break;
         default:
            this.folders = folders;
            this.index = index;
      }
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            ProductDetailModifierSheetHostKt.close(this.folders, this.index);
            return Unit.INSTANCE;
         default:
            ProductDetailModifierSheetHostKt.close(this.folders, this.index);
            return Unit.INSTANCE;
      }
   }
}
