/*
 * Value object for one composition stack frame, made of a group key and an optional offset.
 * Equality, hashing and text treat the source-info slot as always null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stack trace frame for a composition group. The source info passed to the constructor is not retained.
 */
public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, SharedHelpers sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeStackTraceFrame)) return false;
        ComposeStackTraceFrame frame = (ComposeStackTraceFrame) other;
        if (this.groupKey != frame.groupKey) return false;
        // This compares null with null, so it always passes, and source info takes no part in
        // equality.
        if (!Intrinsics.areEqual(null, null)) return false;
        if (!Intrinsics.areEqual(this.groupOffset, frame.groupOffset)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The middle term adds 0 for the absent source info, so key 5 with a null offset hashes to
        // (5*31+0)*31+0 = 4805.
        return (Integer.hashCode(this.groupKey) * 31 + 0) * 31 + (this.groupOffset == null ? 0 : this.groupOffset.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
