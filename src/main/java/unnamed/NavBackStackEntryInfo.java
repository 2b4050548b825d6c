/*
 * Wraps one possibly null NavEntry with value-style equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NavBackStackEntryInfo extends LibraryKioskUtils {
    public final NavEntry visibleEntry;

    public NavBackStackEntryInfo(NavEntry navEntry) {
        this.visibleEntry = navEntry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj or any other class returns false.
        if (obj == null || NavBackStackEntryInfo.class != obj.getClass()) {
            return false;
        }
        NavBackStackEntryInfo navBackStackEntryInfo = (NavBackStackEntryInfo) obj;
        return Intrinsics.areEqual(this.visibleEntry, navBackStackEntryInfo.visibleEntry);
    }

    @Override
    public final int hashCode() {
        NavEntry navEntry = this.visibleEntry;
        // A null entry hashes to 0.
        if (navEntry != null) {
            return navEntry.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "NavBackStackEntryInfo(visibleEntry=" + this.visibleEntry + ")";
    }
}
