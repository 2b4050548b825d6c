/*
 * Screensaver status of a kiosk: an optional kiosk identity and snapshot, a synchronized flag, a
 * required sync operation and an optional error code. The static copy helper builds a new state
 * from an existing one. It replaces the operation, clears the synchronized flag, and keeps or
 * drops the error code according to a bit flag. equals, hashCode and toString cover all five
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskScreensaverState {

    public final KioskIdentity kiosk;

    public final KioskScreensaverSnapshot snapshot;

    public final boolean isSynchronized;

    public final SyncStatus operation;

    public final String errorCode;

    public KioskScreensaverState(KioskIdentity kiosk, KioskScreensaverSnapshot snapshot, boolean isSynchronized, SyncStatus operation, String errorCode) {
        // operation must be non-null, because getClass() throws NullPointerException otherwise.
        // hashCode later calls operation.hashCode() without a null guard and depends on this
        // check.
        operation.getClass();
        this.kiosk = kiosk;
        this.snapshot = snapshot;
        this.isSynchronized = isSynchronized;
        this.operation = operation;
        this.errorCode = errorCode;
    }

    /**
     * newErrorCode is read as a set of flags, not as a code. Bit 16 keeps src.errorCode and
     * anything else gives null, so 16 keeps it and 0 clears it. kiosk and snapshot are carried
     * over, and isSynchronized is always false in the result.
     */
    public static KioskScreensaverState copy(KioskScreensaverState src, SyncStatus newOperation, int newErrorCode) {
        boolean newIsSynchronized = false;
        String newErrorCodeValue = (newErrorCode & 16) != 0 ? src.errorCode : null;

        return new KioskScreensaverState(src.kiosk, src.snapshot, newIsSynchronized, newOperation, newErrorCodeValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof KioskScreensaverState)) {
                return false;
            }
            KioskScreensaverState o = (KioskScreensaverState) other;
            if (!Intrinsics.areEqual(this.kiosk, o.kiosk) || !Intrinsics.areEqual(this.snapshot, o.snapshot) || this.isSynchronized != o.isSynchronized || this.operation != o.operation || !Intrinsics.areEqual(this.errorCode, o.errorCode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // kiosk, snapshot and errorCode may be null and then add 0; the flag and operation are
        // always hashed.
        int result = this.kiosk == null ? 0 : this.kiosk.hashCode();
        result = result * 31 + (this.snapshot == null ? 0 : this.snapshot.hashCode());
        result = result * 31 + Boolean.hashCode(this.isSynchronized);
        result = result * 31 + this.operation.hashCode();
        return result * 31 + (this.errorCode == null ? 0 : this.errorCode.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("KioskScreensaverState(kiosk=");
        builder.append(this.kiosk);
        builder.append(", snapshot=");
        builder.append(this.snapshot);
        builder.append(", isSynchronized=");
        builder.append(this.isSynchronized);
        builder.append(", operation=");
        builder.append(this.operation);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(")");
        return builder.toString();
    }
}
