/*
 * Immutable value with kiosk id, company id and environment name. Equality and hashing depend only
 * on these three fields, and the text form adds fixed client version and platform entries after
 * them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskTelemetryContext {

    public final Integer companyId;
    public final String environmentName;
    public final Integer kioskId;

    public KioskTelemetryContext(Integer kioskId, Integer companyId, String environmentName) {
        this.kioskId = kioskId;
        this.companyId = companyId;
        this.environmentName = environmentName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskTelemetryContext)) {
            return false;
        }
        KioskTelemetryContext kioskTelemetryContext = (KioskTelemetryContext) obj;
        // Both ids may be null and compare null-aware, but environmentName is dereferenced, so a
        // null name on this object throws NullPointerException.
        return Intrinsics.areEqual(this.kioskId, kioskTelemetryContext.kioskId) && Intrinsics.areEqual(this.companyId, kioskTelemetryContext.companyId) && this.environmentName.equals(kioskTelemetryContext.environmentName);
    }

    @Override
    public final int hashCode() {
        Integer kioskId = this.kioskId;
        int hash = (kioskId == null ? 0 : kioskId.hashCode()) * 31;
        Integer companyId = this.companyId;
        int hash2 = (hash + (companyId != null ? companyId.hashCode() : 0)) * 31;
        // Null ids add 0, and two fixed constants are folded in after the name. Example: kioskId 2
        // gives 62, then companyId 3 gives (62+3)*31 = 2015 before the name is added; int overflow
        // wraps.
        return ((this.environmentName.hashCode() + hash2) * 31 + 1446905302) * 31 - 861391249;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KioskTelemetryContext(kioskId=");
        sb.append(this.kioskId);
        sb.append(", companyId=");
        sb.append(this.companyId);
        sb.append(", environmentName=");
        return DataClassHelpers.finish(sb, this.environmentName, ", clientVersion=1.4.21, devicePlatform=android)");
    }
}
