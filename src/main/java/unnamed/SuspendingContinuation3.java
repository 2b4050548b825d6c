/*
 * Continuation that, on resume, records the result, sets the sign bit of label and calls
 * Suspensions.await with itself. It reports whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation3 extends ContinuationImpl {
   public Object result;
   public int label;

   public SuspendingContinuation3(Continuation kContinuation) {
      super(kContinuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return Suspensions.await(this);
   }
}
