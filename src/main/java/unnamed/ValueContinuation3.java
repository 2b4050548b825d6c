/*
 * Suspension frame for ServerApi.createCartHandoff; on resumption it stores the result and calls
 * createCartHandoff with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for ServerApi.createCartHandoff.
public final class ValueContinuation3 extends ContinuationImpl {
    public int label;
    public final ServerApi owner;
    public Object value;

    public ValueContinuation3(ServerApi serverApi, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.owner = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit is added on top of the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createCartHandoff(null, this);
    }
}
