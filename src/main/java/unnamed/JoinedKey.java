/*
 * Pairs an Integer with any object as a value key with field-wise equals, hashCode and toString.
 * left must not be null, because equals and hashCode call its methods directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object o) {
        if(this != o) {
            if(o instanceof JoinedKey) {
                JoinedKey other = (JoinedKey)o;
                if(left.equals(other.left) && Intrinsics.areEqual(right, other.right)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = left.hashCode() * 31;
        Object rightValue = this.right;
        // Enums hash by ordinal instead of their identity-based hashCode, so a key holding an enum
        // gets the same hash in every run; a null right side adds 0.
        return (rightValue instanceof Enum ? ((Enum)rightValue).ordinal() : rightValue != null ? rightValue.hashCode() : 0) + hash;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }
}
