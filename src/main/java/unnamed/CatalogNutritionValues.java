/*
 * Holds seven nullable nutrition amounts, energy in kcal and six gram quantities, as an immutable
 * serializable value with field-by-field equality. The only constructor takes a presence mask and
 * refuses to build unless every field was marked present. equals, hashCode and toString walk the
 * fields in the same order, energy first and sugar last.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CatalogNutritionValues {
   public static final CatalogNutritionValuesCompanion Companion = new CatalogNutritionValuesCompanion();
   public final Double carbsGrams;
   public final Double energyKcal;
   public final Double fatsGrams;
   public final Double proteinsGrams;
   public final Double saltGrams;
   public final Double saturatedFattyAcidGrams;
   public final Double sugarGrams;

   /**
    * Bits 0 to 6 stand for the seven fields, and all must be set. For example, mask 63 leaves bit
    * 6 clear, so 63 & 127 is 63 rather than 127 and a missing-field exception is thrown.
    */
   public CatalogNutritionValues(int mask, Double energyKcal, Double proteinsGrams, Double fatsGrams, Double carbsGrams, Double saturatedFattyAcidGrams, Double saltGrams, Double sugarGrams) {
      if (127 != (mask & 127)) {
         SerializationErrors.throwMissingFieldException(mask, 127, CatalogNutritionValuesSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.energyKcal = energyKcal;
         this.proteinsGrams = proteinsGrams;
         this.fatsGrams = fatsGrams;
         this.carbsGrams = carbsGrams;
         this.saturatedFattyAcidGrams = saturatedFattyAcidGrams;
         this.saltGrams = saltGrams;
         this.sugarGrams = sugarGrams;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CatalogNutritionValues)) {
         return false;
      } else {
         CatalogNutritionValues values = (CatalogNutritionValues)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise uses Double.equals. So NaN
         // equals NaN, while 0.0 and -0.0 differ.
         if (!Intrinsics.areEqual(this.energyKcal, values.energyKcal)) {
            return false;
         } else if (!Intrinsics.areEqual(this.proteinsGrams, values.proteinsGrams)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fatsGrams, values.fatsGrams)) {
            return false;
         } else if (!Intrinsics.areEqual(this.carbsGrams, values.carbsGrams)) {
            return false;
         } else if (!Intrinsics.areEqual(this.saturatedFattyAcidGrams, values.saturatedFattyAcidGrams)) {
            return false;
         } else if (!Intrinsics.areEqual(this.saltGrams, values.saltGrams)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sugarGrams, values.sugarGrams);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null field hashes to 0 and the others use Double.hashCode. This agrees with the
      // Double.equals used in equals, so equal values always hash alike.
      Double value = this.energyKcal;
      int sugarHash = 0;
      int energyHash;
      if (value == null) {
         energyHash = 0;
      } else {
         energyHash = value.hashCode();
      }

      value = this.proteinsGrams;
      int proteinsHash;
      if (value == null) {
         proteinsHash = 0;
      } else {
         proteinsHash = value.hashCode();
      }

      value = this.fatsGrams;
      int fatsHash;
      if (value == null) {
         fatsHash = 0;
      } else {
         fatsHash = value.hashCode();
      }

      value = this.carbsGrams;
      int carbsHash;
      if (value == null) {
         carbsHash = 0;
      } else {
         carbsHash = value.hashCode();
      }

      value = this.saturatedFattyAcidGrams;
      int saturatedHash;
      if (value == null) {
         saturatedHash = 0;
      } else {
         saturatedHash = value.hashCode();
      }

      value = this.saltGrams;
      int saltHash;
      if (value == null) {
         saltHash = 0;
      } else {
         saltHash = value.hashCode();
      }

      value = this.sugarGrams;
      if (value != null) {
         sugarHash = value.hashCode();
      }

      // A 31-multiplier fold. With only energyKcal non-null, the result is energyHash times 31 six
      // times over, and int overflow wraps silently.
      return (((((energyHash * 31 + proteinsHash) * 31 + fatsHash) * 31 + carbsHash) * 31 + saturatedHash) * 31 + saltHash) * 31 + sugarHash;
   }

   @Override
   public final String toString() {
      return "CatalogNutritionValues(energyKcal=" + this.energyKcal + ", proteinsGrams=" + this.proteinsGrams + ", fatsGrams=" + this.fatsGrams + ", carbsGrams=" + this.carbsGrams + ", saturatedFattyAcidGrams=" + this.saturatedFattyAcidGrams + ", saltGrams=" + this.saltGrams + ", sugarGrams=" + this.sugarGrams + ')';
   }
}
