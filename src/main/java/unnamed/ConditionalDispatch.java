/*
 * Deferred callback that routes one stored event. When invoked, it passes the event to
 * bundleHandler if the event's type equals "bundle", and to fallbackHandler otherwise, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalDispatch implements Function0 {
   public final Function1 fallbackHandler;
   public final Function1 bundleHandler;
   public final ClockSource event;

   @Override
   public final Object invoke() {
      // Intrinsics.areEqual tolerates null, so an event with a null type goes to the fallback
      // handler.
      if (Intrinsics.areEqual(this.event.type, "bundle")) {
         this.bundleHandler.invoke(this.event);
      } else {
         this.fallbackHandler.invoke(this.event);
      }

      return Unit.INSTANCE;
   }

   public ConditionalDispatch(ClockSource event, Function1 bundleHandler, Function1 fallbackHandler) {
      this.event = event;
      this.bundleHandler = bundleHandler;
      this.fallbackHandler = fallbackHandler;
   }
}
