/*
 * Saves the local state of a suspended SaleCommands.perform call, including the sale in progress.
 */
package unnamed;

public final class SuspendContinuationB extends sg1 {
    public Sale sale;
    public Object result;
    public int label;
    public final SaleCommands commands;

    public SuspendContinuationB(SaleCommands saleCommands, sg1 continuation) {
        super(continuation);
        this.commands = saleCommands;
    }

    /**
     * Stores the result, sets the top bit of label, and calls perform again with this object.
     */
    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.commands.perform(null, this);
    }
}
