/*
 * Adapts the handler to PointerInputEventHandler. Mode 0 passes it to ch4.l wrapped in an ac. Any
 * other mode passes it to wi8.d wrapped in an rg, with 7 as the last argument.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;

public final class PointerInputAdapter implements PointerInputEventHandler {
   public final fl5 handler;
   public final int mode;

   public PointerInputAdapter(fl5 handler, int mode) {
      super();
      this.mode = mode;
      this.handler = handler;
   }

   @Override
   public final Object invoke(t86 pointerScope, Continuation completion) {
      switch (this.mode) {
         case 0:
            return ch4.l(pointerScope, new ac(this.handler, null, 2), completion);
         case 1:
            return wi8.d(pointerScope, null, new rg(this.handler, 5), completion, 7);
         default:
            return wi8.d(pointerScope, null, new rg(this.handler, 5), completion, 7);
      }
   }
}
