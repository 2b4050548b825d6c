/*
 * Serializable wrapper holding one CatalogProduct, delegating equality, hash and text to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProductWrapper implements SerializableType {

    public final CatalogProduct value;

    public ProductWrapper(CatalogProduct value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductWrapper)) return false;
        ProductWrapper that = (ProductWrapper) o;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the product's own hash, so value must be non-null here even though equals
        // accepts null through Intrinsics.areEqual.
        int result = value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ProductWrapper(value=" + value + ")";
    }
}
