/*
 * Wraps one GetKioskPairingStatusPendingResponse as a TypedSerialization value. Equality delegates
 * to the wrapped response, while the hash uses only its status field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PendingWrapper implements TypedSerialization {
    public final GetKioskPairingStatusPendingResponse value;

    public PendingWrapper(GetKioskPairingStatusPendingResponse value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingWrapper)) {
            return false;
        }
        PendingWrapper other = (PendingWrapper) o;
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Responses that differ only outside status get the same hash, and equals still tells them
        // apart.
        return value.status.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingWrapper(value=" + value + ")";
    }
}
