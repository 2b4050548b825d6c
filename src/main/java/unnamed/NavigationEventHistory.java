/*
 * Holds a navigation history as a back stack, an optional current entry, a forward stack and an
 * index. Instances are compared by the flattened list rather than by those three parts.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    public f15 mergedCache;
    public final re3 currentEntry;
    public final List backStack;
    public final List forwardStack;
    public final int currentIndex;

    public NavigationEventHistory(final re3 currentEntry, final List backStack, final List forwardStack, final int currentIndex) {
        this.currentIndex = currentIndex;
        this.currentEntry = currentEntry;
        this.backStack = backStack;
        this.forwardStack = forwardStack;
    }

    /**
     * Builds the back stack, then the current entry if it is non-null, then the forward stack
     * through ab.y and ab.q, and keeps the result so later calls reuse it.
     */
    public final List merged() {
        if (this.mergedCache == null) {
            final f15 builder = ab.y();
            builder.addAll(this.backStack);
            final re3 currentEntry = this.currentEntry;
            if (currentEntry != null) {
                builder.add(currentEntry);
            }
            builder.addAll(this.forwardStack);
            this.mergedCache = ab.q(builder);
        }
        final f15 mergedCache = this.mergedCache;
        mergedCache.getClass();
        return mergedCache;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o != null) {
                if (NavigationEventHistory.class == o.getClass()) {
                    final NavigationEventHistory other = (NavigationEventHistory) o;
                    // Only currentIndex and merged() are compared. So back [A] with current B
                    // equals back [A, B] with no current entry when the indices match.
                    if (this.currentIndex == other.currentIndex && this.merged().equals(other.merged())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.merged().hashCode() + this.currentIndex * 31;
    }

    @Override
    public String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.merged() + ')';
    }

    public NavigationEventHistory() {
        // The empty form has no current entry, r42.X for both stacks and an index of -1.
        this(null, r42.X, r42.X, -1);
    }
}
