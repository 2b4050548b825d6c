/*
 * Two process-wide atomic switches, both false at start, shared across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Flags {
    public static final AtomicBoolean isFirstRun = new AtomicBoolean(false);
    public static final AtomicBoolean isEnabled = new AtomicBoolean(false);
}
