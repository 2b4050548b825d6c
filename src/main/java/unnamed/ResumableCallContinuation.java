/*
 * Continuation for KioskSetupManager.submitPairCode that keeps the owner, a cursor, the last
 * result and a state label. On resume it calls submitPairCode again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCallContinuation extends ContinuationImpl {

    public String cursor;
    public final KioskSetupManager owner;
    public Object result;
    public int label;

    public ResumableCallContinuation(KioskSetupManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // This sets the top bit and keeps the lower bits, so label 2 becomes 0x80000002.
        this.label |= -1 << 31;
        return KioskSetupManager.submitPairCode(this.owner, null, this);
    }
}
