/*
 * Mutable record tying an order to two freshly created event holders and to started and completed
 * flags. PaymentProcessor's slices read it under more names (SaleJournal.kt): order, sale and
 * payment are the source; deferred the pending events; started the card request out (cardPending,
 * needsFollowUp, spinner). resultStatus (why its background work stopped) and task (that work) are
 * what startOrder and completeOrder keep on it.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class PendingState {
   public boolean completed;
   public boolean started;
   public Order source;
   public final CompletableDeferred pendingEvents;
   public final CompletableDeferred resultEvents;
   public String resultStatus = "";
   public Job task;

   public PendingState(Order source) {
      this.source = source;
      this.pendingEvents = CompletableDeferredKt.CompletableDeferred(null);
      this.resultEvents = CompletableDeferredKt.CompletableDeferred(null);
   }
}
