/*
 * Returns a value chosen by mode. Mode 0 returns element 2 as an Integer, and mode 1 returns the
 * list itself. Modes 2 and above call compute on element 0 as a Provider.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
   public final int mode;
   public final List items;

   public ListSupplier(int mode, List items) {
      this.mode = mode;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      List items = this.items;
      Object result = items;
      switch (mode) {
         case 0:
            // This branch requires at least three elements, and element 2 must be an Integer.
            return (Integer) items.get(2);
         case 1:
            break;
         case 2:
            result = ((Provider) items.get(0)).compute();
            break;
         default:
            return ((Provider) items.get(0)).compute();
      }

      return result;
   }
}
