/*
 * An immutable holder that pairs a primary and a secondary DataFunction, both set once at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionPair {
    public final Function1 primary;
    public final Function1 secondary;

    public FunctionPair(Function1 primary, Function1 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
