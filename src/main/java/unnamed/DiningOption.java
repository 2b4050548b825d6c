/*
 * Two dining choices, each carrying a fixed string that toString returns, so TAKEAWAY gives
 * "takeaway". The serializer delegate is built once in the static block through cd3.w.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@tx7
public enum DiningOption {
    DINE_IN("dine_in"),
    TAKEAWAY("takeaway");

    public static final DiningOptionCompanion Companion;
    public static final fv4 serializer$delegate;
    public final String wireValue;

    static {
        Companion = new DiningOptionCompanion();
        serializer$delegate = cd3.w(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(27));
    }

    private DiningOption(final String wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final String toString() {
        return this.wireValue;
    }
}
