package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** CatalogNutritionPer100, as its serializer CatalogNutritionPer100Serializer reads and writes it. */
public final class CatalogNutritionPer100 {
    public static final Lazy[] childSerializers;
    public final CatalogNutritionUnit unit;
    public final Double energyKcal;
    public final Double proteinsGrams;
    public final Double fatsGrams;
    public final Double carbsGrams;
    public final Double saturatedFattyAcidGrams;
    public final Double saltGrams;
    public final Double sugarGrams;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{LazyKt.lazy(mode, () -> CatalogNutritionUnit.serializer()), null, null, null, null, null, null, null};
    }

    public CatalogNutritionPer100(int seen, CatalogNutritionUnit unit, Double energyKcal, Double proteinsGrams, Double fatsGrams, Double carbsGrams, Double saturatedFattyAcidGrams, Double saltGrams, Double sugarGrams) {
        if (255 != (seen & 255)) {
            SerializationErrors.throwMissingFieldException(seen, 255, CatalogNutritionPer100Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.unit = unit;
        this.energyKcal = energyKcal;
        this.proteinsGrams = proteinsGrams;
        this.fatsGrams = fatsGrams;
        this.carbsGrams = carbsGrams;
        this.saturatedFattyAcidGrams = saturatedFattyAcidGrams;
        this.saltGrams = saltGrams;
        this.sugarGrams = sugarGrams;
    }

    public static KSerializer serializer() {
        return CatalogNutritionPer100Serializer.INSTANCE;
    }
}
