/*
 * Carries a suspended OrderRoutingService.find call; invokeSuspend saves the result, sets the top
 * bit of label and calls find again with a null key and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation6 extends ContinuationImpl {
   public Object result;
   public int label;
   public String key;
   public final OrderRoutingService owner;

   public ResultContinuation6(OrderRoutingService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.owner.find((String)null, this);
   }
}
