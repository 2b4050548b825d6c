/*
 * Holds a constant default index of zero, assigned once in the static initializer.
 */
package unnamed;

public abstract class FloatConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
