/*
 * Immutable value identifying an opened collection by key, with its opening time in milliseconds
 * and an add count; equality, hashing and text use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAutoCollection {
    public final String key;
    public final long openedAtMillis;
    public final int adds;

    /**
     * Arguments come in the order adds, time, key, which is the reverse of the field order.
     */
    public OpenAutoCollection(int adds, long openedAtMillis, String key) {
        // getClass() throws NullPointerException on a null key, so every built instance has a key
        // that hashCode can call safely.
        key.getClass();
        this.key = key;
        this.openedAtMillis = openedAtMillis;
        this.adds = adds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenAutoCollection)) {
            return false;
        }
        OpenAutoCollection other = (OpenAutoCollection) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (this.openedAtMillis != other.openedAtMillis) {
            return false;
        }
        return this.adds == other.adds;
    }

    @Override
    public final int hashCode() {
        int hash = DataClassHelpers.combineLong(this.key.hashCode() * 31, this.openedAtMillis, 31);
        return Integer.hashCode(this.adds) + hash;
    }

    @Override
    public final String toString() {
        return "OpenAutoCollection(key=" + this.key + ", openedAtMillis=" + this.openedAtMillis + ", adds=" + this.adds + ")";
    }
}
