/*
 * Continuation state for PaymentProcessor.refreshCachedValue, holding the label, incoming result
 * and saved locals it needs when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
   public int label;
   public Object result;
   public CacheLockHolder stateMachine;
   public long offset;
   public final PaymentProcessor outer;

   public ResultContinuation3(PaymentProcessor outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters refreshCachedValue with this object so it continues from the stored label rather
      // than starting over.
      return this.outer.refreshCachedValue(this);
   }
}
