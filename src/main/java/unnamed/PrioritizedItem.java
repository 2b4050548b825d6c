/*
 * Ranks navigation candidates through Comparable with a chain of tie-breakers. An item compares
 * greater when it wins the first tie-breaker on which the two differ, checked in this order:
 * tagged, priority, presence of arguments, argument count, then pinned.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class PrioritizedItem implements Comparable {
    public final NavDestination destination;
    public final Bundle arguments;
    public final boolean tagged;
    public final int priority;
    public final boolean pinned;

    public PrioritizedItem(NavDestination destination, Bundle arguments, boolean tagged, int priority, boolean pinned) {
        this.destination = destination;
        this.arguments = arguments;
        this.tagged = tagged;
        this.priority = priority;
        this.pinned = pinned;
    }

    public final int compareWith(PrioritizedItem other) {
        other.getClass();
        boolean otherPinned = other.pinned;
        boolean otherTagged = other.tagged;
        BaseBundle baseBundle = other.arguments;
        boolean selfTagged = this.tagged;
        // A tagged item beats an untagged one. The opposite case, where only other is tagged,
        // falls through to the final return -1.
        if (selfTagged && !otherTagged) {
            return 1;
        }
        if (selfTagged || !otherTagged) {
            // Priorities decide by sign: 5 against 2 gives 1, and 2 against 5 gives -1.
            int priorityDiff = this.priority - other.priority;
            if (priorityDiff > 0) {
                return 1;
            }
            if (priorityDiff < 0) {
                return -1;
            }
            BaseBundle baseBundle2 = this.arguments;
            // Having arguments beats having none. size() is reached only when both bundles are
            // non-null, because the two checks above return first when exactly one is null.
            if (baseBundle2 != null && baseBundle == null) {
                return 1;
            }
            if (baseBundle2 == null && baseBundle != null) {
                return -1;
            }
            if (baseBundle2 != null) {
                int sizeDiff = baseBundle2.size() - baseBundle.size();
                if (sizeDiff > 0) {
                    return 1;
                }
                if (sizeDiff < 0) {
                    return -1;
                }
            }
            boolean selfPinned = this.pinned;
            // Last, pinned beats unpinned, and a tie on every step yields 0.
            if (selfPinned && !otherPinned) {
                return 1;
            }
            if (!selfPinned && otherPinned) {
                return -1;
            }
            return 0;
        }
        return -1;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedItem other = (PrioritizedItem) obj;
        // The cast throws ClassCastException for other types, and a null argument fails at the
        // getClass() check in compareWith.
        return compareWith(other);
    }
}
