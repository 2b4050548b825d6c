/*
 * Coroutine frame for KioskSession.checkCardReady that keeps the resumed result and label, and
 * re-enters checkCardReady with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state for {@code KioskSession.checkCardReady}. */
public final class ResumeContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final KioskSession this$0;

    public ResumeContinuation3(KioskSession session, Continuation completion) {
        super(completion);
        this.this$0 = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, so checkCardReady continues with this frame
        // instead of a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkCardReady(this);
    }
}
