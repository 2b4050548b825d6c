/*
 * Continuation for BridgeSession.fetchOrderChecked that holds the label bits, pending key and
 * result. On resumption it stores the result and calls fetchOrderChecked again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation7 extends ContinuationImpl {
   public int labelBits;
   public String pendingKey;
   public Object pendingResult;
   public final BridgeSession owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingResult = result;
      // Mark the call as resumed before re-entering the suspending function.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchOrderChecked((String)null, this);
   }

   public ResultContinuation7(BridgeSession owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
}
