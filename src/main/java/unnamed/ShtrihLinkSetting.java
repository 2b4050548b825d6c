/*
 * Value pairing a UsbModeKind link with a host string, with copy, equality, hashing and a text
 * form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShtrihLinkSetting {
    public final UsbModeKind link;
    public final String host;

    public ShtrihLinkSetting(int defaults) {
        // Bit 1 of defaults picks AUTO and otherwise USB. The host always starts as an empty
        // string.
        this((defaults & 1) != 0 ? UsbModeKind.AUTO : UsbModeKind.USB, "");
    }

    /**
     * Each set mask bit keeps the field from setting instead of using the argument. For example,
     * copy$default(s, null, "h", 1) keeps s.link and takes host "h".
     */
    public static ShtrihLinkSetting copy$default(ShtrihLinkSetting setting, UsbModeKind link, String host, int mask) {
        if ((mask & 1) != 0) {
            link = setting.link;
        }
        if ((mask & 2) != 0) {
            host = setting.host;
        }
        return new ShtrihLinkSetting(link, host);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShtrihLinkSetting)) {
            return false;
        }
        ShtrihLinkSetting other = (ShtrihLinkSetting) obj;
        if (this.link != other.link) {
            return false;
        }
        return Intrinsics.areEqual(this.host, other.host);
    }

    @Override
    public int hashCode() {
        // Both link and host must be non-null here, since their hashCode is called directly.
        return (this.link.hashCode() * 31) + this.host.hashCode();
    }

    @Override
    public String toString() {
        return "ShtrihLinkSetting(link=" + this.link + ", host=" + this.host + ")";
    }

    public ShtrihLinkSetting(UsbModeKind link, String host) {
        this.link = link;
        this.host = host;
    }
}
