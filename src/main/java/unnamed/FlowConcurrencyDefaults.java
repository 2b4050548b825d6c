/*
 * Reads the default flow concurrency once, from the kotlinx.coroutines.flow.defaultConcurrency
 * system property, passing 16 as the default and 1 and Integer.MAX_VALUE as the bounds.
 */
package unnamed;

public abstract class FlowConcurrencyDefaults {

    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) UpdaterKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
