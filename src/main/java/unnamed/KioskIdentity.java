/*
 * Serializable pair of kiosk and company ids. The two-int constructor builds it directly; the
 * three-int one first checks a presence mask. equals compares both ids, and hashCode mixes them
 * with the usual factor 31.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class KioskIdentity {
    public static final KioskIdentityCompanion Companion = new KioskIdentityCompanion();
    public final int companyId;
    public final int kioskId;

    /**
     * The argument order is kioskId first, then companyId.
     */
    public KioskIdentity(int kioskId, int companyId) {
        this.kioskId = kioskId;
        this.companyId = companyId;
    }

    public KioskIdentity(int seen, int kioskId, int companyId) {
        // Both low bits of seen must be set. For example, seen 2 marks kioskId as missing, so
        // throwMissingFieldException reports it with the expected mask 3, and the throw runs only
        // if that call returns.
        if(3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, KioskIdentitySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kioskId = kioskId;
        this.companyId = companyId;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof KioskIdentity)) {
            return false;
        }
        if(this.kioskId != ((KioskIdentity)other).kioskId) {
            return false;
        }
        if(this.companyId != ((KioskIdentity)other).companyId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so kioskId 2 and companyId 5 give 5 + 62 =
        // 67.
        return Integer.hashCode(this.companyId) + Integer.hashCode(this.kioskId) * 0x1F;
    }

    @Override
    public String toString() {
        return "KioskIdentity(kioskId=" + this.kioskId + ", companyId=" + this.companyId + ")";
    }
}
