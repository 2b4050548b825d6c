/*
 * Suspension frame for ConnectFinder.mergeChunks. Its fields keep that method's locals across
 * suspensions, and resuming re-enters the method with this frame.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ChunkMerger extends ContinuationImpl {
   public Object pending;
   public long offset;
   public int flags;
   public Object arg;
   public ArrayList chunks;
   public int count;
   public UpsaleKind chunk;
   public Mutex target;
   public final ConnectFinder owner;

   public ChunkMerger(ConnectFinder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.arg = result;
      // Setting the sign bit marks the frame as resumed, so mergeChunks reads its state from here
      // instead of from the placeholder arguments.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.mergeChunks(0, 0L, null, this);
   }
}
