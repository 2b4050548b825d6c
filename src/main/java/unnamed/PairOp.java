/*
 * An ActionTask whose execute passes arguments 0 and 1 to the writer as one pair; DEFAULT is built
 * with (2, 0, 2).
 */
package unnamed;

public final class PairOp extends ActionTask {

    public static final PairOp DEFAULT = new PairOp(2, 0, 2);

    public PairOp(int min, int entryCount, int slotCount) {
        super(min, entryCount, slotCount);
    }

    @Override
    public final void execute(ActionArgs args, PairWriter writer, FlowContext context, StateToken tok, OpListener listener) {
        writer.write(args.arg(0), args.arg(1));
    }
}
