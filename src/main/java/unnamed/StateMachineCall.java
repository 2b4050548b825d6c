/*
 * Suspension frame for CollectStep.run. Resuming saves the result in value, sets the sign bit of
 * label to signal the resume and calls run again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineCall extends ContinuationImpl {
   public int label;
   public Object value;
   public Object result;
   public final CollectStep owner;

   public StateMachineCall(CollectStep owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
