/*
 * Coroutine frame for OrderPaymentBridge.syncBridgeStatus that keeps a SuspendLock and a name
 * across suspension. On resume it stores the result, sets the sign bit of labelBits and calls
 * syncBridgeStatus with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation2 extends ContinuationImpl {
    public SuspendLock type;
    public String name;
    public Object value;
    public int labelBits;
    public final OrderPaymentBridge this$0;

    public ValueContinuation2(OrderPaymentBridge orderPaymentBridge, Continuation completion) {
        super(completion);
        this.this$0 = orderPaymentBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.syncBridgeStatus(null, this);
    }
}
