/*
 * Base for named entries with a fixed enabled flag, an owner and a mutable timestamp that starts
 * at -1. Subclasses supply computeDuration, and toString returns the name.
 */
package unnamed;

public abstract class TimedEntry {
    public final boolean enabled;
    public final String name;
    public long timestamp;
    public EntryOwner owner;

    public TimedEntry(boolean enabled, String name) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = -1;
    }

    public abstract long computeDuration();

    @Override
    public final String toString() {
        return this.name;
    }
}
