/*
 * Suspension frame for ResponseReader.read that keeps the decoder, buffer, serializer and charset
 * across suspensions. resume records the delivered value and calls read again with this frame.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CharsetContinuation extends ContinuationImpl {

    public final ResponseReader owner;

    public BodyDecoder inputSource;

    public ByteBuffer2 buffer;

    public BodySerializer cursor;

    public Charset charset;

    public Object result;

    public int labelBits;

    public CharsetContinuation(ResponseReader responseReader, SuspendFrame continuation) {
        super(continuation);
        this.owner = responseReader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the frame as resumed before re-entering the suspending call
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.read(null, null, null, this);
    }
}
