/*
 * Immutable value of kcal, protein, fat and carbs as doubles, with field-wise equality, hashing
 * and text output.
 */
package unnamed;

public final class NutritionInfo {
    public final double kcal;
    public final double protein;
    public final double fat;
    public final double carbs;

    public NutritionInfo(double kcal, double protein, double fat, double carbs) {
        this.kcal = kcal;
        this.protein = protein;
        this.fat = fat;
        this.carbs = carbs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NutritionInfo)) return false;

        NutritionInfo o = (NutritionInfo) other;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // is consistent with Double.hashCode.
        if (Double.compare(this.kcal, o.kcal) != 0) return false;
        if (Double.compare(this.protein, o.protein) != 0) return false;
        if (Double.compare(this.fat, o.fat) != 0) return false;
        if (Double.compare(this.carbs, o.carbs) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The kcal hash is multiplied by 31, protein and fat are folded in through
        // DataClassHelpers.mixHash, and the carbs hash is added last with no further multiply.
        int result = Double.hashCode(this.kcal) * 31;
        result = DataClassHelpers.mixHash(this.protein, result, 31);
        result = DataClassHelpers.mixHash(this.fat, result, 31);
        return Double.hashCode(this.carbs) + result;
    }

    @Override
    public String toString() {
        // Produces text like "NutritionInfo(kcal=120.0, protein=3.5, fat=1.0, carbs=20.0)", using
        // Java's double formatting.
        StringBuilder sb = new StringBuilder();
        sb.append("NutritionInfo(kcal=");
        sb.append(this.kcal);
        sb.append(", protein=");
        sb.append(this.protein);
        sb.append(", fat=");
        sb.append(this.fat);
        sb.append(", carbs=");
        sb.append(this.carbs);
        sb.append(")");
        return sb.toString();
    }
}
