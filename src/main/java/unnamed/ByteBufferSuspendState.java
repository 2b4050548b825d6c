/*
 * Holds the locals of a suspended BufferReader.readChunk call between suspension points.
 * invokeSuspend stores the resumed value and re-enters readChunk with this object as its
 * continuation.
 */
package unnamed;

import java.nio.ByteBuffer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ByteBufferSuspendState extends ContinuationImpl {
    public int label;
    public final BufferReader owner;
    public int position;
    public int remaining;
    public Object state;
    public BufferCursor pointer;
    public ByteSource source;
    public Object result;
    public ByteBuffer byteBuffer;

    public ByteBufferSuspendState(BufferReader reader, Continuation continuation) {
        super(continuation);
        this.owner = reader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the top bit of label and leaves the low bits as they are. By the Kotlin coroutine
        // convention, this is how readChunk recognises its own resumed state instead of building a
        // new one.
        this.label |= 0x80000000;
        return BufferReader.readChunk(this.owner, null, this);
    }
}
