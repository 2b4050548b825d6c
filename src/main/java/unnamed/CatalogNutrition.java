/*
 * Holds per-100 and per-serving nutrition values built from decoded data, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CatalogNutrition {
    public static final CatalogNutritionCompanion Companion = new CatalogNutritionCompanion();
    public final CatalogNutritionPer100 per100;
    public final CatalogNutritionValues perServing;

    public CatalogNutrition(int i, CatalogNutritionPer100 per100Nutrition, CatalogNutritionValues perServingNutrition) {
        // The mask must have bits 0 and 1 set, one per field; a mask of 1 (only per100 seen) gives
        // 1 & 3 = 1, which is not 3, so throwMissingField reports the absent element using the
        // serializer's descriptor.
        if (3 != (i & 3)) {
            SerializationErrors.throwMissingFieldException(i, 3, CatalogNutritionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.per100 = per100Nutrition;
        this.perServing = perServingNutrition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogNutrition)) {
            return false;
        }
        CatalogNutrition catalogNutrition = (CatalogNutrition) obj;
        if (!Intrinsics.areEqual(this.per100, catalogNutrition.per100)) {
            return false;
        }
        return Intrinsics.areEqual(this.perServing, catalogNutrition.perServing);
    }

    public final int hashCode() {
        CatalogNutritionPer100 per100Nutrition = this.per100;
        // Each field's hash is 0 when null, and the first is scaled by 31 before the second is
        // added.
        int hashCode = (per100Nutrition == null ? 0 : per100Nutrition.hashCode()) * 31;
        CatalogNutritionValues perServingNutrition = this.perServing;
        return hashCode + (perServingNutrition != null ? perServingNutrition.hashCode() : 0);
    }

    public final String toString() {
        return "CatalogNutrition(per100=" + this.per100 + ", perServing=" + this.perServing + ")";
    }
}
