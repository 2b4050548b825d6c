/*
 * Holds the state of a suspended EncoderHolder.serialize call between resumptions: the label, the
 * last result and the values saved in its fields.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    public Action fileState;
    public int labelState;
    public final EncoderHolder owner;
    public Object result;
    public TypeSerializer serializerState;
    public ByteWriter cacheEntry;
    public Charset charset;
    public PayloadHolder sourceState;

    public LayoutContinuation(EncoderHolder encoderHolder, Continuation completion) {
        super(completion);
        this.owner = encoderHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label follows the Kotlin coroutine convention that marks a
        // resumed call, so serialize can tell a resumption from a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return EncoderHolder.serialize(this.owner, null, null, null, null, this);
    }
}
