/*
 * Keeps at most one running Mutation in an AtomicReference, into which replaceCurrent installs new
 * ones by compare-and-set.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationSlot {
   public final AtomicReference currentMutation = new AtomicReference<>(null);
   public final MutationLock mutex = new MutationLock();

   // Installs the mutation unless the running one has a higher priority; a replaced mutation is cancelled.
   public static final void replaceCurrent(MutationSlot slot, Mutation mutation) {
      AtomicReference current = slot.currentMutation;
      while (true) {
         Mutation previous = (Mutation) current.get();
         // Equal priority does not block; only a strictly lower new priority is refused, and the
         // running mutation stays in place.
         if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
            throw new CancellationException("Current mutation had a higher priority");
         }
         // A failed swap is retried while the slot still holds the same previous; once another
         // thread changes it, the outer loop re-reads the slot and repeats the priority check.
         do {
            if (current.compareAndSet(previous, mutation)) {
               if (previous != null) {
                  previous.job.cancel(new InterruptException("Mutation interrupted", 0));
               }
               return;
            }
         } while (current.get() == previous);
      }
   }
}
