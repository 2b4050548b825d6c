/*
 * Continuation frame for KioskCheckoutCoordinator.tryCompleteCounterOrder that keeps a long, a
 * lock holder and a label across suspension. Resuming stores the result, sets the sign bit of
 * resultFlags and calls the method again with 0, 0L and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
   public long J$0;
   public int label;
   public int resultFlags;
   public CacheLockHolder L$0;
   public Object result;
   public final KioskCheckoutCoordinator this$0;

   public SuspendingContinuation2(KioskCheckoutCoordinator coordinator, Continuation completion) {
      super(completion);
      this.this$0 = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.this$0.tryCompleteCounterOrder(0, 0L, this);
   }
}
