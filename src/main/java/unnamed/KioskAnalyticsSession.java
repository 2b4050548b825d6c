/*
 * Immutable value holding a session id, device platform, optional client version and start time,
 * with equality, hashing and text built field by field. id, devicePlatform and startedAt are
 * checked for null at construction, while clientVersion may be null and is handled that way in
 * every method.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskAnalyticsSession {
    public final String id;
    public final String devicePlatform;
    public final String clientVersion;
    public final String startedAt;

    public KioskAnalyticsSession(String id, String devicePlatform, String clientVersion, String startedAt) {
        // getClass() throws NullPointerException on a null argument, so construction fails early.
        // clientVersion is not checked.
        id.getClass();
        devicePlatform.getClass();
        startedAt.getClass();

        this.id = id;
        this.devicePlatform = devicePlatform;
        this.clientVersion = clientVersion;
        this.startedAt = startedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KioskAnalyticsSession)) {
            return false;
        }
        KioskAnalyticsSession o = (KioskAnalyticsSession) other;

        // Intrinsics.areEqual accepts nulls, which matters for clientVersion.
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (!Intrinsics.areEqual(this.devicePlatform, o.devicePlatform)) return false;
        if (!Intrinsics.areEqual(this.clientVersion, o.clientVersion)) return false;
        if (!Intrinsics.areEqual(this.startedAt, o.startedAt)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and a null clientVersion
        // counts as 0. Example: hashes a, b, null and d give ((a*31 + b)*31 + 0)*31 + d.
        int result = this.id.hashCode() * 31;
        result = (result + this.devicePlatform.hashCode()) * 31;
        int versionHash = this.clientVersion == null ? 0 : this.clientVersion.hashCode();
        result += versionHash;
        result = result * 31;
        result += this.startedAt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces text like "KioskAnalyticsSession(id=x, devicePlatform=y, clientVersion=null,
        // startedAt=z)".
        StringBuilder sb = new StringBuilder();
        sb.append("KioskAnalyticsSession(id=");
        sb.append(this.id);
        sb.append(", devicePlatform=");
        sb.append(this.devicePlatform);
        sb.append(", clientVersion=");
        sb.append(this.clientVersion);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(")");
        return sb.toString();
    }
}
