/*
 * Continuation frame for SuspendSteps.run: it keeps savedState, savedValue and the resume result,
 * and on resume sets the sign bit of resultState before re-entering run with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
   public SavedState savedState;
   public SavedValue savedValue;
   public Object result;
   public int resultState;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.resultState |= Integer.MIN_VALUE;
      return SuspendSteps.run(null, this);
   }

   public StepContinuation(Continuation completion) {
      super(completion);
   }
}
