/*
 * Serializer for GetKioskCatalogResponse with fifteen fields. A static descriptor lists the fields
 * in a fixed order. serialize writes every field by index, and deserialize reads fields in
 * whatever order the decoder yields them, recording each one in a bit mask that goes to the
 * response constructor. childSerializers exposes one serializer per index. The list-like fields at
 * indexes 7, 8, 12 and 13 get their serializers from the response's lazily built $childSerializers
 * array rather than from fixed instances.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class GetKioskCatalogResponseSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, which passes INSTANCE to the descriptor. Static
    * initialisers run in textual order, so moving this field below the block would hand the
    * descriptor null.
    */
   public static final GetKioskCatalogResponseSerializer INSTANCE = new GetKioskCatalogResponseSerializer();
   /**
    * Built once in the static block; every encode and decode call addresses its elements through
    * it.
    */
   private static final SerialDescriptor descriptor;

   static {
      // The count 15 must equal the number of addElement calls. The order of those calls fixes
      // each field's index in serialize, deserialize and childSerializers. The false flag marks
      // every element as not optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.GetKioskCatalogResponse", INSTANCE, 15);
      generated.addElement("revision", false);
      generated.addElement("company", false);
      generated.addElement("catalog", false);
      generated.addElement("checkout", false);
      generated.addElement("appearance", false);
      generated.addElement("receipt", false);
      generated.addElement("locale", false);
      generated.addElement("locales", false);
      generated.addElement("guest_names", false);
      generated.addElement("card_design", false);
      generated.addElement("mascot_design", false);
      generated.addElement("mascot_scenes", false);
      generated.addElement("bestseller_product_ids", false);
      generated.addElement("experiments", false);
      generated.addElement("auto_collections", false);
      descriptor = generated;
   }

   /**
    * Writes all fifteen fields between beginStructure and endStructure. Nullable fields (4, 5, 9,
    * 10, 11, 14) use encodeNullableSerializableElement, so a null value is accepted there; the
    * other fields use the non-null variants.
    */
   @Override
   public final void serialize(Encoder encoder, Object value) {
      GetKioskCatalogResponse response = (GetKioskCatalogResponse)value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // Only slots 7, 8, 12 and 13 are read. Getting a Lazy's value builds its serializer on first
      // use and reuses it afterwards.
      Lazy[] lazies = GetKioskCatalogResponse.$childSerializers;
      output.encodeIntElement(serialDesc, 0, response.revision);
      output.encodeSerializableElement(serialDesc, 1, KioskDemoCompanySerializer.INSTANCE, response.company);
      output.encodeSerializableElement(serialDesc, 2, CatalogSerializer.INSTANCE, response.catalog);
      output.encodeSerializableElement(serialDesc, 3, KioskCheckoutAvailabilitySerializer.INSTANCE, response.checkout);
      output.encodeNullableSerializableElement(serialDesc, 4, CompanyAppearanceSerializer.INSTANCE, response.appearance);
      output.encodeNullableSerializableElement(serialDesc, 5, KioskReceiptSettingsSerializer.INSTANCE, response.receipt);
      output.encodeStringElement(serialDesc, 6, response.locale);
      output.encodeSerializableElement(serialDesc, 7, (KSerializer)lazies[7].getValue(), response.locales);
      output.encodeSerializableElement(serialDesc, 8, (KSerializer)lazies[8].getValue(), response.guestNames);
      output.encodeNullableSerializableElement(serialDesc, 9, KioskCardDesignSerializer.INSTANCE, response.cardDesign);
      output.encodeNullableSerializableElement(serialDesc, 10, JsonObjectSerializer.INSTANCE, response.mascotDesign);
      output.encodeNullableSerializableElement(serialDesc, 11, KioskMascotScenesSerializer.INSTANCE, response.mascotScenes);
      output.encodeSerializableElement(serialDesc, 12, (KSerializer)lazies[12].getValue(), response.bestsellerProductIds);
      output.encodeSerializableElement(serialDesc, 13, (KSerializer)lazies[13].getValue(), response.experiments);
      output.encodeNullableSerializableElement(serialDesc, 14, KioskAutoCollectionsSerializer.INSTANCE, response.autoCollections);
      output.endStructure(serialDesc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Decodes the fields in any order, keeps the last value seen for each, and builds the response
    * once the decoder reports that the structure is finished.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDesc);
      Lazy[] lazies = GetKioskCatalogResponse.$childSerializers;
      KioskMascotScenes mascotScenes = null;
      JsonObject mascotDesign = null;
      KioskCardDesign cardDesign = null;
      List guestNames = null;
      List bestsellerProductIds = null;
      List locales = null;
      // Each field sets bit 1 << index, so all fifteen give 32767. A payload carrying only
      // revision and locale gives 1 | 64 = 65.
      int bits = 0;
      List experiments = null;
      KioskDemoCompany company = null;
      Catalog catalog = null;
      KioskCheckoutAvailability checkout = null;
      CompanyAppearance appearance = null;
      KioskReceiptSettings receipt = null;
      KioskAutoCollections autoCollections = null;
      boolean notDone = true;
      int revision = 0;
      String locale = null;

      // The loop ends when decodeElementIndex returns -1, the library's end-of-structure code.
      // Each decode call passes in the previously held value as the old value, so a field that
      // appears twice is decoded with its first value available.
      while (notDone) {
         int id = composite.decodeElementIndex(serialDesc);
         switch (id) {
            case -1:
               notDone = false;
               break;
            case 0:
               revision = composite.decodeIntElement(serialDesc, 0);
               bits |= 1;
               break;
            case 1:
               company = composite.decodeSerializableElement(serialDesc, 1, KioskDemoCompanySerializer.INSTANCE, company);
               bits |= 2;
               break;
            case 2:
               catalog = composite.decodeSerializableElement(serialDesc, 2, CatalogSerializer.INSTANCE, catalog);
               bits |= 4;
               break;
            case 3:
               checkout = composite.decodeSerializableElement(serialDesc, 3, KioskCheckoutAvailabilitySerializer.INSTANCE, checkout);
               bits |= 8;
               break;
            case 4:
               appearance = composite.decodeNullableSerializableElement(serialDesc, 4, CompanyAppearanceSerializer.INSTANCE, appearance);
               bits |= 16;
               break;
            case 5:
               receipt = composite.decodeNullableSerializableElement(serialDesc, 5, KioskReceiptSettingsSerializer.INSTANCE, receipt);
               bits |= 32;
               break;
            case 6:
               locale = composite.decodeStringElement(serialDesc, 6);
               bits |= 64;
               // This continue works like the other cases' break, because nothing follows the
               // switch inside the loop body.
               continue;
            case 7:
               locales = composite.decodeSerializableElement(serialDesc, 7, (KSerializer)lazies[7].getValue(), locales);
               bits |= 128;
               break;
            case 8:
               guestNames = composite.decodeSerializableElement(serialDesc, 8, (KSerializer)lazies[8].getValue(), guestNames);
               bits |= 256;
               break;
            case 9:
               cardDesign = composite.decodeNullableSerializableElement(serialDesc, 9, KioskCardDesignSerializer.INSTANCE, cardDesign);
               bits |= 512;
               break;
            case 10:
               mascotDesign = composite.decodeNullableSerializableElement(serialDesc, 10, JsonObjectSerializer.INSTANCE, mascotDesign);
               bits |= 1024;
               break;
            case 11:
               mascotScenes = composite.decodeNullableSerializableElement(serialDesc, 11, KioskMascotScenesSerializer.INSTANCE, mascotScenes);
               bits |= 2048;
               break;
            case 12:
               bestsellerProductIds = composite.decodeSerializableElement(serialDesc, 12, (KSerializer)lazies[12].getValue(), bestsellerProductIds);
               bits |= 4096;
               break;
            case 13:
               experiments = composite.decodeSerializableElement(serialDesc, 13, (KSerializer)lazies[13].getValue(), experiments);
               bits |= 8192;
               break;
            case 14:
               autoCollections = composite.decodeNullableSerializableElement(serialDesc, 14, KioskAutoCollectionsSerializer.INSTANCE, autoCollections);
               bits |= 16384;
               break;
            default:
               // Any index outside 0 to 14 goes to SerializationErrors.unknownField, and no
               // response is built.
               SerializationErrors.unknownField(id);
               return null;
         }
      }

      composite.endStructure(serialDesc);
      // The mask comes first, then the values in descriptor index order.
      return new GetKioskCatalogResponse(bits, revision, company, catalog, checkout, appearance, receipt, locale, locales, guestNames, cardDesign, mascotDesign, mascotScenes, bestsellerProductIds, experiments, autoCollections);
   }

   /**
    * Returns serializers in descriptor index order. The nullable fields are wrapped with
    * getNullable to match how serialize writes them. Each call builds a new array and reads the
    * four lazy entries.
    */
   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] lazies = GetKioskCatalogResponse.$childSerializers;
      return new KSerializer[]{
         IntSerializer.INSTANCE,
         KioskDemoCompanySerializer.INSTANCE,
         CatalogSerializer.INSTANCE,
         KioskCheckoutAvailabilitySerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(CompanyAppearanceSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(KioskReceiptSettingsSerializer.INSTANCE),
         StringSerializer.INSTANCE,
         (KSerializer)lazies[7].getValue(),
         (KSerializer)lazies[8].getValue(),
         BuiltinSerializersKt.getNullable(KioskCardDesignSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(KioskMascotScenesSerializer.INSTANCE),
         (KSerializer)lazies[12].getValue(),
         (KSerializer)lazies[13].getValue(),
         BuiltinSerializersKt.getNullable(KioskAutoCollectionsSerializer.INSTANCE)
      };
   }
}
