/*
 * One shared instance whose a returns NaN, whose b returns p51.g and whose c returns null.
 */
package unnamed;

public final class UnspecifiedSpec implements gn8 {
    public static final UnspecifiedSpec INSTANCE;

    static {
        UnspecifiedSpec unspecifiedSpec = new UnspecifiedSpec();
        INSTANCE = unspecifiedSpec;
    }

    @Override
    public final float a() {
        // NaN is unequal to every float, itself included, so an == test against this result is
        // always false.
        return Float.NaN;
    }

    @Override
    public final long b() {
        // Touches the color holder before reading its unspecified value.
        int classInit = p51.h;
        return p51.g;
    }

    @Override
    public final f40 c() {
        return null;
    }
}
