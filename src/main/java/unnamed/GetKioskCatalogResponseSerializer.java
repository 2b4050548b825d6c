package unnamed;

import java.util.List;

public final class GetKioskCatalogResponseSerializer implements GeneratedKSerializer {
   public static final GetKioskCatalogResponseSerializer INSTANCE = new GetKioskCatalogResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.GetKioskCatalogResponse", INSTANCE, 15);
      generated.l(false, "revision");
      generated.l(false, "company");
      generated.l(false, "catalog");
      generated.l(false, "checkout");
      generated.l(false, "appearance");
      generated.l(false, "receipt");
      generated.l(false, "locale");
      generated.l(false, "locales");
      generated.l(false, "guest_names");
      generated.l(false, "card_design");
      generated.l(false, "mascot_design");
      generated.l(false, "mascot_scenes");
      generated.l(false, "bestseller_product_ids");
      generated.l(false, "experiments");
      generated.l(false, "auto_collections");
      descriptor = generated;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      GetKioskCatalogResponse response = (GetKioskCatalogResponse)value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      Lazy[] lazies = GetKioskCatalogResponse.$childSerializers;
      output.w(0, response.revision, serialDesc);
      output.encodeSerializableElement(serialDesc, 1, CompanySerializer.INSTANCE, response.company);
      output.encodeSerializableElement(serialDesc, 2, CatalogSerializer.INSTANCE, response.catalog);
      output.encodeSerializableElement(serialDesc, 3, CheckoutSerializer.INSTANCE, response.checkout);
      output.encodeNullableSerializableElement(serialDesc, 4, AppearanceSerializer.INSTANCE, response.appearance);
      output.encodeNullableSerializableElement(serialDesc, 5, ReceiptSettingsSerializer.INSTANCE, response.receipt);
      output.encodeStringElement(serialDesc, 6, response.locale);
      output.encodeSerializableElement(serialDesc, 7, (KSerializer)lazies[7].getValue(), response.locales);
      output.encodeSerializableElement(serialDesc, 8, (KSerializer)lazies[8].getValue(), response.guestNames);
      output.encodeNullableSerializableElement(serialDesc, 9, CardDesignSerializer.INSTANCE, response.cardDesign);
      output.encodeNullableSerializableElement(serialDesc, 10, MascotDesignSerializer.INSTANCE, response.mascotDesign);
      output.encodeNullableSerializableElement(serialDesc, 11, MascotScenesSerializer.INSTANCE, response.mascotScenes);
      output.encodeSerializableElement(serialDesc, 12, (KSerializer)lazies[12].getValue(), response.bestsellerProductIds);
      output.encodeSerializableElement(serialDesc, 13, (KSerializer)lazies[13].getValue(), response.experiments);
      output.encodeNullableSerializableElement(serialDesc, 14, KioskAutoCollectionsSerializer.INSTANCE, response.autoCollections);
      output.endStructure(serialDesc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDesc);
      Lazy[] lazies = GetKioskCatalogResponse.$childSerializers;
      MascotScenes mascotScenes = null;
      MascotDesign mascotDesign = null;
      CardDesign cardDesign = null;
      List guestNames = null;
      List bestsellerProductIds = null;
      List locales = null;
      int bits = 0;
      List experiments = null;
      Company company = null;
      Catalog catalog = null;
      Checkout checkout = null;
      Appearance appearance = null;
      KioskReceiptSettings receipt = null;
      KioskAutoCollections autoCollections = null;
      boolean notDone = true;
      int revision = 0;
      String locale = null;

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
               company = (Company)composite.decodeSerializableElement(serialDesc, 1, CompanySerializer.INSTANCE, company);
               bits |= 2;
               break;
            case 2:
               catalog = (Catalog)composite.decodeSerializableElement(serialDesc, 2, CatalogSerializer.INSTANCE, catalog);
               bits |= 4;
               break;
            case 3:
               checkout = (Checkout)composite.decodeSerializableElement(serialDesc, 3, CheckoutSerializer.INSTANCE, checkout);
               bits |= 8;
               break;
            case 4:
               appearance = (Appearance)composite.decodeNullableSerializableElement(serialDesc, 4, AppearanceSerializer.INSTANCE, appearance);
               bits |= 16;
               break;
            case 5:
               receipt = (KioskReceiptSettings)composite.decodeNullableSerializableElement(serialDesc, 5, ReceiptSettingsSerializer.INSTANCE, receipt);
               bits |= 32;
               break;
            case 6:
               locale = composite.decodeStringElement(serialDesc, 6);
               bits |= 64;
               continue;
            case 7:
               locales = (List)composite.decodeSerializableElement(serialDesc, 7, (KSerializer)lazies[7].getValue(), locales);
               bits |= 128;
               break;
            case 8:
               guestNames = (List)composite.decodeSerializableElement(serialDesc, 8, (KSerializer)lazies[8].getValue(), guestNames);
               bits |= 256;
               break;
            case 9:
               cardDesign = (CardDesign)composite.decodeNullableSerializableElement(serialDesc, 9, CardDesignSerializer.INSTANCE, cardDesign);
               bits |= 512;
               break;
            case 10:
               mascotDesign = (MascotDesign)composite.decodeNullableSerializableElement(serialDesc, 10, MascotDesignSerializer.INSTANCE, mascotDesign);
               bits |= 1024;
               break;
            case 11:
               mascotScenes = (MascotScenes)composite.decodeNullableSerializableElement(serialDesc, 11, MascotScenesSerializer.INSTANCE, mascotScenes);
               bits |= 2048;
               break;
            case 12:
               bestsellerProductIds = (List)composite.decodeSerializableElement(serialDesc, 12, (KSerializer)lazies[12].getValue(), bestsellerProductIds);
               bits |= 4096;
               break;
            case 13:
               experiments = (List)composite.decodeSerializableElement(serialDesc, 13, (KSerializer)lazies[13].getValue(), experiments);
               bits |= 8192;
               break;
            case 14:
               autoCollections = (KioskAutoCollections)composite.decodeNullableSerializableElement(serialDesc, 14, KioskAutoCollectionsSerializer.INSTANCE, autoCollections);
               bits |= 16384;
               break;
            default:
               ProxyFactory.throwUnknownField(id);
               return null;
         }
      }

      composite.endStructure(serialDesc);
      return new GetKioskCatalogResponse(bits, revision, company, catalog, checkout, appearance, receipt, locale, locales, guestNames, cardDesign, mascotDesign, mascotScenes, bestsellerProductIds, experiments, autoCollections);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] lazies = GetKioskCatalogResponse.$childSerializers;
      return new KSerializer[]{
         IntSerializer.INSTANCE,
         CompanySerializer.INSTANCE,
         CatalogSerializer.INSTANCE,
         CheckoutSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(AppearanceSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(ReceiptSettingsSerializer.INSTANCE),
         StringSerializer.INSTANCE,
         (KSerializer)lazies[7].getValue(),
         (KSerializer)lazies[8].getValue(),
         BuiltinSerializersKt.getNullable(CardDesignSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(MascotDesignSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(MascotScenesSerializer.INSTANCE),
         (KSerializer)lazies[12].getValue(),
         (KSerializer)lazies[13].getValue(),
         BuiltinSerializersKt.getNullable(KioskAutoCollectionsSerializer.INSTANCE)
      };
   }
}
