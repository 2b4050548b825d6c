/*
 * Continuation state for a suspended CounterOrderRuntime.process call: it holds a step label, two
 * CacheLockHolder slots and the last result. On resume it hands itself back to process(0, false,
 * this).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public int label;
   public CacheLockHolder firstContinuation;
   public CacheLockHolder secondContinuation;
   public Object result;
   public int suspendFlags;
   public final CounterOrderRuntime owner;
   public boolean rethrowPending;

   public ResumeContinuation(CounterOrderRuntime owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   // Stores the result, flags the continuation as resumed and re-enters the suspended call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in the sign bit sets it and leaves any lower bits of suspendFlags unchanged.
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.owner.process(0, false, this);
   }
}
