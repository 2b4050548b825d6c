/*
 * Continuation frame for ShtrihFrDriver.printXReport. invokeSuspend saves the result, sets the top
 * bit of label, and calls printXReport again with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrintXReportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShtrihFrDriver this$0;

    public PrintXReportContinuation(ShtrihFrDriver shtrihFrDriver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shtrihFrDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.printXReport(this);
    }
}
