/*
 * Immutable nutrition values (kcal, protein, fat, carbs) built from decoded data and compared by
 * value. The constructor takes the seen-field mask from deserialization and refuses to build the
 * object unless all four fields were present.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class ClientCartNutrition {
    public static final ClientCartNutritionCompanion Companion = new ClientCartNutritionCompanion();

    public final double kcal;

    public final double protein;

    public final double fat;

    public final double carbs;

    public ClientCartNutrition(int seenMask, double kcal, double protein, double fat, double carbs) {
        // 15 covers bits 0..3, one per field; a mask of 7 (carbs missing) fails this check and
        // goes to throwMissingFieldException with the serializer's descriptor.
        if (15 != (seenMask & 15)) {
            SerializationErrors.throwMissingFieldException(seenMask, 15, ClientCartNutritionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kcal = kcal;
        this.protein = protein;
        this.fat = fat;
        this.carbs = carbs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientCartNutrition)) return false;
        ClientCartNutrition o = (ClientCartNutrition) other;
        // Double.compare treats NaN as equal to NaN and keeps 0.0 distinct from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(kcal, o.kcal) != 0) return false;
        if (Double.compare(protein, o.protein) != 0) return false;
        if (Double.compare(fat, o.fat) != 0) return false;
        if (Double.compare(carbs, o.carbs) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Field hashes are accumulated in declaration order with multiplier 31, using the same
        // four fields that equals compares.
        int result = Double.hashCode(kcal) * 31;
        int withProtein = DataClassHelpers.combine(protein, result, 31);
        int withFat = DataClassHelpers.combine(fat, withProtein, 31);
        return Double.hashCode(carbs) + withFat;
    }

    @Override
    public final String toString() {
        return "ClientCartNutrition(kcal=" + kcal + ", protein=" + protein + "" + fat + ", carbs=" + carbs + ")";
    }
}
