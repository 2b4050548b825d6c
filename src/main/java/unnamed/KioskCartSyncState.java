/*
 * Immutable snapshot of a kiosk cart's synchronization: kiosk identity, cart reference, a
 * synchronized flag, the restore operation and an optional error code. Equality, hashing and the
 * string form all cover these five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskCartSyncState {
    public final KioskIdentity kiosk;
    public final RestoreState operation;
    public final boolean isSynchronized;
    public final KioskCartReference reference;
    public final String errorCode;

    /**
     * Default state is no kiosk, no reference, not synchronized, operation IDLE and no error code.
     */
    public KioskCartSyncState() {
        this(null, null, false, RestoreState.IDLE, null);
    }

    public KioskCartSyncState(KioskIdentity kiosk, KioskCartReference reference, boolean isSynchronized, RestoreState operation, String errorCode) {
        // operation is the only required field: getClass() throws NullPointerException when it is
        // null, while kiosk, reference and errorCode are accepted as null.
        operation.getClass();
        this.kiosk = kiosk;
        this.reference = reference;
        this.isSynchronized = isSynchronized;
        this.operation = operation;
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KioskCartSyncState)) {
            return false;
        }
        KioskCartSyncState o2 = (KioskCartSyncState) o;
        // operation is compared by identity, and the other fields through Intrinsics.areEqual.
        return Intrinsics.areEqual(kiosk, o2.kiosk) && Intrinsics.areEqual(reference, o2.reference) && isSynchronized == o2.isSynchronized && operation == o2.operation && Intrinsics.areEqual(errorCode, o2.errorCode);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the order kiosk, reference, flag, operation,
        // errorCode, and each null field contributes 0.
        int doorId = (kiosk == null ? 0 : kiosk.hashCode()) * 31;
        KioskCartReference game = reference;
        int hashCode = (doorId + (game == null ? 0 : game.hashCode())) * 31;
        int combined = DataClassHelpers.combineBoolean(hashCode, 31, isSynchronized);
        // operation.hashCode() needs no null check because the constructor has already rejected a
        // null operation.
        return ((operation.hashCode() + combined) * 31) + (errorCode != null ? errorCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("KioskCartSyncState(kiosk=").append(kiosk).append(", reference=").append(reference).append(", isSynchronized=").append(isSynchronized).append(", operation=").append(operation).append(", errorCode=");
        return DataClassHelpers.closeBuilder(builder, errorCode, ")");
    }
}
