/*
 * Resumption frame for UpdateManager.runUpdate. invokeSuspend stores the result, sets the sign bit of
 * labelState, and calls runUpdate again with this frame and null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunUpdateContinuation extends ContinuationImpl {
   public int labelState;
   public Object value;
   public final UpdateManager owner;

   public RunUpdateContinuation(UpdateManager owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.runUpdate(null, null, this);
   }
}
