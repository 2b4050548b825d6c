/*
 * Immutable value holder for a cart line's identifier, quantity and line count, with value-based
 * equality, hashing and a string form; two instances are equal only when all three fields match,
 * and lineId may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogCardCartState {
    public final String lineId;
    public final int quantity;
    public final int lineCount;

    public CatalogCardCartState(String lineId, int quantity, int lineCount) {
        this.lineId = lineId;
        this.quantity = quantity;
        this.lineCount = lineCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogCardCartState)) return false;
        CatalogCardCartState that = (CatalogCardCartState) other;
        // Intrinsics.areEqual treats two null lineIds as equal, and hashCode maps a null lineId to
        // 0, so equal instances still hash alike.
        if (!Intrinsics.areEqual(lineId, that.lineId))
            return false;
        if (quantity != that.quantity)
            return false;
        return lineCount == that.lineCount;
    }

    @Override
    public final int hashCode() {
        int result = lineId == null ? 0 : lineId.hashCode();
        result = DataClassHelpers.mixHash(quantity, result * 31, 31);
        return Integer.hashCode(lineCount) + result;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.finish(
                DataClassHelpers.startBuilder("CatalogCardCartState(lineId=", lineId, ", quantity=", quantity, ", lineCount="),
                lineCount, ")");
    }
}
