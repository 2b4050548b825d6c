/*
 * Converts Catalog objects to and from an encoded structure of eleven elements, id through
 * collections, at fixed indices 0 to 10. The static block builds one shared INSTANCE and a
 * descriptor naming those elements in index order, and deserialize, serialize and childSerializers
 * all rely on that order. Ints, strings, availability and presentation use their serializers
 * directly, while slots 5, 8, 9 and 10 come from Catalog.lazySerializers, whose entries are read
 * by element index. Decoding records which elements arrived in a bitmask that is handed to
 * Catalog's constructor together with the values.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class CatalogSerializer implements GeneratedSerializer {
   /**
    * Shared serializer, set once in the static block before the descriptor that refers to it.
    */
   public static final CatalogSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      // Locals start at null or zero, and an element absent from the input keeps that value; only
      // the matching seenMask bit tells an absent element from a real zero or null.
      SerialDescriptor descr = CatalogSerializer.descriptor;
      CompositeDecoder structDecoder = decoder.beginStructure(descr);
      Lazy[] lazy = Catalog.lazySerializers;
      JsonElement kind = null;
      JsonObject availability = null;
      JsonObject presentation = null;
      List products = null;
      List bundles = null;
      List collections = null;
      int revision = 0;
      int organizationId = 0;
      String name = null;
      String currencyCode = null;
      int id = 0;
      // Bit i is set when element i is read; input holding only id, name and revision gives 1 | 4
      // | 16 = 21.
      int seenMask = 0;
      boolean decoding = true;
      while(decoding) {
         // Elements come back in whatever order the input holds them, and -1 ends the loop.
         int localIndex = structDecoder.decodeElementIndex(descr);
         switch (localIndex) {
            case -1:
               decoding = false;
               break;
            case 0:
               id = structDecoder.decodeIntElement(descr, 0);
               seenMask |= 1;
               break;
            case 1:
               organizationId = structDecoder.decodeIntElement(descr, 1);
               seenMask |= 2;
               break;
            case 2:
               name = structDecoder.decodeStringElement(descr, 2);
               seenMask |= 4;
               break;
            case 3:
               currencyCode = structDecoder.decodeStringElement(descr, 3);
               seenMask |= 8;
               break;
            case 4:
               revision = structDecoder.decodeIntElement(descr, 4);
               seenMask |= 16;
               break;
            case 5:
               // The current value is passed back in, so a repeated element is decoded with the
               // first result supplied as the previous value.
               kind = structDecoder.decodeSerializableElement(descr, 5, (KSerializer) lazy[5].getValue(), kind);
               seenMask |= 32;
               break;
            case 6:
               availability = structDecoder.decodeSerializableElement(descr, 6, JsonObjectSerializer.INSTANCE, availability);
               seenMask |= 64;
               break;
            case 7:
               presentation = structDecoder.decodeSerializableElement(descr, 7, JsonObjectSerializer.INSTANCE, presentation);
               seenMask |= 128;
               break;
            case 8:
               products = structDecoder.decodeSerializableElement(descr, 8, (KSerializer) lazy[8].getValue(), products);
               seenMask |= 256;
               break;
            case 9:
               bundles = structDecoder.decodeSerializableElement(descr, 9, (KSerializer) lazy[9].getValue(), bundles);
               seenMask |= 512;
               break;
            case 10:
               collections = structDecoder.decodeSerializableElement(descr, 10, (KSerializer) lazy[10].getValue(), collections);
               seenMask |= 1024;
               break;
            default:
               // Any index outside 0 to 10 goes to DecodingErrors.throwUnknownIndex, and the
               // method returns null if control comes back from it.
               SerializationErrors.unknownField(localIndex);
               return null;
         }
      }

      // The structure opened above is closed only after the loop has seen -1.
      structDecoder.endStructure(descr);
      return new Catalog(seenMask, id, organizationId, name, currencyCode, revision, kind, availability, presentation, products, bundles, collections);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // A value that is not a Catalog fails this cast with ClassCastException.
      Catalog catalog = (Catalog) value;
      SerialDescriptor descr = CatalogSerializer.descriptor;
      CompositeEncoder structEncoder = encoder.beginStructure(descr);
      Lazy[] lazy = Catalog.lazySerializers;
      // Every element is written on each call, in index order, with nothing skipped for null or
      // default values.
      structEncoder.encodeIntElement(descr, 0, catalog.id);
      structEncoder.encodeIntElement(descr, 1, catalog.organizationId);
      structEncoder.encodeStringElement(descr, 2, catalog.name);
      structEncoder.encodeStringElement(descr, 3, catalog.currencyCode);
      structEncoder.encodeIntElement(descr, 4, catalog.revision);
      structEncoder.encodeSerializableElement(descr, 5, (KSerializer)lazy[5].getValue(), catalog.kind);
      structEncoder.encodeSerializableElement(descr, 6, JsonObjectSerializer.INSTANCE, catalog.availability);
      structEncoder.encodeSerializableElement(descr, 7, JsonObjectSerializer.INSTANCE, catalog.presentation);
      structEncoder.encodeSerializableElement(descr, 8, (KSerializer)lazy[8].getValue(), catalog.products);
      structEncoder.encodeSerializableElement(descr, 9, (KSerializer)lazy[9].getValue(), catalog.bundles);
      structEncoder.encodeSerializableElement(descr, 10, (KSerializer)lazy[10].getValue(), catalog.collections);
      structEncoder.endStructure(descr);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] lazy = Catalog.lazySerializers;
      // Entry i is the serializer for element i, matching the indices used in deserialize and
      // serialize.
      return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer)lazy[5].getValue(), JsonObjectSerializer.INSTANCE, JsonObjectSerializer.INSTANCE, (KSerializer)lazy[8].getValue(), (KSerializer)lazy[9].getValue(), (KSerializer)lazy[10].getValue()};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      INSTANCE = new CatalogSerializer();
      // INSTANCE must already exist because the descriptor is built with it; 11 is the element
      // count and must equal the number of addElement calls.
      PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.Catalog", INSTANCE, 11);
      // Each name's position sets its index, so reordering these lines would remap every element
      // in deserialize and serialize.
      descriptorBuilder.addElement("id", false);
      descriptorBuilder.addElement("organization_id", false);
      descriptorBuilder.addElement("name", false);
      descriptorBuilder.addElement("currency_code", false);
      descriptorBuilder.addElement("revision", false);
      descriptorBuilder.addElement("kind", false);
      descriptorBuilder.addElement("availability", false);
      descriptorBuilder.addElement("presentation", false);
      descriptorBuilder.addElement("products", false);
      descriptorBuilder.addElement("bundles", false);
      descriptorBuilder.addElement("collections", false);
      descriptor = descriptorBuilder;
   }
}
