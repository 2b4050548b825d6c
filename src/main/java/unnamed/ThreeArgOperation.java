/*
 * Operation that passes the first three values from its Args, in order, to target.execute; DEFAULT
 * is the shared instance that PendingWriteBuffer pushes onto an OpBuffer.
 */
package unnamed;

public final class ThreeArgOperation extends ActionTask {
    public static final ThreeArgOperation DEFAULT;

    static {
        DEFAULT = new ThreeArgOperation(3, 0, 2);
    }

    @Override 
    public final void apply(Args args, Target target, Frame frame, Scope scope, Extras extras) {
        target.execute(args.get(0), args.get(1), args.get(2));
    }

    public ThreeArgOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
