/*
 * Immutable pair of a TerminalKind link and a host string, with value equality. The constructor
 * rejects nulls through getClass calls, and copy builds a modified instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalLinkSetting {
    public final TerminalKind link;
    public final String host;

    public TerminalLinkSetting(TerminalKind link, String host) {
        link.getClass();
        host.getClass();
        this.link = link;
        this.host = host;
    }

    /**
     * Mask bit 1 keeps the existing link and bit 2 keeps the existing host, ignoring the passed
     * argument for that field. For example, mask 2 with a new link gives that link with the old
     * host. The null checks run after this substitution, so a null argument is accepted when its
     * bit is set.
     */
    public static TerminalLinkSetting copy(TerminalLinkSetting setting, TerminalKind link, String host, int mask) {
        if ((mask & 1) != 0) {
            link = setting.link;
        }
        if ((mask & 2) != 0) {
            host = setting.host;
        }
        setting.getClass();
        link.getClass();
        host.getClass();
        return new TerminalLinkSetting(link, host);
    }

    public final TerminalKind getLink() {
        return this.link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalLinkSetting)) {
            return false;
        }
        TerminalLinkSetting setting = (TerminalLinkSetting) other;
        if (this.link != setting.link) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, setting.host)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines link and host with the usual multiplier of 31, matching the two fields equals
        // compares.
        int i = this.link.hashCode() * 31;
        return this.host.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "TerminalLinkSetting(link=" + this.link + ", host=" + this.host + ")";
    }
}
