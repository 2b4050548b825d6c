/*
 * Continuation that resumes BridgeClient2.continueWith: it stores the incoming result in input and
 * calls continueWith again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithResult extends ContinuationImpl {

    public final BridgeClient2 owner;
    public Object input;
    public int flags;

    public String channel;
    public JsonCodec value;
    public int index;
    public long startTime;

    public ContinuationWithResult(final BridgeClient2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // Marks the sign bit of flags so that continueWith, re-entered with zero arguments and
        // this continuation, sees a resumption instead of a new call.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.continueWith(0, 0L, this, null);
    }
}
