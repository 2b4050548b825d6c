/*
 * Resumption state for PageApi.postOrderEvent. invokeSuspend saves the outcome, sets label's top
 * bit and calls postOrderEvent again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public int label;
    public final PageApi api;
    public Object result;

    public SuspendCallState(PageApi api, Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        return this.api.postOrderEvent(null, this);
    }
}
