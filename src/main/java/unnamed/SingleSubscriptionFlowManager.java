/*
 * Snapshot flow manager for one subscription at a time. It registers a snapshot apply observer
 * when constructed and disposes that observer on close. onReady publishes the pending snapshot and
 * change set under the lock, trading change-set instances so two of them alternate. onSubscribed
 * and unsubscribe discard pending state. Subscribing a different subscription while one is held
 * reports an error but still replaces it.
 */
package unnamed;

/**
 * A {@link SnapshotFlowManager} that can take a single {@link Subscription} at a time.
 */
public final class SingleSubscriptionFlowManager extends SnapshotFlowManager {

   public Object snapshot;
   public Object pendingSnapshot;
   public dn4 changes;
   public dn4 pendingChanges;
   public Subscription subscription;
   public final FlowManagerCallback subscriptionSink = new FlowManagerCallback(5, this);
   public final IndexedLambda observerHandle;

   public SingleSubscriptionFlowManager() {
      super(2);
      ApplyObserver observer = new ApplyObserver(0, this);
      // Register the observer for applied snapshot changes.
      hl6.e(hl6.a);
      // The read-modify-write of hl6.h is done while holding hl6.c.
      synchronized (hl6.c) {
         hl6.h = ur0.O0(hl6.h, observer);
      }
      // Kept so onClose can dispose the registration.
      this.observerHandle = new IndexedLambda(26, observer);
   }

   @Override
   public final void onSubscribed(Subscription subscription) {
      this.pendingSnapshot = null;
      this.pendingChanges = null;
   }

   @Override
   public final void onReady() {
      synchronized (this.lock) {
         // The snapshot is replaced even when nothing is pending, which publishes null.
         this.snapshot = this.pendingSnapshot;
         if (this.pendingChanges == null) {
            this.changes = null;
         } else {
            if (this.changes == null) {
               dn4 empty = ra6.a;
               // The first published batch needs a set to swap into pendingChanges.
               this.changes = new dn4();
            }
            // Swap the sets so the previous one is reused for the next batch.
            dn4 previous = this.changes;
            this.changes = this.pendingChanges;
            this.pendingChanges = previous;
         }
      }
   }

   @Override
   public final void onClose() {
      // The observer is disposed first; published fields are then cleared under the lock.
      this.observerHandle.dispose();
      this.pendingSnapshot = null;
      this.pendingChanges = null;
      synchronized (this.lock) {
         this.subscription = null;
         this.snapshot = null;
         this.changes = null;
      }
   }

   @Override
   public final SubscriptionSink subscribe(Subscription subscription) {
      Subscription current = this.subscription;
      // Resubscribing with an equal subscription is accepted silently; a different one is reported
      // but still takes over.
      if (current != null && !current.equals(subscription)) {
         Diagnostics.reportError("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
      }

      this.subscription = subscription;
      return this.subscriptionSink;
   }

   @Override
   public final void unsubscribe(SubscriptionScope scope) {
      this.subscription = null;
      this.pendingSnapshot = null;
      this.pendingChanges = null;
      // With pending state cleared, onReady publishes a null snapshot and null changes.
      onReady();
   }
}
