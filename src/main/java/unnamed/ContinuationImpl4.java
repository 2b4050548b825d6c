/*
 * Continuation state for FiscalBridgeClient.execute. v stores the result, sets the top bit of
 * label to mark a resumption, and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl4 extends ContinuationImpl {
    public Object result;
    public final FiscalBridgeClient delegate;
    public int label;
    public String key;
    public String tag;
    public int index;

    public ContinuationImpl4(FiscalBridgeClient client, Continuation completion) {
        super(completion);
        this.delegate = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.delegate.execute(null, null, this);
    }
}
