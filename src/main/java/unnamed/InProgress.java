/*
 * Transfer state for an ongoing transfer that keeps its most recent progress event, with
 * event-based equality, hashing and text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InProgress extends TransferState {
    public final ProgressEvent latestEvent;

    public InProgress(ProgressEvent latestEvent) {
        // getClass() null-checks latestEvent, so construction fails at once on null.
        latestEvent.getClass();
        this.latestEvent = latestEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Requires the exact same runtime class, not just an instanceof match.
            if (other != null && InProgress.class == other.getClass()) {
                InProgress inProgress = (InProgress) other;
                return Intrinsics.areEqual(this.latestEvent, inProgress.latestEvent);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The event hash minus 31; for example, an event hash of 100 gives 69.
        return this.latestEvent.hashCode() - 31;
    }

    @Override
    public final String toString() {
        // Direction is printed as a fixed -1 because no such field is stored.
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
