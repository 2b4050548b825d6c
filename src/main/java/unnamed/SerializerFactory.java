/*
 * Builds one serializer per numeric id: the constructor stores the id in $id, and each create()
 * call switches on it. The result is either a CollectionAdapter wrapping an element serializer, a
 * ContextualSerializer with a fallback, or an enum serializer built from constant arrays and
 * serial names. Nothing is cached here, so every branch that uses new builds a fresh object on
 * each call, and the id is the only state the instance holds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.Map;

public final class SerializerFactory implements Function0 {
    /**
     * Picks the branch in create(). It is fixed at construction, so one factory always yields the
     * same kind of serializer; 29, any larger value and any negative value all land on the default
     * branch.
     */
    public final int $id;

    public SerializerFactory(int i) {
        this.$id = i;
    }

    @Override // unnamed.Clock3
    public final Object invoke() {
        // Ids 0 and 5 yield equivalent adapters, as do ids 1 and 4; only the id tells them apart.
        switch (this.$id) {
            case 0:
                return new CollectionAdapter(SimpleSerializer.INSTANCE, 0);
            case 1:
                return new CollectionAdapter(CatalogEntityPlacementSerializer.INSTANCE, 0);
            case 2:
                // Enum serializers take the fully qualified serial name and the constants from
                // values(). They also take one encoded name per constant in values() order and one
                // annotation slot per constant, all null here.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogCategoriesPresentationKind", CatalogSection.values(), new String[]{"categories"}, new Annotation[][]{null});
            case 3:
                // A contextual serializer receives the class as a Kotlin class, a fallback
                // serializer and the type-argument serializers; the empty array marks a type
                // without type parameters.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(CatalogCategoriesPresentation.class), CatalogCategoriesPresentation.Companion.serializer(), new KSerializer[0]);
            case 4:
                return new CollectionAdapter(CatalogEntityPlacementSerializer.INSTANCE, 0);
            case 5:
                return new CollectionAdapter(SimpleSerializer.INSTANCE, 0);
            case 6:
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(CatalogCollectionKind.class), CatalogCollectionKind.Companion.serializer(), new KSerializer[0]);
            case 7:
                return new CollectionAdapter(CatalogStatusSerializer.INSTANCE, 0);
            case 8:
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(CategoryType.class), CategoryType.Companion.serializer(), new KSerializer[0]);
            case 9:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogCollectionCategoryItemKind", CategoryType.values(), new String[]{"category"}, new Annotation[][]{null});
            case 10:
                // Example: the three CatalogCollectionKind constants encode, in declaration order,
                // as "catalog", "flip" and "link".
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogCollectionKind", CatalogCollectionKind.values(), new String[]{"catalog", "flip", "link"}, new Annotation[][]{null, null, null});
            case 11:
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(CatalogCollectionPlacementKind.class), CatalogCollectionPlacementKind.Companion.serializer(), new KSerializer[0]);
            case 12:
                // BridgeErrorCode uses its singleton serializer as the fallback rather than a
                // companion serializer.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(BridgeErrorCode.class), BridgeErrorCodeSerializer.INSTANCE, new KSerializer[0]);
            case 13:
                // For Map, the fallback is a KeyValueSerializer from String keys to nullable
                // BridgeErrorCode values. The same two serializers are repeated as the
                // type-argument serializers, so both describe Map<String, BridgeErrorCode?>.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Map.class), new KeyValueSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BridgeErrorCodeSerializer.INSTANCE), 1), new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BridgeErrorCodeSerializer.INSTANCE)});
            case 14:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogCollectionPlacementKind", CatalogCollectionPlacementKind.values(), new String[]{"collection"}, new Annotation[][]{null});
            case 15:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogConfigurationMode", CacheControlMode.values(), new String[]{"none", "inherit", "custom"}, new Annotation[][]{null, null, null});
            case 16:
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(CatalogDiscountType.class), CatalogDiscountType.Companion.serializer(), new KSerializer[0]);
            case 17:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogDiscountType", CatalogDiscountType.values(), new String[]{"percent", "amount"}, new Annotation[][]{null, null});
            case 18:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogEntityType", CatalogEntityType.values(), new String[]{"product", "bundle"}, new Annotation[][]{null, null});
            case 19:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogFeaturedKind", CatalogFeaturedKind.values(), new String[]{"hero"}, new Annotation[][]{null});
            case 20:
                // Id 20 returns the companion's serializer directly instead of wrapping it.
                return FulfillmentMode.Companion.serializer();
            case 21:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogFulfillmentPriceOverride.FulfillmentMode", FulfillmentMode.values(), new String[]{"dine_in", "takeaway"}, new Annotation[][]{null, null});
            case 22:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogLayoutKind", LayoutType.values(), new String[]{"grid", "carousel", "list"}, new Annotation[][]{null, null, null});
            case 23:
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(CacheControlMode.class), CacheControlMode.Companion.serializer(), new KSerializer[0]);
            case 24:
                // Wraps IntSerializer for a collection of ints.
                return new CollectionAdapter(IntSerializer.INSTANCE, 0);
            case 25:
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(TillCode.class), TillCode.Companion.serializer(), new KSerializer[0]);
            case 26:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogNutritionUnit", TillCode.values(), new String[]{"g", "ml"}, new Annotation[][]{null, null});
            case 27:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogPresentationKind", CatalogPresentationKind.values(), new String[]{"categories", "sections"}, new Annotation[][]{null, null});
            case 28:
                return new CollectionAdapter(CatalogSectionSerializer.INSTANCE, 0);
            default:
                // The default branch serves id 29 and every id not listed above.
                return new CollectionAdapter(CatalogProductLabelReadSerializer.INSTANCE, 0);
        }
    }
}
