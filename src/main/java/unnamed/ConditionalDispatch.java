package unnamed;

public final class ConditionalDispatch implements Clock3 {
   public final DataFunction fallbackHandler;
   public final DataFunction bundleHandler;
   public final ClockSource event;

   @Override
   public final Object run() {
      if (Equality.areEqual(this.event.type, "bundle")) {
         this.bundleHandler.invoke(this.event);
      } else {
         this.fallbackHandler.invoke(this.event);
      }

      return Unit.INSTANCE;
   }

   public ConditionalDispatch(ClockSource event, DataFunction bundleHandler, DataFunction fallbackHandler) {
      this.event = event;
      this.bundleHandler = bundleHandler;
      this.fallbackHandler = fallbackHandler;
   }
}
