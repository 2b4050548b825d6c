/*
 * Holds the state of a suspended RetryPolicy.retry call, keeping the pending request and attempt
 * count between suspensions. On resume it stores the result, sets the sign bit of label and calls
 * retry again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation5 extends ContinuationImpl {
   public Object result;
   public int label;
   public PendingRequest pending;
   public int attempt;
   public final RetryPolicy retryPolicy;

   public RetryContinuation5(RetryPolicy retryPolicy, Continuation kContinuation) {
      super(kContinuation);
      this.retryPolicy = retryPolicy;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.label |= Integer.MIN_VALUE;
      return this.retryPolicy.retry(null, this);
   }
}
