/*
 * Continuation frame for UsbRegisterHandle.open. On resume it saves the result, sets the top bit
 * of label, and calls open again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UsbRegisterHandle this$0;

    public ResultContinuation(UsbRegisterHandle usbRegisterHandle, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = usbRegisterHandle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.open(this);
    }
}
