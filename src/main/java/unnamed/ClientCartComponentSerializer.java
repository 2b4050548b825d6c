package unnamed;

import java.util.List;

public final class ClientCartComponentSerializer implements o42 {

    public static final ClientCartComponentSerializer INSTANCE;
    private static final rf6 descriptor;

    static {
        ClientCartComponentSerializer instance = new ClientCartComponentSerializer();
        INSTANCE = instance;
        z85 d = new z85("com.calrorel.client.api.models.ClientCartComponent", instance, 12);
        d.l("bundle_slot_id", false);
        d.l("bundle_slot_choice_id", false);
        d.l("catalog_entity_id", false);
        d.l("product_id", false);
        d.l("product_variant_id", false);
        d.l("product_name", false);
        d.l("product_variant_name", false);
        d.l("picture", false);
        d.l("nutrition", false);
        d.l("base_price_minor", false);
        d.l("base_price_before_discount_minor", false);
        d.l("modifiers", false);
        descriptor = d;
    }

    @Override
    public final Object a(y71 decoder) {
        rf6 descriptor = ClientCartComponentSerializer.descriptor;
        zx0 d = decoder.c(descriptor);
        z24[] childSerializers = ClientCartComponent.childSerializers;
        Integer bundleSlotId = null;
        Integer bundleSlotChoiceId = null;
        ProductPicture picture = null;
        ClientCartNutrition nutrition = null;
        List modifiers = null;
        String productVariantName = null;
        String productName = null;
        int seenMask = 0;
        int basePriceBeforeDiscountMinor = 0;
        int catalogEntityId = 0;
        int productId = 0;
        int productVariantId = 0;
        int basePriceMinor = 0;
        boolean reading = true;
        while (reading) {
            int index = d.i(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    km2 intSerializer = km2.a;
                    bundleSlotId = (Integer) d.x(descriptor, 0, intSerializer, bundleSlotId);
                    seenMask |= 1;
                    break;
                case 1:
                    km2 intSerializer2 = km2.a;
                    bundleSlotChoiceId = (Integer) d.x(descriptor, 1, intSerializer2, bundleSlotChoiceId);
                    seenMask |= 2;
                    break;
                case 2:
                    catalogEntityId = d.s(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    productId = d.s(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    productVariantId = d.s(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    productName = d.n(descriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    tq6 stringSerializer = tq6.a;
                    productVariantName = (String) d.x(descriptor, 6, stringSerializer, productVariantName);
                    seenMask |= 64;
                    break;
                case 7:
                    ProductPictureSerializer pictureSerializer = ProductPictureSerializer.INSTANCE;
                    picture = (ProductPicture) d.x(descriptor, 7, pictureSerializer, picture);
                    seenMask |= 128;
                    break;
                case 8:
                    ClientCartNutritionSerializer nutritionSerializer = ClientCartNutritionSerializer.INSTANCE;
                    nutrition = (ClientCartNutrition) d.x(descriptor, 8, nutritionSerializer, nutrition);
                    seenMask |= 256;
                    break;
                case 9:
                    basePriceMinor = d.s(descriptor, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    basePriceBeforeDiscountMinor = d.s(descriptor, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    z24 lazySerializer = childSerializers[11];
                    rs2 modifiersSerializer = (rs2) lazySerializer.getValue();
                    modifiers = (List) d.r(descriptor, 11, modifiersSerializer, modifiers);
                    seenMask |= 2048;
                    break;
                default:
                    o91.j(index);
                    return null;
            }
        }
        d.b(descriptor);
        return new ClientCartComponent(seenMask, bundleSlotId, bundleSlotChoiceId, catalogEntityId, productId, productVariantId, productName, productVariantName, picture, nutrition, basePriceMinor, basePriceBeforeDiscountMinor, modifiers);
    }

    @Override
    public final void c(zn1 encoder, Object value) {
        ClientCartComponent v = (ClientCartComponent) value;
        v.getClass();
        rf6 descriptor = ClientCartComponentSerializer.descriptor;
        ay0 d = encoder.c(descriptor);
        z24[] childSerializers = ClientCartComponent.childSerializers;
        km2 intSerializer = km2.a;
        d.A(descriptor, 0, intSerializer, v.bundleSlotId);
        d.A(descriptor, 1, intSerializer, v.bundleSlotChoiceId);
        d.w(2, v.catalogEntityId, descriptor);
        d.w(3, v.productId, descriptor);
        d.w(4, v.productVariantId, descriptor);
        d.x(descriptor, 5, v.productName);
        tq6 stringSerializer = tq6.a;
        d.A(descriptor, 6, stringSerializer, v.productVariantName);
        ProductPictureSerializer pictureSerializer = ProductPictureSerializer.INSTANCE;
        d.A(descriptor, 7, pictureSerializer, v.picture);
        ClientCartNutritionSerializer nutritionSerializer = ClientCartNutritionSerializer.INSTANCE;
        d.A(descriptor, 8, nutritionSerializer, v.nutrition);
        d.w(9, v.basePriceMinor, descriptor);
        d.w(10, v.basePriceBeforeDiscountMinor, descriptor);
        z24 lazySerializer = childSerializers[11];
        rs2 modifiersSerializer = (rs2) lazySerializer.getValue();
        d.o(descriptor, 11, modifiersSerializer, v.modifiers);
        d.b(descriptor);
    }

    @Override
    public final rs2[] d() {
        z24[] childSerializers = ClientCartComponent.childSerializers;
        rs2[] serializers = new rs2[12];
        km2 intSerializer = km2.a;
        serializers[0] = fu.z(intSerializer);
        serializers[1] = fu.z(intSerializer);
        serializers[2] = intSerializer;
        serializers[3] = intSerializer;
        serializers[4] = intSerializer;
        tq6 stringSerializer = tq6.a;
        serializers[5] = stringSerializer;
        serializers[6] = fu.z(stringSerializer);
        ProductPictureSerializer pictureSerializer = ProductPictureSerializer.INSTANCE;
        serializers[7] = fu.z(pictureSerializer);
        ClientCartNutritionSerializer nutritionSerializer = ClientCartNutritionSerializer.INSTANCE;
        serializers[8] = fu.z(nutritionSerializer);
        serializers[9] = intSerializer;
        serializers[10] = intSerializer;
        z24 lazySerializer = childSerializers[11];
        rs2 modifiersSerializer = (rs2) lazySerializer.getValue();
        serializers[11] = modifiersSerializer;
        return serializers;
    }

    @Override
    public final rf6 e() {
        return descriptor;
    }
}
