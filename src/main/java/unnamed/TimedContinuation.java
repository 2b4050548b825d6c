/*
 * Holds the state of a suspended KioskCheckoutCoordinator.fetchCancelledHandoff call. timestamp,
 * lockHolder, handoffState and label survive suspension. On resume it stores the result, sets the
 * sign bit of label and calls fetchCancelledHandoff again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
   public long timestamp;
   public CacheLockHolder lockHolder;
   public HandoffState handoffState;
   public Object result;
   public int label;
   public final KioskCheckoutCoordinator coordinator;

   public TimedContinuation(final KioskCheckoutCoordinator coordinator, Continuation continuation) {
      super(continuation);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.coordinator.fetchCancelledHandoff(0L, this);
   }
}
