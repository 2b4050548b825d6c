/*
 * Describes an attached placement with a minimized and an expanded alignment. Both alignments are
 * always the same lq7.k0 value, and the behavior is fixed at not always minimizing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AttachedConfig {

    public final ly minimizedAlignment;

    public final ly expandedAlignment;

    public AttachedConfig() {
        ly lyVar = lq7.k0;
        this.minimizedAlignment = lyVar;
        // The expanded alignment is assigned from the minimized one, so both fields always refer
        // to one object.
        this.expandedAlignment = this.minimizedAlignment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachedConfig)) {
            return false;
        }
        AttachedConfig attachedConfig = (AttachedConfig) obj;
        return Intrinsics.areEqual(this.minimizedAlignment, attachedConfig.minimizedAlignment) && Intrinsics.areEqual(this.expandedAlignment, attachedConfig.expandedAlignment);
    }

    public final int hashCode() {
        // The fixed false flag is folded into the hash first and then combined with both
        // alignments' a values. Equal instances therefore always hash alike.
        return Float.hashCode(this.expandedAlignment.a) + DataClassHelpers.mixHash(this.minimizedAlignment.a, Boolean.hashCode(false) * 31, 31);
    }

    public final String toString() {
        // alwaysMinimize is not a field. It is always reported as false, matching the constant
        // used in hashCode.
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + this.minimizedAlignment + ", expandedAlignment=" + this.expandedAlignment + ')';
    }
}
