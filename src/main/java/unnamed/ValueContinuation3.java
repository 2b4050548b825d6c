/*
 * Suspension frame for ServerApi.createCartHandoff; on resumption it stores the result and calls
 * createCartHandoff with null and itself.
 */
package unnamed;

// Continuation frame for ServerApi.createCartHandoff.
public final class ValueContinuation3 extends ContinuationImpl5 {
    public int label;
    public final ServerApi owner;
    public Object value;

    public ValueContinuation3(ServerApi serverApi, ContinuationImpl5 continuationImpl5) {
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
