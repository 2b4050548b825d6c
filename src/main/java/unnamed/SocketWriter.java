/*
 * Suspension frame for ArrangementConstants.writeChannel that holds the channel and pending write
 * request across suspension. On resume it saves the result, marks flags and re-enters writeChannel
 * with this frame.
 */
package unnamed;

import java.nio.channels.SocketChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocketWriter extends ContinuationImpl {
   public int flags;
   public SocketChannel channel;
   public WriteRequest pendingWrite;
   public Object pendingArg;

   public SocketWriter(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingArg = result;
      this.flags |= Integer.MIN_VALUE;
      return ArrangementConstants.writeChannel(null, null, null, this);
   }
}
