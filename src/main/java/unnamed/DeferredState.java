/*
 * Holds the result of a suspended step for SetupController.runGuarded and re-enters that method
 * when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeferredState extends ContinuationImpl {

    public Object value;

    public int bitFlags;

    public final SetupController owner;

    public DeferredState(SetupController setupController, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.owner = setupController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of bitFlags before re-entering, so runGuarded receives this object with
        // that bit marked and the result stored in value.
        this.bitFlags |= Integer.MIN_VALUE;
        return this.owner.runGuarded(null, this);
    }
}
