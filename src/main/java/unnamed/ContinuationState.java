/*
 * Suspension frame for ByteSinkPump.pump$suspendImpl that keeps the sink, the last result and the
 * resume label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
   public ByteSink2 sink;
   public Object result;
   public int label;
   public final ByteSinkPump pump;

   public ContinuationState(ByteSinkPump pump, Continuation completion) {
      super(completion);
      this.pump = pump;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the frame as resumed before it re-enters the suspend function.
      this.label |= Integer.MIN_VALUE;
      return ByteSinkPump.pump$suspendImpl(this.pump, null, this);
   }
}
