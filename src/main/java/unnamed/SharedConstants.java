/*
 * Holds a singleton instance and one SharedHolder built with 1, both created once when the class
 * initializes.
 */
package unnamed;

public final class SharedConstants {
    public static final SharedConstants INSTANCE = new SharedConstants();
    public static final SharedHolder SHARED;

    static {
        SharedHolder holder = new SharedHolder(1);
        SHARED = holder;
    }
}
