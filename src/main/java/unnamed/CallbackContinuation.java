/*
 * Continuation for SaleCommands.recheckSale that keeps the suspended call's label bits, pending
 * key, cached sale and result. On resumption it stores the result and calls recheckSale again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
   public int labelBits;
   public String pendingKey;
   public Sale cachedValue;
   public Object pendingResult;
   public final SaleCommands owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingResult = result;
      // Mark the call as resumed before re-entering the suspending function.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.recheckSale((Sale)null, this);
   }

   public CallbackContinuation(SaleCommands owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
}
