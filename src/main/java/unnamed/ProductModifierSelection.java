/*
 * Immutable pair of a modifier quantity and whether that quantity may be increased, compared by
 * value.
 */
package unnamed;

public final class ProductModifierSelection {
    public final int quantity;

    public final boolean canIncrement;

    public ProductModifierSelection(int quantity, boolean canIncrement) {
        this.quantity = quantity;
        this.canIncrement = canIncrement;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductModifierSelection)) return false;
        ProductModifierSelection o = (ProductModifierSelection) other;
        if (quantity != o.quantity) return false;
        if (canIncrement != o.canIncrement) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31; quantity 2 and canIncrement true give 2 * 31 +
        // 1231 = 1293.
        int result = Integer.hashCode(quantity) * 31;
        return Boolean.hashCode(canIncrement) + result;
    }

    @Override
    public final String toString() {
        return "ProductModifierVisualSelection(quantity=" + quantity + ", canIncrement=" + canIncrement + ")";
    }
}
