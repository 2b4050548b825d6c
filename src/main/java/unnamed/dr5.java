/*
 * a() returns a new dr5 when x57.X is true; otherwise it returns the shared Z, created once with
 * stack trace x57.Y.
 */
package unnamed;

public final class dr5 extends x57 {

    public static final dr5 Z;

    static {
        final dr5 ex = new dr5();
        ex.setStackTrace(x57.Y);
        Z = ex;
    }

    public static dr5 a() {
        if (x57.X) {
            return new dr5();
        }
        return Z;
    }
}
