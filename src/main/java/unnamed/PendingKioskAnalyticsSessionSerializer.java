/*
 * Reads and writes PendingKioskAnalyticsSession as a structured object of 11 indexed elements,
 * shared through one INSTANCE. The static block builds the element descriptor once. d lists
 * element serializers in the same index order. a decodes elements in whatever order the decoder
 * yields them. c writes them back by index. Both directions take the two list serializers from
 * PendingKioskAnalyticsSession.lazySerializers at slots 9 and 10, so those slots must line up with
 * elements 9 and 10.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class PendingKioskAnalyticsSessionSerializer implements GeneratedSerializer {
   public static final PendingKioskAnalyticsSessionSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      PendingKioskAnalyticsSessionSerializer serializer = new PendingKioskAnalyticsSessionSerializer();
      INSTANCE = serializer;
      // The last argument is the element count, and each l call adds the next element in index
      // order. The boolean flag is set only for clientVersion, terminal, openEvents and
      // sealedBatches, the same elements c may leave out.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.PendingKioskAnalyticsSession", serializer, 11);
      generated.addElement("id", false);
      generated.addElement("ownerKioskId", false);
      generated.addElement("companyId", false);
      generated.addElement("visitorRevision", false);
      generated.addElement("devicePlatform", false);
      generated.addElement("clientVersion", true);
      generated.addElement("startedAt", false);
      generated.addElement("lastActivityAt", false);
      generated.addElement("terminal", true);
      generated.addElement("openEvents", true);
      generated.addElement("sealedBatches", true);
      descriptor = generated;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = PendingKioskAnalyticsSession.lazySerializers;
      // An entry's position in this array is its element index, 0 to 10. Element 5 wraps the
      // string serializer with getNullable, matching a clientVersion that serialize allows to be
      // null.
      return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer)serializers[9].getValue(), (KSerializer)serializers[10].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = PendingKioskAnalyticsSessionSerializer.descriptor;
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      Lazy[] serializers = PendingKioskAnalyticsSession.lazySerializers;
      long visitorRevision = 0L;
      List sealedBatches = null;
      boolean reading = true;
      String clientVersion = null;
      List openEvents = null;
      // Each element read sets bit 1 << index, so reading only id, companyId and terminal gives 1
      // | 4 | 256 = 261. The constructor receives the mask to tell which elements were present.
      int presentMask = 0;
      String id = null;
      int ownerKioskId = 0;
      int companyId = 0;
      String devicePlatform = null;
      String startedAt = null;
      String lastActivityAt = null;
      boolean terminal = false;

      while(reading) {
         // i returns the next element index, or -1 once the object ends. A repeated index simply
         // overwrites the earlier local.
         int index = reader.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = reader.decodeStringElement(descriptor, 0);
               presentMask |= 1;
               break;
            case 1:
               ownerKioskId = reader.decodeIntElement(descriptor, 1);
               presentMask |= 2;
               break;
            case 2:
               companyId = reader.decodeIntElement(descriptor, 2);
               presentMask |= 4;
               break;
            case 3:
               visitorRevision = reader.decodeLongElement(descriptor, 3);
               presentMask |= 8;
               break;
            case 4:
               devicePlatform = reader.decodeStringElement(descriptor, 4);
               presentMask |= 16;
               break;
            case 5:
               // x and r receive the previously decoded value as their last argument, so a
               // repeated element is decoded with the earlier value passed in.
               clientVersion = reader.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, clientVersion);
               presentMask |= 32;
               break;
            case 6:
               startedAt = reader.decodeStringElement(descriptor, 6);
               presentMask |= 64;
               break;
            case 7:
               lastActivityAt = reader.decodeStringElement(descriptor, 7);
               presentMask |= 128;
               break;
            case 8:
               terminal = reader.decodeBooleanElement(descriptor, 8);
               presentMask |= 256;
               break;
            case 9:
               openEvents = reader.decodeSerializableElement(descriptor, 9, (KSerializer)serializers[9].getValue(), openEvents);
               presentMask |= 512;
               break;
            case 10:
               sealedBatches = reader.decodeSerializableElement(descriptor, 10, (KSerializer)serializers[10].getValue(), sealedBatches);
               presentMask |= 1024;
               break;
            default:
               // Any index outside 0 to 10 is passed to ThrowHelpers.throwUnknownField. The null
               // return is reached only if that call returns normally.
               SerializationErrors.unknownField(index);
               return null;
         }
      }

      // b closes the structure and must run after the loop and before the object is built.
      reader.endStructure(descriptor);
      // Elements that were never read keep their initial null, 0 or false values, and presentMask
      // tells the constructor which ones actually arrived.
      return new PendingKioskAnalyticsSession(presentMask, id, ownerKioskId, companyId, visitorRevision, devicePlatform, clientVersion, startedAt, lastActivityAt, terminal, openEvents, sealedBatches);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PendingKioskAnalyticsSession session = (PendingKioskAnalyticsSession)value;
      SerialDescriptor descriptor = PendingKioskAnalyticsSessionSerializer.descriptor;
      CompositeEncoder writer = encoder.beginStructure(descriptor);
      Lazy[] serializers = PendingKioskAnalyticsSession.lazySerializers;
      String id = session.id;
      List sealedBatches = session.sealedBatches;
      List openEvents = session.openEvents;
      boolean terminal = session.terminal;
      String clientVersion = session.clientVersion;
      // Elements 0, 1, 2, 3, 4, 6 and 7 are always written. Note that w takes the index first and
      // the descriptor last.
      writer.encodeStringElement(descriptor, 0, id);
      writer.encodeIntElement(descriptor, 1, session.ownerKioskId);
      writer.encodeIntElement(descriptor, 2, session.companyId);
      writer.encodeLongElement(descriptor, 3, session.visitorRevision);
      writer.encodeStringElement(descriptor, 4, session.devicePlatform);
      // Optional elements are written only when they differ from their defaults or defaults are encoded.
      if (writer.shouldEncodeElementDefault(descriptor, 5) || clientVersion != null) {
         writer.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, clientVersion);
      }

      writer.encodeStringElement(descriptor, 6, session.startedAt);
      writer.encodeStringElement(descriptor, 7, session.lastActivityAt);
      // terminal is skipped when it is false, unless f reports that defaults are to be encoded.
      if (writer.shouldEncodeElementDefault(descriptor, 8) || terminal) {
         writer.encodeBooleanElement(descriptor, 8, terminal);
      }

      boolean encodeDefaults = writer.shouldEncodeElementDefault(descriptor, 9);
      List emptyList = CollectionsKt.emptyList();
      // f is queried again for each optional list. A list that Intrinsics.areEqual finds equal to
      // emptyList is omitted from the output.
      if (encodeDefaults || !Intrinsics.areEqual(openEvents, emptyList)) {
         writer.encodeSerializableElement(descriptor, 9, (KSerializer)serializers[9].getValue(), openEvents);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(sealedBatches, emptyList)) {
         writer.encodeSerializableElement(descriptor, 10, (KSerializer)serializers[10].getValue(), sealedBatches);
      }

      writer.endStructure(descriptor);
   }
}
