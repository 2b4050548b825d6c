/*
 * Saves the suspended state of bi9.f0. v stores the resumed input, sets the top bit of labelBits
 * and re-enters bi9.f0 with this continuation and three null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {
    public ql5 lock;
    public Object firstItem;
    public Object secondItem;
    public int labelBits;
    public Object input;
    public Object buffer;
    public Object cursor;
    public an3 pendingRequest;

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return bi9.f0(null, null, null, this);
    }

    public SuspendContinuation8(final Continuation continuation) {
        super(continuation);
    }
}
