/*
 * Saves the local state of a suspended SaleCommands.perform call, including the sale in progress.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationB extends ContinuationImpl {
    public Sale sale;
    public Object result;
    public int label;
    public final SaleCommands commands;

    public SuspendContinuationB(SaleCommands saleCommands, Continuation continuation) {
        super(continuation);
        this.commands = saleCommands;
    }

    /**
     * Stores the result, sets the top bit of label, and calls perform again with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.commands.perform(null, this);
    }
}
