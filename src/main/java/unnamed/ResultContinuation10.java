/*
 * Continuation frame for `ResumeHandler.resume`: `invokeSuspend` stores the result, sets the top
 * bit of `label`, and re-enters `resume` with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation10 extends ContinuationImpl {
   public final ResumeHandler owner;
   public Object result;
   public Object state;
   public int label;

   public ResultContinuation10(ResumeHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return ResumeHandler.resume(this.owner, this);
   }
}
