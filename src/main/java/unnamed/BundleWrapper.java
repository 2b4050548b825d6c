/*
 * Wraps one CatalogBundle as a SerializableType value. Equality, hash and text form all delegate
 * to the wrapped bundle, so two wrappers are equal exactly when their bundles are.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BundleWrapper implements SerializableType {
    public final CatalogBundle value;

    public BundleWrapper(CatalogBundle value) {
        // Calling getClass on null throws NullPointerException, so a null bundle is rejected
        // before the field is set.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BundleWrapper)) {
            return false;
        }
        BundleWrapper other = (BundleWrapper) o;
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "BundleWrapper(value=" + value + ")";
    }
}
