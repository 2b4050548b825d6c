/*
 * Immutable record of one priced modifier line: a group, the modifier line, its quantity, a unit
 * amount and a line total in minor units, and a list of nested entries. Equality, hashing and the
 * text form each cover all six fields, so two instances match only when every one of them matches.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

public final class PricedModifier {
    public final JsonObject group;
    public final JsonObject modifier;
    public final int quantity;
    public final long unitAmountMinor;
    public final long lineTotalMinor;
    public final List nested;

    public PricedModifier(JsonObject group, JsonObject modifier, int qty, long unit, long total, List nested) {
        // Fails at once with a NullPointerException on a null nested list, so equals, hashCode and
        // toString can use it freely later.
        nested.getClass();
        this.group = group;
        this.modifier = modifier;
        this.quantity = qty;
        this.unitAmountMinor = unit;
        this.lineTotalMinor = total;
        this.nested = nested;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PricedModifier) {
                PricedModifier that = (PricedModifier) other;
                // The nested lists are compared last, after the cheaper field checks have passed.
                if (group.equals(that.group) && modifier.equals(that.modifier) && quantity == that.quantity && unitAmountMinor == that.unitAmountMinor && lineTotalMinor == that.lineTotalMinor && Intrinsics.areEqual(nested, that.nested)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains group, modifier, quantity, unit and total with a factor of 31 at each step, then
        // adds the nested list's hash last without multiplying it.
        return nested.hashCode() + DataClassHelpers.mixLong(DataClassHelpers.mixLong(DataClassHelpers.mixInt(quantity, (modifier.hashCode() + (group.hashCode() * 31)) * 31, 31), unitAmountMinor, 31), lineTotalMinor, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PricedModifier(group=");
        sb.append(group);
        sb.append(", modifier=");
        sb.append(modifier);
        sb.append(", quantity=");
        sb.append(quantity);
        sb.append(", unitAmountMinor=");
        sb.append(unitAmountMinor);
        DataClassHelpers.appendLong(sb, ", lineTotalMinor=", lineTotalMinor, ", nested=");
        return DataClassHelpers.finish(sb, nested, ")");
    }
}
