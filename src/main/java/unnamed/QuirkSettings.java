/*
 * Decides whether a device quirk class counts as enabled, from a global switch and two override
 * sets. Both sets are copied at construction, with null becoming an empty set, so later changes to
 * the caller's sets have no effect here.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabledQuirks, HashSet forceDisabledQuirks) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        this.forceEnabledQuirks = forceEnabledQuirks == null ? Collections.EMPTY_SET : new HashSet(forceEnabledQuirks);
        this.forceDisabledQuirks = forceDisabledQuirks == null ? Collections.EMPTY_SET : new HashSet(forceDisabledQuirks);
    }

    public final boolean isQuirkEnabled(Class quirkClass, boolean hasQuirk) {
        // Forced-enabled wins even if the class is also forced-disabled; forced-disabled comes
        // next; otherwise both the switch and hasQuirk must be true. For example, switch true,
        // hasQuirk true and the class only in forced-disabled gives false.
        if (this.forceEnabledQuirks.contains(quirkClass)) {
            return true;
        }
        return !this.forceDisabledQuirks.contains(quirkClass) && this.enabledWhenDeviceHasQuirk && hasQuirk;
    }

    @Override
    public final boolean equals(Object obj) {
        // Because the type test runs first, null returns false before the identity check.
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings other = (QuirkSettings) obj;
        return this.enabledWhenDeviceHasQuirk == other.enabledWhenDeviceHasQuirk &&
               Objects.equals(this.forceEnabledQuirks, other.forceEnabledQuirks) &&
               Objects.equals(this.forceDisabledQuirks, other.forceDisabledQuirks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.enabledWhenDeviceHasQuirk, this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    @Override
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + "}";
    }
}
