/*
 * Holds the suspended state of KioskApi.getTillBridgeSecret, including a saved KioskApi receiver,
 * and re-enters that method on resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TillSecretContinuation extends ContinuationImpl {
    public KioskApi receiver;
    public Object result;
    public int resultLabel;
    public final KioskApi owner;

    public TillSecretContinuation(KioskApi owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit flags the label as resumed before getTillBridgeSecret is re-entered with
        // this continuation.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.getTillBridgeSecret(this);
    }
}
