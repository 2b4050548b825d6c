/*
 * Holds suspension state for PaymentProcessor.listOrders: resume stores the delivered result, sets
 * the sign bit of flags and calls listOrders again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RefundContinuation extends ContinuationImpl {
   public Mutex state;
   public int label;
   public Object result;
   // the sign bit marks that the call is being resumed
   public int flags;
   public final PaymentProcessor owner;

   public RefundContinuation(PaymentProcessor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.listOrders(0, this);
   }
}
