/*
 * A shared no-op handle: dispose does nothing and there is no parent Job. childCancelled returns
 * false, so the handle never takes up a child's cancellation.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements Measured, ChildHandle {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public final void dispose() {
   }

   @Override
   public final Job getParent() {
      return null;
   }

   @Override
   public final boolean childCancelled(Throwable cause) {
      return false;
   }

   @Override
   public final String toString() {
      return "NonDisposableHandle";
   }
}
