/*
 * Stored kiosk runtime record holding an optional owner kiosk id and an optional device profile
 * snapshot, with value equality, hashing and text form. Three constructors cover decoding by
 * presence mask, direct creation, and creation with defaults.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class StoredKioskRuntimeState {
    public static final StoredKioskRuntimeStateCompanion Companion = new StoredKioskRuntimeStateCompanion();
    public final Integer ownerKioskId;
    public final DeviceProfile snapshot;

    /**
     * Bit 0 marks ownerKioskId as present and bit 1 marks snapshot. A clear bit stores null, so a
     * mask of 2 keeps only the snapshot.
     */
    public StoredKioskRuntimeState(int i, Integer num, DeviceProfile deviceProfile) {
        if ((i & 1) == 0) {
            this.ownerKioskId = null;
        } else {
            this.ownerKioskId = num;
        }
        if ((i & 2) == 0) {
            this.snapshot = null;
        } else {
            this.snapshot = deviceProfile;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredKioskRuntimeState)) {
            return false;
        }
        StoredKioskRuntimeState that = (StoredKioskRuntimeState) other;
        return Intrinsics.areEqual(this.ownerKioskId, that.ownerKioskId) && Intrinsics.areEqual(this.snapshot, that.snapshot);
    }

    @Override
    public final int hashCode() {
        Integer num = this.ownerKioskId;
        // Each null field hashes as 0, so a state with both fields null hashes to 0.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        DeviceProfile deviceProfile = this.snapshot;
        return result + (deviceProfile != null ? deviceProfile.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StoredKioskRuntimeState(ownerKioskId=" + this.ownerKioskId + ", snapshot=" + this.snapshot + ")";
    }

    public StoredKioskRuntimeState(Integer num, DeviceProfile deviceProfile) {
        this.ownerKioskId = num;
        this.snapshot = deviceProfile;
    }

    /**
     * Here bit 0 works the other way: when set, num is replaced by null. So (1, 7) gives
     * ownerKioskId null and (0, 7) gives 7, and snapshot is null either way.
     */
    public StoredKioskRuntimeState(int i, Integer num) {
        this((i & 1) != 0 ? null : num, null);
    }
}
