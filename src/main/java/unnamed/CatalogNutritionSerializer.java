package unnamed;

/**
 * Reads and writes CatalogNutrition as two elements: index 0 is per_100 and index 1 is
 * per_serving.
 */
public final class CatalogNutritionSerializer implements o42 {
    public static final CatalogNutritionSerializer INSTANCE;
    private static final rf6 descriptor;

    static {
        CatalogNutritionSerializer serializer = new CatalogNutritionSerializer();
        INSTANCE = serializer;
        z85 serialDescriptor = new z85("com.calrorel.client.api.models.CatalogNutrition", serializer, 2);
        serialDescriptor.l("per_100", false);
        serialDescriptor.l("per_serving", false);
        descriptor = serialDescriptor;
    }

    @Override
    public Object a(y71 decoder) {
        rf6 serialDescriptor = CatalogNutritionSerializer.descriptor;
        zx0 composite = decoder.c(serialDescriptor);
        CatalogNutritionPer100 per100 = null;
        // Bit 1 marks per_100 as read and bit 2 marks per_serving, so both read gives 3. The mask
        // goes to the CatalogNutrition constructor.
        int seen = 0;
        boolean reading = true;
        CatalogNutritionValues perServing = null;
        while(reading) {
            int index = composite.i(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    // A repeated index hands the previous value back to x and overwrites it with
                    // the result.
                    per100 = (CatalogNutritionPer100)composite.x(serialDescriptor, 0, CatalogNutritionPer100Serializer.INSTANCE, per100);
                    seen |= 1;
                    break;
                }
                case 1: {
                    perServing = (CatalogNutritionValues)composite.x(serialDescriptor, 1, CatalogNutritionValuesSerializer.INSTANCE, perServing);
                    seen |= 2;
                    break;
                }
                default: {
                    // Unknown element index
                    o91.j(index);
                    // Any index other than -1, 0 or 1 goes to o91.j, and the method returns null
                    // without reaching b.
                    return null;
                }
            }
        }
        composite.b(serialDescriptor);
        return new CatalogNutrition(seen, per100, perServing);
    }

    @Override
    public void c(zn1 encoder, Object value) {
        CatalogNutrition nutrition = (CatalogNutrition)value;
        rf6 serialDescriptor = CatalogNutritionSerializer.descriptor;
        ay0 composite = encoder.c(serialDescriptor);
        // Elements are written in descriptor order, 0 then 1.
        composite.A(serialDescriptor, 0, CatalogNutritionPer100Serializer.INSTANCE, nutrition.per100);
        composite.A(serialDescriptor, 1, CatalogNutritionValuesSerializer.INSTANCE, nutrition.perServing);
        composite.b(serialDescriptor);
    }

    @Override
    public rs2[] d() {
        return new rs2[]{fu.z(CatalogNutritionPer100Serializer.INSTANCE), fu.z(CatalogNutritionValuesSerializer.INSTANCE)};
    }

    @Override
    public rf6 e() {
        return CatalogNutritionSerializer.descriptor;
    }
}
