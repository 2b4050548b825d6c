/*
 * Holds the suspended state of KioskAnalyticsManager.uploadEvents between resumptions, in fields
 * that function reads and writes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public vn4 firstValue;
    public Object state;
    public Object secondValue;
    public y35 firstEntry;
    public y35 secondEntry;
    public Object result;
    public int labelBits;
    public final KioskAnalyticsManager owner;

    public SuspendContinuation2(KioskAnalyticsManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of labelBits before re-entering uploadEvents, which receives this same
        // object and its stored result.
        labelBits |= 0x80000000;
        return KioskAnalyticsManager.uploadEvents(this.owner, this);
    }
}
