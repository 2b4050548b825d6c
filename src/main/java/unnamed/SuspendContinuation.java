/*
 * Continuation for BridgeClient2.exchange, with fields for a session id, locale and timestamp. On
 * resume it stores the result, flags the resumption and calls exchange again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final BridgeClient2 owner;
    public String sessionId;
    public String locale;
    public long timestampMs;

    public Object result;
    public int resultBits;


    public SuspendContinuation(BridgeClient2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on resultBits marks a resumed call, following Kotlin's
        // state-machine convention.
        this.resultBits |= Integer.MIN_VALUE;
        Object execute = this.owner.exchange(
                null,
                null,
                null,
                this
        );
        return execute;
    }
}
