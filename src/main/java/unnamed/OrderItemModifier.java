/*
 * Serializable line-item modifier with seven fields: two nullable integer ids, two titles, a
 * quantity and two prices in minor units. Its deserialization constructor rejects input that lacks
 * any field. Equality, hash and text form cover every field, and the Integer and String fields are
 * compared null-aware.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class OrderItemModifier {
    public static final OrderItemModifierCompanion Companion = new OrderItemModifierCompanion();
    public final Integer modifierGroupId;
    public final Integer modifierId;
    public final String groupTitle;
    public final String title;
    public final int quantity;
    public final int unitPriceMinor;
    public final int lineTotalMinor;

    /**
     * The mask bits record which elements the decoder read; 127 covers bits 0 to 6. For example, a
     * mask of 63 (lineTotalMinor missing) reaches the missing-field error together with the
     * serializer's descriptor.
     */
    public OrderItemModifier(int mask, Integer modifierGroupId, Integer modifierId, String groupTitle, String title, int quantity, int unitPriceMinor, int lineTotalMinor) {
        // all seven fields are required
        if (127 != (mask & 127)) {
            SerializationErrors.throwMissingFieldException(mask, 127, OrderItemModifierSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.modifierGroupId = modifierGroupId;
        this.modifierId = modifierId;
        this.groupTitle = groupTitle;
        this.title = title;
        this.quantity = quantity;
        this.unitPriceMinor = unitPriceMinor;
        this.lineTotalMinor = lineTotalMinor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderItemModifier)) {
            return false;
        }
        OrderItemModifier orderItemModifier = (OrderItemModifier) obj;
        // Intrinsics.areEqual treats two nulls as equal, so modifiers with both ids null can still
        // match.
        if (Intrinsics.areEqual(this.modifierGroupId, orderItemModifier.modifierGroupId) && Intrinsics.areEqual(this.modifierId, orderItemModifier.modifierId) && Intrinsics.areEqual(this.groupTitle, orderItemModifier.groupTitle) && Intrinsics.areEqual(this.title, orderItemModifier.title) && this.quantity == orderItemModifier.quantity && this.unitPriceMinor == orderItemModifier.unitPriceMinor && this.lineTotalMinor == orderItemModifier.lineTotalMinor) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Integer groupId = this.modifierGroupId;
        int idHash = 0;
        int hashCode = (groupId == null ? 0 : groupId.hashCode()) * 31;
        Integer id = this.modifierId;
        if (id != null) {
            idHash = id.hashCode();
        }
        // Fields are folded with multiplier 31 in the order group id, id, groupTitle, title,
        // quantity, unitPriceMinor, lineTotalMinor; a null id contributes 0.
        return Integer.hashCode(this.lineTotalMinor) + DataClassHelpers.mixInt(this.unitPriceMinor, DataClassHelpers.mixInt(this.quantity, DataClassHelpers.mixString(this.title, DataClassHelpers.mixString(this.groupTitle, (hashCode + idHash) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderItemModifier(modifierGroupId=");
        sb.append(this.modifierGroupId);
        sb.append(", modifierId=");
        sb.append(this.modifierId);
        sb.append(", groupTitle=");
        // The helpers write the remaining field labels and values in declaration order and close
        // with a parenthesis.
        DataClassHelpers.appendPair(sb, this.groupTitle, ", title=", this.title, ", quantity=");
        DataClassHelpers.appendIntPair(sb, this.quantity, ", unitPriceMinor=", this.unitPriceMinor, ", lineTotalMinor=");
        return DataClassHelpers.finish(sb, this.lineTotalMinor, ")");
    }
}
