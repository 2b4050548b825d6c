/*
 * Holds one process-wide AtomicReference that starts at FallbackLookup.DEFAULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder2 {
    public static final AtomicReference current = new AtomicReference<>(FallbackLookup.DEFAULT);
}
