/*
 * Keeps the value a continuation frame is resumed with, sets the sign bit of resumeFlags, and
 * re-enters b11.b with the frame itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableState extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public a80 session;
    public d90 processor;
    public Throwable failure;
    public long startTime;
    public long endTime;

    public ResumableState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.resumeFlags |= Integer.MIN_VALUE;
        return b11.b(null, null, this);
    }
}
