package unnamed;

import java.nio.ByteBuffer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of KioskSyncService.readBuffer between calls; on resume it stores the
 * incoming result and re-enters readBuffer, passing itself.
 */
public final class BufferReadContinuation extends ContinuationImpl {
    public ByteBuffer2 collector;
    public ResourceHandle sharedFlow;
    public Object input;
    public ByteBuffer buffer;
    public int label;
    public int suspendCount;
    public Object result;
    public int state;
    public final KioskSyncService owner;

    public BufferReadContinuation(KioskSyncService service, Continuation continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets readBuffer tell a resumed call from a fresh one.
        this.state |= Integer.MIN_VALUE;
        return KioskSyncService.readBuffer(this.owner, null, this);
    }
}
