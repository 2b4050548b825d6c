/*
 * Saved frame for a suspended retry call. On resumption it stores the result, sets the sign bit of
 * resultFlags and calls RetryOwner.retry again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation3 extends ContinuationImpl {
   public RetryState L$0;
   public Object result;
   public int resultFlags;
   public final RetryOwner this$0;

   public RetryContinuation3(RetryOwner owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.this$0.retry(this);
   }
}
