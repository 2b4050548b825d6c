/*
 * Keeps the request, message and token of OrderPaymentBridge.handleBridgeError across suspension.
 * On resume it stores the result, sets the sign bit of label and calls handleBridgeError again,
 * passing null for every argument except this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientContinuation extends ContinuationImpl {
    public Device request;
    public String message;
    public String token;
    public Object result;
    public int label;
    public final OrderPaymentBridge owner;

    public ClientContinuation(OrderPaymentBridge owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleBridgeError(null, null, null, null, null, this);
    }
}
