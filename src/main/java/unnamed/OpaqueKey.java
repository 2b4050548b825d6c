/*
 * Wraps one String as a value: equality and hash code follow the key alone, and toString builds
 * OpaqueKey(key=…) through DataClassHelpers.format.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OpaqueKey) && this.key.equals(((OpaqueKey) obj).key);
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return DataClassHelpers.format("OpaqueKey(key=", this.key, ")");
    }
}
