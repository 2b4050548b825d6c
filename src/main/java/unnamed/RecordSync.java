/*
 * Suspension frame for VisitorStateHolder.syncRecord that keeps a boolean local across suspension.
 * Resuming records the result and calls syncRecord again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordSync extends ContinuationImpl {
   public boolean flag;
   public int flags;
   public Object value;
   public final VisitorStateHolder store;

   public RecordSync(VisitorStateHolder store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      return this.store.syncRecord(null, null, null, false, this);
   }
}
