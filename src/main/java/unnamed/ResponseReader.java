/*
 * Suspension frame for StreamCopier.copyTo whose offsets, lengths, flags, writer, buffer, handler
 * and source fields keep that function's locals between suspensions. Resuming stores the result
 * and sets the sign bit of flags. It then re-enters copyTo with placeholder arguments that the
 * frame's state replaces.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseReader extends ContinuationImpl {
   public int flags;
   public long offsetA;
   public long lengthB;
   public long total;
   public long lengthA;
   public long offsetB;
   public boolean closed;
   public boolean done;
   public Object pendingArg;
   public Appendable writer;
   public ReadBuffer buffer;
   public LongHolder handler;
   public ByteSource source;

   public ResponseReader(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingArg = result;
      this.flags |= Integer.MIN_VALUE;
      return StreamCopier.copyTo(null, null, 0L, false, false, this);
   }
}
