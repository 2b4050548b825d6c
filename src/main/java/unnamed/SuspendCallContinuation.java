/*
 * Continuation holding the state, result and label of a suspended PreferenceStore.load call.
 * invokeSuspend stores the result, sets the top bit of label and calls owner.load again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public PreferenceHolder state;
    public Object result;
    public int label;
    public final PreferenceStore owner;

    public SuspendCallContinuation(final PreferenceStore store, final Continuation continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
