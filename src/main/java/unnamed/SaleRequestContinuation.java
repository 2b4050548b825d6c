package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of SaleRequestHandler.handle; on resume it saves the result in value,
 * sets the sign bit of state and calls handle again with itself.
 */
public final class SaleRequestContinuation extends ContinuationImpl {
    public TillBridgeSaleRequest transform;
    public Object result;
    public Object value;
    public int state;
    public final SaleRequestHandler owner;

    public SaleRequestContinuation(SaleRequestHandler handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
