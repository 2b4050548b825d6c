/*
 * An immutable holder that pairs a primary and a secondary DataFunction, both set once at
 * construction.
 */
package unnamed;

public final class FunctionPair {
    public final DataFunction primary;
    public final DataFunction secondary;

    public FunctionPair(DataFunction primary, DataFunction secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
