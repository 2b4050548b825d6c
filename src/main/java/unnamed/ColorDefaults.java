/*
 * Holds DEFAULT_INDEX, fixed at 0, and calls qp.e once with fixed arguments when the class is
 * initialized.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        qp.e(0.95f, 0.78f, 0.48f, 0f, 24);
    }
}
