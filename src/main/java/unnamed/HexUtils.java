/*
 * Holds a zero constant and passes the lowercase hexadecimal alphabet to CharTables.toDigitTable
 * when the class loads.
 */
package unnamed;

public abstract class HexUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        CharTables.toDigitTable("0123456789abcdef");
    }
}
