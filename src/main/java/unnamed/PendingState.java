/*
 * Mutable record tying an order to two freshly created event holders and to started and completed
 * flags.
 */
package unnamed;

public final class PendingState {
   public boolean completed;
   public boolean started;
   public Order source;
   public final ResultContinuation5 pendingEvents;
   public final ResultContinuation5 resultEvents;

   public PendingState(Order source) {
      this.source = source;
      this.pendingEvents = w93.I();
      this.resultEvents = w93.I();
   }
}
