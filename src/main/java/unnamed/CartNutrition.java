package unnamed;

import kotlinx.serialization.KSerializer;

/** CartNutrition, as its serializer CartNutritionSerializer reads and writes it. */
public final class CartNutrition {
    public static final CartNutritionSerializerHolder Companion = new CartNutritionSerializerHolder();
    public final double kcal;
    public final double protein;
    public final double fat;
    public final double carbs;

    public CartNutrition(int seen, double kcal, double protein, double fat, double carbs) {
        this.kcal = kcal;
        this.protein = protein;
        this.fat = fat;
        this.carbs = carbs;
    }

    public static KSerializer serializer() {
        return CartNutritionSerializer.INSTANCE;
    }
}
