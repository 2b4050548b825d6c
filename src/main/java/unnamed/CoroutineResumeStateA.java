/*
 * Continuation frame for CatalogRuntime.loadIdentity that keeps its locals across suspensions. On
 * resume it stores the value, sets the top bit of label and calls loadIdentity again with this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumeStateA extends ContinuationImpl {
    public KioskIdentity result;
    public sl5 state;
    public Object value;
    public int label;
    public final CatalogRuntime owner;

    public CoroutineResumeStateA(final CatalogRuntime owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIdentity(null, this);
    }
}
