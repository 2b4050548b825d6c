/*
 * Builds serializer objects on demand, with the integer kind set at construction choosing what
 * `create()` returns. Each call builds a new object; nothing is cached. Most kinds follow one of
 * four patterns. One wraps a singleton element serializer in a `CollectionAdapter`. One builds an
 * enum serializer from the enum's constants and their serial names. One pairs a runtime class with
 * its serializer and type arguments in a `ReflectiveSerializer`. The last returns a companion
 * serializer as is. `kind` is the only state, so one instance always yields the same kind of
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.Map;

public final class SerializerFactory3 implements Function0 {
   /**
    * Fixed at construction and read only by `create()`; values 0 to 28 have their own branch, and
    * every other value falls to the default branch.
    */
   public final int kind;

   public SerializerFactory3(int i) {
      this.kind = i;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            CatalogProductSerializer catalogProductSerializer = CatalogProductSerializer.INSTANCE;
            // Every `CollectionAdapter` built here gets 0 as its second argument, with only the
            // element serializer differing between cases.
            return new CollectionAdapter(catalogProductSerializer, 0);
         case 1:
            CatalogPlacementSerializer catalogPlacementSerializer = CatalogPlacementSerializer.INSTANCE;
            return new CollectionAdapter(catalogPlacementSerializer, 0);
         case 2:
            // Serial names are matched to `values()` by position: "photo_grid" goes to the first
            // constant and "text_list" to the second. The names array and the annotation array,
            // one null per constant, must both have as many entries as the enum has constants.
            return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogProductDisplayMode", CatalogProductDisplayMode.values(), new String[]{"photo_grid", "text_list"}, new Annotation[][]{null, null});
         case 3:
            // Pairs the runtime class with its companion serializer and an empty type-argument
            // array, since no type arguments are given for this class.
            KClass placementKindClass = Reflection.getOrCreateKotlinClass(ProductKind.class);
            KSerializer catalogProductPlacementKind = ProductKind.Companion.serializer();
            KSerializer[] catalogPage = new KSerializer[0];
            return new ReflectiveSerializer(placementKindClass, catalogProductPlacementKind, catalogPage);
         case 4:
            KClass catalogPageClass = Reflection.getOrCreateKotlinClass(CatalogPage.class);
            // Unlike the other class-based cases, the companion serializer is wrapped with
            // `nullable`, so the result also accepts a null `CatalogPage`.
            KSerializer catalogPageSerializer = BuiltinSerializersKt.getNullable(CatalogPage.Companion.serializer());
            KSerializer[] catalogPageArgs = new KSerializer[0];
            return new ReflectiveSerializer(catalogPageClass, catalogPageSerializer, catalogPageArgs);
         case 5:
            KClass serializer = Reflection.getOrCreateKotlinClass(Map.class);
            StringSerializer keyStrings = StringSerializer.INSTANCE;
            AnySerializer AnySerializer2 = AnySerializer.INSTANCE;
            KSerializer nullableValue = BuiltinSerializersKt.getNullable(AnySerializer2);
            // Builds a map serializer with `String` keys and nullable `Any` values, passing 1 as
            // its last argument. The same key serializer and a nullable value serializer are then
            // given again as the two type arguments, in key-then-value order.
            MapSerializer mapSerializer = new MapSerializer(keyStrings, nullableValue, 1);
            KSerializer[] mapArgs = new KSerializer[]{keyStrings, BuiltinSerializersKt.getNullable(AnySerializer2)};
            return new ReflectiveSerializer(serializer, mapSerializer, mapArgs);
         case 6:
            // Only one serial name is given, so `ProductKind` must have exactly one constant;
            // adding a constant needs a matching name and a matching null annotation slot.
            return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogProductPlacementKind", ProductKind.values(), new String[]{"product"}, new Annotation[][]{null});
         case 7:
            KClass catalogEntryClass = Reflection.getOrCreateKotlinClass(CatalogEntry.class);
            KSerializer catalogEntrySerializer = CatalogEntry.Companion.serializer();
            KSerializer[] catalogEntryArgs = new KSerializer[0];
            // Kinds 7 and 19 build the same serializer for `CatalogEntry`.
            return new ReflectiveSerializer(catalogEntryClass, catalogEntrySerializer, catalogEntryArgs);
         case 8:
            EffectiveVariantGroupSerializer effectiveVariantGroupSerializer = EffectiveVariantGroupSerializer.INSTANCE;
            return new CollectionAdapter(effectiveVariantGroupSerializer, 0);
         case 9:
            KClass layoutType = Reflection.getOrCreateKotlinClass(LayoutType.class);
            KSerializer layoutTypeSerializer = LayoutType.Companion.serializer();
            KSerializer[] layoutTypeArgs = new KSerializer[0];
            return new ReflectiveSerializer(layoutType, layoutTypeSerializer, layoutTypeArgs);
         case 10:
            KClass mapClass = Reflection.getOrCreateKotlinClass(Map.class);
            StringSerializer keySerializer = StringSerializer.INSTANCE;
            AnySerializer valueSerializer = AnySerializer.INSTANCE;
            KSerializer nullableValueSerializer = BuiltinSerializersKt.getNullable(valueSerializer);
            MapSerializer attributesSerializer = new MapSerializer(keySerializer, nullableValueSerializer, 1);
            KSerializer[] attributesArgs = new KSerializer[]{keySerializer, BuiltinSerializersKt.getNullable(valueSerializer)};
            // Kinds 5, 10 and 27 all build this same `String`-to-nullable-`Any` map serializer.
            return new ReflectiveSerializer(mapClass, attributesSerializer, attributesArgs);
         case 11:
            CatalogHeaderSerializer catalogHeaderSerializer = CatalogHeaderSerializer.INSTANCE;
            return new CollectionAdapter(catalogHeaderSerializer, 0);
         case 12:
            KClass catalogSectionsPresentation = Reflection.getOrCreateKotlinClass(CatalogSectionsPresentation.class);
            KSerializer presentationSerializer = CatalogSectionsPresentation.Companion.serializer();
            KSerializer[] presentationArgs = new KSerializer[0];
            return new ReflectiveSerializer(catalogSectionsPresentation, presentationSerializer, presentationArgs);
         case 13:
            CatalogDisplaySerializer catalogDisplaySerializer = CatalogDisplaySerializer.INSTANCE;
            return new CollectionAdapter(catalogDisplaySerializer, 0);
         case 14:
            return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogSectionsPresentationKind", CatalogSectionsPresentation.values(), new String[]{"sections"}, new Annotation[][]{null});
         case 15:
            KClass diningOption = Reflection.getOrCreateKotlinClass(DiningOption.class);
            KSerializer diningOptionSerializer = DiningOption.Companion.serializer();
            KSerializer[] diningOptionArgs = new KSerializer[0];
            return new ReflectiveSerializer(diningOption, diningOptionSerializer, diningOptionArgs);
         case 16:
            ClientCartSerializer clientCartSerializer = ClientCartSerializer.INSTANCE;
            return new CollectionAdapter(clientCartSerializer, 0);
         case 17:
            ClientCartValidationIssueSerializer clientCartValidationIssueSerializer = ClientCartValidationIssueSerializer.INSTANCE;
            return new CollectionAdapter(clientCartValidationIssueSerializer, 0);
         case 18:
            ClientCartItemSerializer clientCartItemSerializer = ClientCartItemSerializer.INSTANCE;
            return new CollectionAdapter(clientCartItemSerializer, 0);
         case 19:
            KClass entryClass = Reflection.getOrCreateKotlinClass(CatalogEntry.class);
            KSerializer entrySerializer = CatalogEntry.Companion.serializer();
            KSerializer[] entryArgs = new KSerializer[0];
            return new ReflectiveSerializer(entryClass, entrySerializer, entryArgs);
         case 20:
            ClientCartItemSerializer itemSerializer = ClientCartItemSerializer.INSTANCE;
            return new CollectionAdapter(itemSerializer, 0);
         case 21:
            ClientCartSummarySerializer summarySerializer = ClientCartSummarySerializer.INSTANCE;
            return new CollectionAdapter(summarySerializer, 0);
         case 22:
            ClientCartValidationIssueSerializer issueSerializer = ClientCartValidationIssueSerializer.INSTANCE;
            return new CollectionAdapter(issueSerializer, 0);
         case 23:
            // Kinds 23 and 24 hand back the companion serializers directly, while kinds 25 and 26
            // build enum serializers for the same two enums from their constants.
            return ClientCartLoyaltyStatus.Companion.serializer();
         case 24:
            return ClientCartLoyaltySource.Companion.serializer();
         case 25:
            // Three names map by position onto `ClientCartLoyaltySource.values()`: first constant
            // "kiosk", second "handoff", third "client".
            return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.ClientCartLoyalty.Source", ClientCartLoyaltySource.values(), new String[]{"kiosk", "handoff", "client"}, new Annotation[][]{null, null, null});
         case 26:
            return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.ClientCartLoyalty.Status", ClientCartLoyaltyStatus.values(), new String[]{"attached"}, new Annotation[][]{null});
         case 27:
            KClass metadataClass = Reflection.getOrCreateKotlinClass(Map.class);
            StringSerializer metadataKeySerializer = StringSerializer.INSTANCE;
            AnySerializer metadataValueSerializer = AnySerializer.INSTANCE;
            KSerializer nullableMetadataValue = BuiltinSerializersKt.getNullable(metadataValueSerializer);
            MapSerializer metadataSerializer = new MapSerializer(metadataKeySerializer, nullableMetadataValue, 1);
            KSerializer[] metadataArgs = new KSerializer[]{metadataKeySerializer, BuiltinSerializersKt.getNullable(metadataValueSerializer)};
            return new ReflectiveSerializer(metadataClass, metadataSerializer, metadataArgs);
         case 28:
            // Returns the result of `DurationDefaults.create` called with nine zero longs and -1,
            // not a serializer.
            return DurationDefaults.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
         default:
            DefaultsMarker defaults = DurationDefaults.DEFAULT;
            // Any kind outside 0 to 28 returns `Boolean.TRUE` rather than a serializer, so callers
            // must never pass such a kind when they expect one.
            return Boolean.TRUE;
      }
   }
}
