/*
 * Suspension frame for VisitorStateHolder.fetchState that keeps an offset and a VisitorState
 * across suspension. Resuming stores the result, marks flags with the sign bit and re-enters
 * fetchState with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VisitorCall extends ContinuationImpl {
   public int flags;
   public long offset;
   public VisitorState state;
   public Object value;
   public final VisitorStateHolder owner;

   public VisitorCall(VisitorStateHolder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.fetchState(this);
   }
}
