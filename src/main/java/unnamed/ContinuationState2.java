/*
 * Suspension frame for AppUtils2.handleFiscalStatus. On resume, v stores the result, sets label's
 * sign bit, and re-enters with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
   public PaymentProcessor processor;
   public PendingState pendingState;
   public boolean flag;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppUtils2.handleFiscalStatus(null, null, null, this);
   }

   public ContinuationState2(Continuation completion) {
      super(completion);
   }
}
