/*
 * Runnable that first clears the shared pending flag, then applies its force and sync flags to the
 * holder's target, which it casts to ResetTarget.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagResetTask implements Runnable {
   public final ResetHolder holder;
   public final AtomicBoolean pending;
   public final boolean force;
   public final boolean sync;

   public FlagResetTask(ResetHolder holder, AtomicBoolean pending, boolean force, boolean sync) {
      this.holder = holder;
      this.pending = pending;
      this.force = force;
      this.sync = sync;
   }

   @Override
   public final void run() {
      this.pending.set(false);
      ResetTarget.applyFlags((ResetTarget) this.holder.target, this.force, this.sync);
   }
}
